/*
 * Reports a "Connections" screen view with two custom dimensions taken from the first trip of the
 * advice: dimension 1 holds the origin and destination UIC codes, dimension 2 the station names.
 * Any failure, such as an advice with no trips, is caught and only logged.
 */
package nl.dortaren.travelplanner.planatrip.connections;

import android.app.Activity;
import android.util.Log;

import nl.dortaren.travelplanner.domain.travelplanner.TravelAdvice;
import nl.dortaren.travelplanner.tracker.TrackerUtil;
import nl.dortaren.travelplanner.util.CustomerDimension;

public class TrackerConnectionsHelper {

    public static void countConnectionScreenWithDimensions(Activity activity, TravelAdvice travelAdvice) {
        try {
            final String original = travelAdvice.getTrips().get(0).getFirstLeg().getOrigin().getUicCode();
            final String destination = travelAdvice.getTrips().get(0).getLastLeg().getDestination().getUicCode();
            // A missing code becomes "?", so the dimension always has the "origin - destination"
            // shape.
            String originValue = (original == null) ? "?" : original;
            String destinationValue = (destination == null) ? "?" : destination;


            // Dimension index 1 carries the codes, separated by " - ".
            CustomerDimension stationOdCodes = new CustomerDimension(1, originValue + " - " + destinationValue);

            final String fromStation = travelAdvice.getTrips().get(0).getFirstLeg().getOrigin().getName();
            final String toStation = travelAdvice.getFirstTrip().getLastLeg().getDestination().getName();

            // Dimension index 2 carries the station names in the same "from - to" form.
            CustomerDimension stationOdNames = new CustomerDimension(2, fromStation + " - " + toStation);

            TrackerUtil.countScreenNameWithDimensions(activity, "Connections", stationOdCodes, stationOdNames);
        } catch(Throwable ex) {
            Log.e("TrackerConnectionsHelper",ex.getLocalizedMessage());
        }

    }

}
