/*
 * Contract for one trip-details row: update redraws it from a leg, its trip and an optional
 * request; getView returns the view to place.
 */
package nl.dortaren.travelplanner.planatrip.tripdetails.tripparts;

import android.view.View;

import java.util.Optional;

import nl.dortaren.travelplanner.domain.travelplanner.Leg;
import nl.dortaren.travelplanner.domain.travelplanner.TravelRequest;
import nl.dortaren.travelplanner.domain.travelplanner.Trip;

public interface TripPartView {

    void update(Leg leg, Trip trip, Optional<TravelRequest> travelRequest);

    View getView();

}
