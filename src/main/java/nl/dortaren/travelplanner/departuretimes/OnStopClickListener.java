/*
 * Opens the train details screen for one departure or arrival when its row is tapped. The context,
 * the item and the station are held from construction, and the item's journey reference and the
 * station's code are sent to that screen as extras.
 */
package nl.dortaren.travelplanner.departuretimes;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import nl.dortaren.travelplanner.domain.Station;
import nl.dortaren.travelplanner.domain.departuretimes.DepartureArrival;
import nl.dortaren.travelplanner.traindetails.TrainDetailsActivity;

public class OnStopClickListener implements View.OnClickListener {

    private final Context context;
    private DepartureArrival departureArrival;
    private Station station;

    public OnStopClickListener(Context context, DepartureArrival departureArrival, Station station) {
        this.context = context;
        this.departureArrival = departureArrival;
        this.station = station;
    }

    @Override
    public void onClick(final View v) {
        Intent intent = new Intent(context, TrainDetailsActivity.class);
        // The extra keys here must match what the details screen reads.
        intent.putExtra("id", departureArrival.getJourneyDetailRef());
        // The station code is sent as a one-element array.
        intent.putExtra("uicCodes", new String[]{station.getUicCode()});
        context.startActivity(intent);
    }

}
