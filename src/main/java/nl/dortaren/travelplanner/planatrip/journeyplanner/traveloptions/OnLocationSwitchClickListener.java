/*
 * Swaps the origin and destination of the stored travel request on click, saves the request, then
 * tells the given locations view to update.
 */
package nl.dortaren.travelplanner.planatrip.journeyplanner.traveloptions;

import android.view.View;

import nl.dortaren.travelplanner.configuration.TravelAdvicePreferences;
import nl.dortaren.travelplanner.domain.Station;
import nl.dortaren.travelplanner.domain.travelplanner.TravelRequest;
import nl.dortaren.travelplanner.planatrip.journeyplanner.TravelLocationsView;

public class OnLocationSwitchClickListener implements View.OnClickListener {

    private TravelLocationsView plannerLocationsView;

    public OnLocationSwitchClickListener(TravelLocationsView plannerLocationsView) {
        this.plannerLocationsView = plannerLocationsView;
    }

    @Override
    public void onClick(View view) {
        // switch the values
        TravelRequest travelRequest = TravelAdvicePreferences.getTravelRequest();
        // The old origin is held aside because the next line overwrites it before it can become
        // the destination.
        Station fromToCache = travelRequest.getFromLocation();
        travelRequest.setFromLocation(travelRequest.getToLocation());
        travelRequest.setToLocation(fromToCache);
        // Writing the request back makes later reads from the preferences return the swapped pair.
        TravelAdvicePreferences.setTravelRequest(travelRequest);
        plannerLocationsView.update();
    }
}
