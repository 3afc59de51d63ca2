/*
 * Wraps a destination name so it travels as a bare JSON string: getName is the @JsonValue used
 * when writing, and the constructor is the creator used when reading. Two instances are equal
 * exactly when their names are equal, with two null names counting as equal.
 */
package nl.calvino.mobile.api.models.booking;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonValue;

import java.io.Serializable;
import java.util.Objects;

/**
 * The booking's final destination; sent as its name (a plain JSON string).
 */
public class Destination implements Serializable {
    private final String name;

    @JsonCreator
    public Destination(String name) {
        this.name = name;
    }

    @JsonValue
    public String getName() {
        return name;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        return Objects.equals(name, ((Destination) o).name);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(name);
    }
}
