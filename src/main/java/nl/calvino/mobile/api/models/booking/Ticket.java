/*
 * Models one ticket read from JSON: two Location endpoints and the list of passengers the ticket
 * covers, with getters only.
 */
package nl.calvino.mobile.api.models.booking;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import nl.calvino.mobile.api.models.journey.Location;

/**
 * A ticket from origin to destination with the passengers it covers.
 */
public class Ticket implements Serializable {
    @JsonProperty("origin")
    private Location origin = null;

    @JsonProperty("destination")
    private Location destination = null;

    /**
     * Starts as an empty list, so getPassengers returns an empty list rather than null when the
     * JSON has no passengers key. getPassengers hands out this same list, not a copy.
     */
    @JsonProperty("passengers")
    private List<Passenger> passengers = new ArrayList<>();

    public Location getOrigin() {
        return origin;
    }

    public Location getDestination() {
        return destination;
    }

    public List<Passenger> getPassengers() {
        return passengers;
    }

    /**
     * Passenger lists compare element by element in order, so the same passengers in another order
     * make the tickets unequal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        Ticket that = (Ticket) o;
        return Objects.equals(origin, that.origin) && Objects.equals(destination, that.destination)
                && Objects.equals(passengers, that.passengers);
    }

    @Override
    public int hashCode() {
        return Objects.hash(origin, destination, passengers);
    }
}
