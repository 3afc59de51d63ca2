/*
 * Holds a titled message with its type, a journey id and a string map of extra data. Only the URL
 * is read from that map, and only for ACTION_PERSPECTIVE messages.
 */
package nl.calvino.mobile.api.models.message;

import java.util.Arrays;
import java.util.Map;

public class TravelMessage {

    private static final String DATA_URL = "url";

    private String title;
    private String body;
    private MessageType type;
    private String journeyId;
    private Map<String, String> data;

    public TravelMessage(String title, String body, MessageType type, String journeyId, Map<String, String> data) {
        this.title = title;
        this.body = body;
        this.type = type;
        this.journeyId = journeyId;
        this.data = data;
    }

    public TravelMessage() {
    }

    public String getTitle() {
        return title;
    }

    public String getBody() {
        return body;
    }

    /**
     * Throws IllegalStateException listing the actual and allowed types when type is not among
     * them, so getUrl on a message with a null type fails here.
     */
    private void checkType(MessageType... expected) {
        if (!Arrays.asList(expected).contains(type)) {
            throw new IllegalStateException("travel message of type " + type + " is not in expected types: " + Arrays.toString(expected));
        }
    }

    public String getJourneyId() {
        return journeyId;
    }

    public String getUrl() {
        checkType(MessageType.ACTION_PERSPECTIVE);

        return getDataValue(DATA_URL);
    }

    public MessageType getType() {
        return type;
    }

    @Override
    public String toString() {
        return "PushMessage{" +
                "title='" + title + '\'' +
                ", body='" + body + '\'' +
                ", data=" + data +
                ", journeyId='" + journeyId + '\'' +
                ", type='" + type + '\'' +
                '}';
    }

    private String getDataValue(String dataKey) {
        // Reads the map directly, so a message with no data map, as the no-argument constructor
        // leaves it, makes getUrl throw NullPointerException after passing the type check.
        return data.get(dataKey);
    }
}
