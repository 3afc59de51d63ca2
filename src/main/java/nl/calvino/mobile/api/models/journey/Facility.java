/*
 * Pairs a display text with a fixed facility kind read from JSON, and uses both for equality and
 * hashing.
 */
package nl.calvino.mobile.api.models.journey;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;
import java.util.Objects;

/**
 * A facility on board; type picks its icon, description is the text shown with it.
 */
public class Facility implements Serializable {
    /**
     * Jackson maps the JSON type string onto these constant names. A value outside this list fails
     * to read unless the mapper is set to tolerate unknown enum values.
     */
    public enum TypeEnum {
        BICYCLE_ALLOWED, BICYCLE_NOT_ALLOWED, PET_NOT_ALLOWED, BAR, BISTRO, POWER_OUTLET, TV, WC, WIFI,
        BED, BUNK_BED, TICKETS, SUPERVISION_MINORS, WHEELCHAIR, SEATING_SECOND_CLASS, INFO
    }

    @JsonProperty("description")
    private String description = null;

    @JsonProperty("type")
    private TypeEnum type = null;

    public String getDescription() {
        return description;
    }

    public TypeEnum getType() {
        return type;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        Facility that = (Facility) o;
        // Enum constants are singletons, so == compares type correctly, including when both are
        // null.
        return Objects.equals(description, that.description) && type == that.type;
    }

    @Override
    public int hashCode() {
        return Objects.hash(description, type);
    }
}
