/*
 * Message holds one message of an action perspective: a body text, the options offered with it,
 * and an analytics tag. Its identifier is a fresh random UUID for each instance built with values.
 * There are no setters, so the values can only be set through a constructor.
 */
package nl.calvino.mobile.api.models.actionperspective;

import java.util.List;
import java.util.UUID;

public class Message {

    private String identifier;

    private String body;

    private List<Option> options = null;

    private String analyticsTag;

    public Message(String body, List<Option> options, String analyticsTag) {
        // Two messages built from identical arguments still get different identifiers.
        this.identifier = UUID.randomUUID().toString();
        this.body = body;
        this.options = options;
        this.analyticsTag = analyticsTag;
    }

    /**
     * Leaves every field null, including identifier and options.
     */
    public Message() {

    }

    /**
     * Get identifier
     *
     * @return identifier
     **/
    public String getIdentifier() {
        return this.identifier;
    }

    /**
     * Get body
     *
     * @return body
     **/
    public String getBody() {
        return this.body;
    }

    /**
     * To get the {@link Option options}
     *
     * @return options
     **/
    public List<Option> getOptions() {
        // Returns the list passed to the constructor, not a copy, so changes made through it show
        // up in this message.
        return this.options;
    }

    /**
     * Get analyticsTag
     *
     * @return analyticsTag
     **/
    public String getAnalyticsTag() {
        return this.analyticsTag;
    }

    @Override
    public String toString() {
        return "Message{" +
                "identifier='" + identifier + '\'' +
                ", body='" + body + '\'' +
                ", options=" + options +
                ", analyticsTag='" + analyticsTag + '\'' +
                '}';
    }
}
