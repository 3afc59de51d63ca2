/*
 * Opens the trip details screen for one trip when its row is clicked. The intent carries no
 * extras; the trip is handed over only by storing it with TravelAdvicePreferences.setTrip.
 */
package nl.dortaren.travelplanner.planatrip.connections;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import nl.dortaren.travelplanner.configuration.TravelAdvicePreferences;
import nl.dortaren.travelplanner.domain.travelplanner.Trip;
import nl.dortaren.travelplanner.planatrip.tripdetails.TripDetailsActivity;

public class OnConnectionClickListener implements View.OnClickListener {

    private final Trip trip;
    private Activity activity;

    public OnConnectionClickListener(Trip trip, Activity activity) {
        this.trip = trip;
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // The trip is stored before the activity starts, so it is in place when the details screen
        // opens.
        TravelAdvicePreferences.setTrip(trip);
        Intent intent = new Intent(activity, TripDetailsActivity.class);
        activity.startActivity(intent);
    }
}
