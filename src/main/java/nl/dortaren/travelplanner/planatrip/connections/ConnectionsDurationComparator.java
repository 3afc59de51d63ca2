/*
 * Orders trips by travel time, shortest first, preferring actual over planned minutes.
 */
package nl.dortaren.travelplanner.planatrip.connections;

import java.util.Comparator;

import nl.dortaren.travelplanner.domain.travelplanner.Trip;

/**
 * Compares {@link Trip} objects based on duration
 */
public class ConnectionsDurationComparator implements Comparator<Trip> {

    @Override
    public int compare(Trip o1, Trip o2) {
        // Example: 45 against 60 minutes gives -15, so the 45-minute trip sorts first.
        return o1.getDurationInMinutesActualIfExistsOtherwisePlanned() - o2.getDurationInMinutesActualIfExistsOtherwisePlanned();
    }
}
