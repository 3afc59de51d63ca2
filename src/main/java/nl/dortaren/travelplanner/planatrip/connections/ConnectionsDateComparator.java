/*
 * Orders trips by departure time, earliest first, using the actual departure when present and the
 * planned one otherwise.
 */
package nl.dortaren.travelplanner.planatrip.connections;

import java.util.Comparator;

import nl.dortaren.travelplanner.domain.travelplanner.Trip;

/**
 * Compares {@link Trip} objects based on departure date
 */
public class ConnectionsDateComparator implements Comparator<Trip> {
    @Override
    public int compare(Trip o1, Trip o2) {
        return o1.getActualDepartureDateTimeIfExistsPlannedOtherwise()
                .compareTo(o2.getActualDepartureDateTimeIfExistsPlannedOtherwise());
    }
}
