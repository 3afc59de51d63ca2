/*
 * Describes a place read from JSON by its name, code, country and kind, and compares two places by
 * all four. Ticket uses this type for its origin and destination, so ticket equality depends on
 * this equals.
 */
package nl.calvino.mobile.api.models.journey;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;
import java.util.Objects;

/**
 * A station or border point; beneCode is its station code.
 */
public class Location implements Serializable {
    /**
     * Only STATION and BORDER map from the JSON type value; any other string cannot become a
     * constant.
     */
    public enum TypeEnum {
        STATION, BORDER
    }

    @JsonProperty("name")
    private String name = null;

    @JsonProperty("beneCode")
    private String beneCode = null;

    @JsonProperty("country")
    private String country = null;

    @JsonProperty("type")
    private TypeEnum type = null;

    public String getName() {
        return name;
    }

    public String getBeneCode() {
        return beneCode;
    }

    public String getCountry() {
        return country;
    }

    public TypeEnum getType() {
        return type;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        // All four fields must match, so two Locations with the same code but different names are
        // unequal.
        Location that = (Location) o;
        return Objects.equals(name, that.name) && Objects.equals(beneCode, that.beneCode)
                && Objects.equals(country, that.country) && type == that.type;
    }

    @Override
    public int hashCode() {
        return Objects.hash(name, beneCode, country, type);
    }
}
