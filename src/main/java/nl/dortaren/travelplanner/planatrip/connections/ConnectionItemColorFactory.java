/*
 * Chooses text colors for a connection row. A trip whose status is CANCELLED or
 * CHANGE_NOT_POSSIBLE gets the cancelled color, and any other trip gets black or a color resource
 * supplied by the caller. Both getColor overloads resolve the resource through the application
 * context.
 */
package nl.dortaren.travelplanner.planatrip.connections;

import nl.dortaren.travelplanner.InternationalApplication;
import nl.dortaren.travelplanner.domain.travelplanner.Trip;
import nl.dortaren.travelplanner.domain.travelplanner.TripStatus;
import nl.calvino.components.R;

public class ConnectionItemColorFactory {

    public static int getColor(Trip trip) {
        return InternationalApplication.getAppContext().getResources().getColor(useCancelledColor(trip) ? R.color.cancelled : R.color.ns_black);
    }

    /**
     * activityColor must be a color resource id, because it is passed to getColor just like the
     * built-in resources.
     */
    public static int getColor(int activityColor, Trip trip) {
        return InternationalApplication.getAppContext().getResources().getColor(useCancelledColor(trip) ? R.color.cancelled : activityColor);
    }


    /**
     * This test is also used elsewhere to grey icons and to switch times into cancelled styling,
     * so it defines which statuses count as cancelled.
     */
    public static boolean useCancelledColor(final Trip trip) {
        return TripStatus.CANCELLED == trip.getStatus() || TripStatus.CHANGE_NOT_POSSIBLE == trip.getStatus();
    }

}
