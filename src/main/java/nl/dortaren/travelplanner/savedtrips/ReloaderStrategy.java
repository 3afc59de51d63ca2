/*
 * Decides from a trip's arrival time whether that trip is far enough in the past to be reloaded.
 */
package nl.dortaren.travelplanner.savedtrips;

import java.util.Calendar;

import nl.dortaren.travelplanner.domain.travelplanner.Trip;
import nl.dortaren.travelplanner.util.datetime.DateTimeToCalendar;
import nl.calvino.guava.Optional;

/**
 * Utility class for all strategies to determine if a specific trip should be reloaded.
 */
public class ReloaderStrategy {

    /**
     * Takes the actual arrival if known, else the planned one, in the destination's planned
     * offset, adds three hours and compares with now. For example, an arrival at 14:00 yields true
     * once now is after 17:00. A null trip yields false.
     */
    public boolean shouldReloadTripForNextDay(final Trip trip) {
        if (trip == null) {
            return false;
        }
        Calendar tripDateTime = DateTimeToCalendar.convert(trip.getActualArrivalDateTimeIfExistsPlannedOtherwise(), Optional.fromNullable(trip.getLastLeg().getDestination().getPlannedTimeZoneOffset()));

        tripDateTime.add(Calendar.HOUR_OF_DAY, 3);
        Calendar now = getNow();
        return tripDateTime.before(now);
    }

    /**
     * Subclasses can override this to supply a different current time.
     */
    protected Calendar getNow() {
        return Calendar.getInstance();
    }
}
