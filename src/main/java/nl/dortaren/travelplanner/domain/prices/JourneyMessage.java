/*
 * Serializable message attached to a ConnectionPrice, carrying a numeric code, a title and a text.
 * Only the code can be set through the shown methods.
 */
package nl.dortaren.travelplanner.domain.prices;

import java.io.Serializable;

public class JourneyMessage implements Serializable {

    private int code;
    private String title;
    private String message;

    public JourneyMessage() {
    }

    public int getCode() {
        return code;
    }

    public String getTitle() {
        return title;
    }

    public String getMessage() {
        return message;
    }

    public void setCode(int code) {
        this.code = code;
    }

    @Override
    public String toString() {
        return "JourneyMessage{" +
                "code=" + code +
                ", title='" + title + '\'' +
                ", message='" + message + '\'' +
                '}';
    }
}
