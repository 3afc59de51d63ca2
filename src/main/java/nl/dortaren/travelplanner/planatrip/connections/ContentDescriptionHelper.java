/*
 * Builds spoken accessibility text from localized strings for a whole trip, a single leg's
 * departure or arrival, and a transfer between two legs. Times come from planned date-times
 * formatted with "hh:mm", and a known delay is added as a separate phrase. setContentDescription
 * writes its result onto the given view. The two getContentDescription overloads return strings
 * and use the application context.
 */
package nl.dortaren.travelplanner.planatrip.connections;

import android.content.Context;
import android.view.View;

import nl.dortaren.travelplanner.InternationalApplication;
import nl.dortaren.travelplanner.domain.travelplanner.Leg;
import nl.dortaren.travelplanner.domain.travelplanner.Trip;
import nl.dortaren.travelplanner.util.DelayFormatter;
import nl.calvino.components.R;
import nl.calvino.logger.LogUtil;

public class ContentDescriptionHelper {

    private static final String TAG = "ContentDescriptionHelper";

    /**
     * @param view the view it needs to be set on
     * @param trip to fetch information from
     */
    public static void setContentDescription(View view, Trip trip) {

        Context context = view.getContext();

        StringBuilder contentDescription = new StringBuilder();
        // The departure part uses the first leg's planned origin time; any delay is added
        // separately below.
        contentDescription.append(context.getString(R.string.connections_departure))
            .append(" ").append(context.getString(R.string.cd_connections_at))
            .append(" ").append(trip.getFirstLeg().getOrigin().getPlannedDateTime().format("hh:mm"))
            .append(" ");

        // Adds the delay phrase only when the first leg reports a departure delay.
        if(trip.getFirstLeg().getDepartureDelayInMinutes().isPresent()){
            contentDescription.append(context.getString(R.string.cd_connections_plusDelay, trip.getFirstLeg().getDepartureDelayInMinutes().get().toString()))
                    .append(" ");
        }

        // The arrival part uses the last leg's planned destination time, followed by its arrival
        // delay if any.
        contentDescription.append(context.getString(R.string.connections_arrival))
            .append(" ").append(context.getString(R.string.cd_connections_at))
            .append(" ").append(trip.getLastLeg().getDestination().getPlannedDateTime().format("hh:mm"))
            .append(" ");

        if(trip.getLastLeg().getArrivalDelayInMinutes().isPresent()){
            contentDescription.append(context.getString(R.string.cd_connections_plusDelay, trip.getLastLeg().getArrivalDelayInMinutes().get().toString()))
                    .append(" ");
        }

        // One leg is read as a direct connection; otherwise transfers are legs minus one, so 3
        // legs pass "2".
        if(trip.getLegs().size() == 1) {
            contentDescription.append(context.getString(R.string.cd_connections_directConnection));
        } else
            contentDescription.append(context.getString(R.string.cd_connections_xTransfers, String.valueOf(trip.getLegs().size() - 1)));

        // Travel time uses the actual duration when known, otherwise the planned one, formatted by
        // DelayFormatter.formatLong.
        contentDescription.append(" ")
            .append(context.getString(R.string.cd_connections_travelTime))
            .append(" ").append(DelayFormatter.formatLong(trip.getDurationInMinutesActualIfExistsOtherwisePlanned()));

        // Logs the full text at debug level before applying it.
        LogUtil.d(TAG, "contentDescription: " + contentDescription.toString());
        view.setContentDescription(contentDescription.toString());
    }

    /**
     * @param leg the leg to describe
     * @param departure true to describe the departure, false to describe the arrival
     * @return the content description
     */
    public static String getContentDescription(Leg leg, boolean departure) {
        // Uses the application context, so no view is needed to resolve strings.
        Context context = InternationalApplication.getAppContext();

        StringBuilder contentDescription = new StringBuilder();
        // The departure flag chooses the origin, its time and departure delay, or the destination,
        // its time and arrival delay. The same choice holds for every part below.
        contentDescription.append(context.getString(departure ? R.string.cd_tripdetails_departure : R.string.journeyplanner_arrival))
            .append(" ").append(departure ? leg.getOrigin().getPlannedDateTime().format("hh:mm") : leg.getDestination().getPlannedDateTime().format("hh:mm"))
            .append(" ");

        if((departure ? leg.getDepartureDelayInMinutes() : leg.getArrivalDelayInMinutes()).isPresent()){
            contentDescription.append(context.getString(R.string.cd_connections_plusDelay, (departure ? leg.getDepartureDelayInMinutes() : leg.getArrivalDelayInMinutes()).get().toString()))
                    .append(" ");
        }

        // The station name and track are also taken from the chosen end; the track is the actual
        // one if known, otherwise the planned one.
        contentDescription
            .append(context.getString(R.string.cd_tripdetails_from))
            .append(" ")
            .append(departure ? leg.getOrigin().getName() : leg.getDestination().getName())
            .append(" ")
            .append(context.getString(R.string.cd_tripdetails_atTrack))
            .append(departure ? leg.getOrigin().getActualTrackIfExistsOtherwisePlanned() : leg.getDestination().getActualTrackIfExistsOtherwisePlanned());

        return contentDescription.toString();
    }

    /**
     * @param arrival the leg that arrives at the transfer
     * @param departure the leg that departs from the transfer
     * @return the content description of the transfer
     */
    public static String getContentDescription(Leg arrival, Leg departure) {
        // Describes changing from one leg to the next: the incoming leg's planned arrival time,
        // the outgoing leg's planned departure time, the station name from the outgoing leg's
        // origin, then the arrival track and the departure track.
        Context context = InternationalApplication.getAppContext();

        return
            context.getString(R.string.journeyplanner_arrival) +
            " " +
            arrival.getDestination().getPlannedDateTime().format("hh:mm") +
            " " +
            context.getString(R.string.journeyplanner_departure) +
            " " +
            departure.getOrigin().getPlannedDateTime().format("hh:mm") +
            " " +
            context.getString(R.string.cd_tripdetails_from) +
            departure.getOrigin().getName() +
            context.getString(R.string.cd_tripdetails_arrivalAt) +
            " " +
            context.getString(R.string.tripdetails_track) +
            " " +
            arrival.getDestination().getActualTrackIfExistsOtherwisePlanned() +
            context.getString(R.string.cd_tripdetails_departureFrom) +
            " " +
            context.getString(R.string.tripdetails_track) +
            " " +
            departure.getOrigin().getActualTrackIfExistsOtherwisePlanned();
    }

}
