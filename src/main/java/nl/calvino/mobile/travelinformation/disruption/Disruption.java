/*
 * Read-only description of a disruption, as returned in the disruption list: its kind, three text
 * parts and whether it is international. Fields are set once through the full constructor, while
 * the no-argument constructor leaves type and text null and international false.
 */
package nl.calvino.mobile.travelinformation.disruption;

public class Disruption {
    private DisruptionType type;
    private String title;
    private String subtitle;
    private String body;
    private boolean international;

    /**
     * Stores the strings as given, without null or empty checks.
     */
    public Disruption(final DisruptionType type, final String title, final String subtitle, final String body, final boolean international) {
        this.type = type;
        this.title = title;
        this.subtitle = subtitle;
        this.body = body;
        this.international = international;
    }

    public Disruption() {
    }

    public DisruptionType getType() {
        return type;
    }

    public String getTitle() {
        return title;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public String getBody() {
        return body;
    }

    public boolean isInternational() {
        return international;
    }

    @Override
    public String toString() {
        return "Disruption{" +
                "type=" + type +
                ", title='" + title + '\'' +
                ", subtitle='" + subtitle + '\'' +
                ", body='" + body + '\'' +
                ", international=" + international +
                '}';
    }
}
