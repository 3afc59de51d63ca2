package nl.calvino.mobile.travelguide.compensation.model;

import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * One way a delay can be compensated, as listed under COMPENSATION_TYPE: its code and the title to
 * show.
 */
public class CompensationType {

    @JsonProperty("TYPE")
    private String type;

    @JsonProperty("TITLE")
    private String title;

    public String getType() {
        return type;
    }

    public String getTitle() {
        return title;
    }
}
