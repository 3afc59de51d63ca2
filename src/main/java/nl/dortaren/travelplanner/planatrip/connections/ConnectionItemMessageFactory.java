/*
 * Maps a trip's TripStatus to the message constant of the same name. The result is absent when the
 * trip or its status is null, or when the status has no case in the switch. The enum constant
 * ALTERNATIVE has no matching case, so this method never returns it.
 */
package nl.dortaren.travelplanner.planatrip.connections;

import nl.dortaren.travelplanner.domain.travelplanner.Trip;
import nl.calvino.guava.Optional;

public class ConnectionItemMessageFactory {

    public static Optional<ConnectionItemMessageEnum> getMessage(final Trip trip) {
        // Starting from absent covers a null trip, a null status and any status the switch does
        // not handle, with no default branch needed.
        Optional<ConnectionItemMessageEnum> message = Optional.absent();
        if (null != trip && null != trip.getStatus()) {
            switch (trip.getStatus()) {
                case NORMAL:
                    message = Optional.of(ConnectionItemMessageEnum.NORMAL);
                    break;
                case ADDITIONAL:
                    message = Optional.of(ConnectionItemMessageEnum.ADDITIONAL);
                    break;
                case MAINTENANCE:
                    message = Optional.of(ConnectionItemMessageEnum.MAINTENANCE);
                    break;
                case REPLACEMENT:
                    message = Optional.of(ConnectionItemMessageEnum.REPLACEMENT);
                    break;
                case CANCELLED:
                    message = Optional.of(ConnectionItemMessageEnum.CANCELLED);
                    break;
                case CHANGE_NOT_POSSIBLE:
                    message = Optional.of(ConnectionItemMessageEnum.CHANGE_NOT_POSSIBLE);
                    break;
                case ALTERNATIVE_TRANSPORT:
                    message = Optional.of(ConnectionItemMessageEnum.ALTERNATIVE_TRANSPORT);
                    break;
                case DISRUPTION:
                    message = Optional.of(ConnectionItemMessageEnum.DISRUPTION);
                    break;
                case SPECIAL:
                    message = Optional.of(ConnectionItemMessageEnum.SPECIAL);
                    break;
            }
        }
        return message;
    }
}
