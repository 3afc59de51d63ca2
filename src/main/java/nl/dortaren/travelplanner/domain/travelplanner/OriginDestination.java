/*
 * Exposes one leg endpoint read-only: this class has no setters, so values are only read, never
 * changed here. The actual date-time and track come in two forms. One is an Optional, for callers
 * asking whether the planner reported a change. The other falls back to the planned value, for
 * callers that only need something to display. Coordinates are returned as a LatLng for map use.
 */
package nl.dortaren.travelplanner.domain.travelplanner;

import com.google.android.gms.maps.model.LatLng;

import hirondelle.date4j.DateTime;

import java.io.Serializable;

import nl.calvino.guava.Optional;

/**
 * The start or end point of a leg: a station, or an address when the trip was planned from a
 * position. Actual values are absent until the planner reports them.
 */
public class OriginDestination implements Serializable {

    public static final String ADDRESS = "ADDRESS";

    private String name;
    private String uicCode;
    private String type;
    private double lat;
    private double lng;
    private DateTime plannedDateTime;
    private DateTime actualDateTime;
    private Integer plannedTimeZoneOffset;
    private String plannedTrack;
    private String actualTrack;

    /**
     * Called on the constant, so a null type yields false instead of throwing; any letter case of
     * the type matches.
     */
    public boolean isAddress() {
        return ADDRESS.equalsIgnoreCase(type);
    }

    /**
     * Builds a new LatLng on each call; unset coordinates read as 0.0, 0.0 because the fields are
     * primitives.
     */
    public LatLng getLatLng() {
        return new LatLng(lat, lng);
    }

    public Optional<DateTime> getActualDateTime() {
        return Optional.fromNullable(actualDateTime);
    }

    /**
     * Prefers the actual time, else the planned one; if both are null this returns null, unlike
     * getActualDateTime, which wraps the absence.
     */
    public DateTime getActualTimeIfExistsOtherwisePlanned() {
        return actualDateTime != null ? actualDateTime : plannedDateTime;
    }

    public Optional<String> getActualTrack() {
        return Optional.fromNullable(actualTrack);
    }

    public String getActualTrackIfExistsOtherwisePlanned() {
        return actualTrack != null ? actualTrack : plannedTrack;
    }

    public String getName() {
        return name;
    }

    public String getUicCode() {
        return uicCode;
    }

    public DateTime getPlannedDateTime() {
        return plannedDateTime;
    }

    /**
     * A boxed Integer, so it is null when no offset is set.
     */
    public Integer getPlannedTimeZoneOffset() {
        return plannedTimeZoneOffset;
    }

    public String getPlannedTrack() {
        return plannedTrack;
    }
}
