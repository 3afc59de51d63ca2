/*
 * Option holds one choice offered with a Message: a title to show, a value, and an analytics tag.
 * The identifier is created once per instance, and there are no setters. The values can only be
 * set through a constructor.
 */
package nl.calvino.mobile.api.models.actionperspective;

import java.util.UUID;

public class Option {

    private String identifier;
    private String title;
    private String value;
    private String analyticsTag;

    public Option(String title, String value, String analyticsTag) {
        // A random UUID string, so two options built from identical arguments still have different
        // identifiers.
        this.identifier = UUID.randomUUID().toString();
        this.title = title;
        this.value = value;
        this.analyticsTag = analyticsTag;
    }

    /**
     * Leaves all four fields null, the identifier included.
     */
    public Option() {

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
     * Get title
     *
     * @return title
     **/
    public String getTitle() {
        return this.title;
    }

    /**
     * Get value
     *
     * @return value
     **/
    public String getValue() {
        return this.value;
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
        return "Option{" +
                "identifier='" + identifier + '\'' +
                ", title='" + title + '\'' +
                ", value='" + value + '\'' +
                ", analyticsTag='" + analyticsTag + '\'' +
                '}';
    }
}
