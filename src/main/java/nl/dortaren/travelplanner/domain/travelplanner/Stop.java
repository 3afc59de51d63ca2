/*
 * Exposes one stop's planned and actual arrival and departure data read-only. Times and delays
 * come back as Optional, because the first or last stop lacks one side. Tracks come back as plain
 * Strings that can be null. The combined getters take the actual value over the planned one, so a
 * changed track or time wins wherever it is set.
 */
package nl.dortaren.travelplanner.domain.travelplanner;

import hirondelle.date4j.DateTime;

import java.io.Serializable;

import nl.calvino.guava.Optional;

/**
 * A station on a train's route in the journey details. The first stop has no arrival and the last
 * no departure, so those values are absent.
 */
public class Stop implements Serializable {

    private String name;
    private String uicCode;
    private boolean cancelled;
    private DateTime plannedArrivalDateTime;
    private DateTime actualArrivalDateTime;
    private DateTime plannedDepartureDateTime;
    private DateTime actualDepartureDateTime;
    private Integer arrivalDelayInMinutes;
    private Integer departureDelayInMinutes;
    private String plannedArrivalTrack;
    private String actualArrivalTrack;
    private String plannedDepartureTrack;
    private String actualDepartureTrack;

    public Optional<DateTime> getPlannedArrivalDateTime() {
        return Optional.fromNullable(plannedArrivalDateTime);
    }

    public Optional<DateTime> getPlannedDepartureDateTime() {
        return Optional.fromNullable(plannedDepartureDateTime);
    }

    /**
     * The fallback is resolved before wrapping, so the result is empty only when both the actual
     * and planned arrival are null.
     */
    public Optional<DateTime> getArrivalTimeActualIfExistsOtherwisePlanned() {
        return Optional.fromNullable(actualArrivalDateTime != null ? actualArrivalDateTime : plannedArrivalDateTime);
    }

    /**
     * A boxed delay, so no reported delay stays distinct from zero minutes.
     */
    public Optional<Integer> getArrivalDelayInMinutes() {
        return Optional.fromNullable(arrivalDelayInMinutes);
    }

    public Optional<Integer> getDepartureDelayInMinutes() {
        return Optional.fromNullable(departureDelayInMinutes);
    }

    public Optional<String> getActualDepartureTrack() {
        return Optional.fromNullable(actualDepartureTrack);
    }

    /**
     * Returns the raw String; on a stop with neither departure track set, the result is null
     * rather than an Optional.
     */
    public String getDepartureTrackActualIfExistsOtherwisePlanned() {
        return actualDepartureTrack != null ? actualDepartureTrack : plannedDepartureTrack;
    }

    public String getArrivalTrackActualIfExistsOtherwisePlanned() {
        return actualArrivalTrack != null ? actualArrivalTrack : plannedArrivalTrack;
    }

    public String getName() {
        return name;
    }

    public String getUicCode() {
        return uicCode;
    }

    /**
     * A primitive, so a stop whose data leaves it unset reads as not cancelled.
     */
    public boolean isCancelled() {
        return cancelled;
    }
}
