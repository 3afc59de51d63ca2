/*
 * Holds the start and end of a carriage's position as boxed Integers that stay null when missing.
 * Equality and hashing use both values.
 */
package nl.calvino.mobile.api.models.journey;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;
import java.util.Objects;

/**
 * Where the booked carriage stands along the platform: start and end positions.
 */
public class CarriageLocation implements Serializable {
    /**
     * Boxed so that an absent position stays null instead of defaulting to 0; code that unboxes it
     * must check for null first.
     */
    @JsonProperty("start")
    private Integer start = null;

    @JsonProperty("end")
    private Integer end = null;

    public Integer getStart() {
        return start;
    }

    public Integer getEnd() {
        return end;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        CarriageLocation that = (CarriageLocation) o;
        return Objects.equals(start, that.start) && Objects.equals(end, that.end);
    }

    @Override
    public int hashCode() {
        return Objects.hash(start, end);
    }
}
