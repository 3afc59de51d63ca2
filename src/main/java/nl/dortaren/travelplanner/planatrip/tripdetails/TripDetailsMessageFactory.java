package nl.dortaren.travelplanner.planatrip.tripdetails;

import nl.dortaren.travelplanner.domain.travelplanner.Leg;
import nl.dortaren.travelplanner.domain.travelplanner.Trip;
import nl.dortaren.travelplanner.domain.travelplanner.TripStatus;
import nl.calvino.guava.Optional;

public class TripDetailsMessageFactory {

    /**
     * Returns at most one message. Checks run in priority order and the first match wins, so
     * reordering them changes which message appears when several conditions hold. Returns absent
     * when none match.
     */
    public static Optional<TripDetailsMessageEnum> getMessage(Trip trip) {
        // The first leg is cancelled. The following legs are not. This runs before the cancelled
        // check, which also matches this case.
        if (firstLegIsCancelledAndOtherLegsAreNot(trip))
            return Optional.of(TripDetailsMessageEnum.FIRST_LEG_NOT_POSSIBLE);

        // Any other trip with a cancelled leg shows the cancelled message.
        if (trip.hasCancelledLeg())
            return Optional.of(TripDetailsMessageEnum.CANCELLED);

        // There is an alternative transport supplied.
        if (trip.hasAlternativeTransport())
            return Optional.of(TripDetailsMessageEnum.ALTERNATIVE_TRANSPORT);

        // Maintenance is only told apart from a disruption when the status is DISRUPTION.
        if (trip.getStatus() == TripStatus.DISRUPTION) {
            if (trip.isMaintenance())
                return Optional.of(TripDetailsMessageEnum.MAINTENANCE);
            else
                return Optional.of(TripDetailsMessageEnum.DISRUPTION);
        }

        if (TripStatus.CHANGE_NOT_POSSIBLE == trip.getStatus())
            return Optional.of(TripDetailsMessageEnum.CHANGE_NOT_POSSIBLE);

        if (TripStatus.ADDITIONAL == trip.getStatus())
            return Optional.of(TripDetailsMessageEnum.ADDITIONAL);

        if (TripStatus.REPLACEMENT == trip.getStatus())
            return Optional.of(TripDetailsMessageEnum.REPLACEMENT);

        return Optional.absent();
    }

    /**
     * A single-leg trip always yields false here, even if its only leg is cancelled. The loop
     * starts at 1 because index 0 is the first leg, which was already checked.
     */
    private static boolean firstLegIsCancelledAndOtherLegsAreNot(Trip trip) {
        if (trip.getLegs().size() == 1)
            return false;
        if (!trip.getFirstLeg().isCancelled())
            return false;
        // Elk andere leg die niet vervallen is
        for (int i = 1; i < trip.getLegs().size(); i++) {
            if (trip.getLegs().get(i).isCancelled())
                return false;
        }
        return true;
    }


}
