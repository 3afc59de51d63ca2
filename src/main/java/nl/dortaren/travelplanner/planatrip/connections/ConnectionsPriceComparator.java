/*
 * Ranks priced trips before unpriced ones and compares trips without a price, or with an equal
 * price, by actual-or-planned departure time. Because getLowestPrice returns absent for every
 * trip, the first branch is always taken and the result equals departure-time order.
 */
package nl.dortaren.travelplanner.planatrip.connections;

import java.util.Comparator;

import nl.dortaren.travelplanner.domain.travelplanner.Trip;
import nl.calvino.guava.Optional;

/**
 * Compares {@link Trip} objects based on price
 */
public class ConnectionsPriceComparator implements Comparator<Trip> {
    @Override
    public int compare(Trip o1, Trip o2) {
        if(!getLowestPrice(o1).isPresent() && !getLowestPrice(o2).isPresent()) {
            return o1.getActualDepartureDateTimeIfExistsPlannedOtherwise()
                    .compareTo(o2.getActualDepartureDateTimeIfExistsPlannedOtherwise());
        } else if(getLowestPrice(o1).isPresent() && !getLowestPrice(o2).isPresent()) {
            // Only o1 has a price, so it sorts before o2.
            return -1;
        } else if(!getLowestPrice(o1).isPresent() && getLowestPrice(o2).isPresent()) {
            return 1;
        }
        // compare lowest price number
        else if(getLowestPrice(o1).get().equals(getLowestPrice(o2).get())) {
            return o1.getActualDepartureDateTimeIfExistsPlannedOtherwise()
                    .compareTo(o2.getActualDepartureDateTimeIfExistsPlannedOtherwise());
        } else
            return (int)(getLowestPrice(o1).get() - getLowestPrice(o2).get());
    }

    // no price information available yet
    private Optional<Float> getLowestPrice(Trip trip) {
        return Optional.absent();
    }
}
