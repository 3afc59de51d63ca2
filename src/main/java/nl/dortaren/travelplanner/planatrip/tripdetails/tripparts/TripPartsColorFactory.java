package nl.dortaren.travelplanner.planatrip.tripdetails.tripparts;

import nl.dortaren.travelplanner.domain.travelplanner.Leg;
import nl.dortaren.travelplanner.domain.travelplanner.Trip;

public class TripPartsColorFactory {

    /**
     * Any one of these is enough: the leg is cancelled, the previous change is not possible, or a
     * change into this leg is not possible (the previous leg's flag; a leg's flag tells of the change
     * after it).
     */
    public static boolean drawCancelled(final Trip trip, final Leg leg) {
        return leg.isCancelled() || trip.previousChangeNotPossible(leg)
                || (trip.getPreviousLeg(leg).isPresent() && !trip.getPreviousLeg(leg).get().isChangePossible());
    }
}
