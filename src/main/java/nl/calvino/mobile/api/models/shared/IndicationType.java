/*
 * Level scale from UNKNOWN through HIGH; Jackson maps each constant to the same-spelled JSON
 * string, and toString gives that string back.
 */
package nl.calvino.mobile.api.models.shared;

import com.fasterxml.jackson.annotation.JsonProperty;

public enum IndicationType {

    @JsonProperty("UNKNOWN")
    UNKNOWN("UNKNOWN"),

    @JsonProperty("LOW")
    LOW("LOW"),

    @JsonProperty("MIDDLE")
    MIDDLE("MIDDLE"),

    @JsonProperty("HIGH")
    HIGH("HIGH");

    private String value;

    IndicationType(String value) {
        this.value = value;
    }

    @Override
    public String toString() {
        return String.valueOf(value);
    }
}
