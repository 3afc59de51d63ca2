/*
 * Lists the three availability states a price calendar entry can carry; Jackson reads and writes
 * each under its JSON name, and toString returns that same text.
 */
package nl.calvino.mobile.api.models.pricecalendar;

import com.fasterxml.jackson.annotation.JsonProperty;

public enum PriceCalendarStatus {

    @JsonProperty("UNAVAILABLE")
    UNAVAILABLE("UNAVAILABLE"),

    @JsonProperty("BOOKABLE")
    BOOKABLE("BOOKABLE"),

    @JsonProperty("ALERT")
    ALERT("ALERT");

    private final String value;

    PriceCalendarStatus(String value) {
        this.value = value;
    }

    @Override
    public String toString() {
        return String.valueOf(value);
    }
}
