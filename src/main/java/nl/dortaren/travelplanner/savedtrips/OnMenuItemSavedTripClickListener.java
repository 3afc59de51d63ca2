/*
 * Shows a popup menu for one saved trip and carries out the chosen action. Delete removes the trip
 * through TripService, asks the journey subscription store to drop the subscription keyed by the
 * trip's ctxRecon, and then calls the refresh listener so the list can reload. Plan loads the
 * stored travel request for the trip, sets its travel time to now, stores it in preferences and
 * opens the planning screen. The constructor creates its own TripService and takes the
 * subscription store instance returned for the given context.
 */
package nl.dortaren.travelplanner.savedtrips;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.PopupMenu;

import hirondelle.date4j.DateTime;

import java.util.TimeZone;

import nl.dortaren.travelplanner.R;
import nl.dortaren.travelplanner.configuration.TravelAdvicePreferences;
import nl.dortaren.travelplanner.planatrip.journeyplanner.PlanATripActivity;
import nl.dortaren.travelplanner.database.TripsRepository;
import nl.dortaren.travelplanner.domain.travelplanner.TravelRequest;
import nl.dortaren.travelplanner.domain.travelplanner.Trip;
import nl.dortaren.travelplanner.services.TripService;
import nl.calvino.mobile.android.journey.subscription.JourneyIdDescriptor;
import nl.calvino.mobile.android.journey.subscription.JourneySubscriptionStore;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class OnMenuItemSavedTripClickListener implements View.OnClickListener {

    private static final Logger LOGGER = LoggerFactory.getLogger(OnMenuItemSavedTripClickListener.class);

    private Trip trip;
    /**
     * Called after a delete so the owner can reload the saved trips; it is taken as given and
     * could be null if the row never received one.
     */
    private OnRefreshSavedTripsListener onRefreshSavedTripsListener;
    private Context context;
    private TripService tripService;

    private JourneySubscriptionStore subscriptionStore;

    public OnMenuItemSavedTripClickListener(final Trip trip, OnRefreshSavedTripsListener onRefreshSavedTripsListener, final Context context) {
        this.trip = trip;
        this.context = context;
        this.onRefreshSavedTripsListener = onRefreshSavedTripsListener;
        tripService = new TripService();
        subscriptionStore = JourneySubscriptionStore.Companion.getInstance(context);
    }

    @Override
    public void onClick(View v) {
        PopupMenu popupMenu = new PopupMenu(context, v);
        popupMenu.getMenuInflater().inflate(R.menu.popupmenu_savedtrip, popupMenu.getMenu());
        popupMenu.setOnMenuItemClickListener(item -> {
            if (item.getItemId() == R.id.contextmenu_deleteTrip) {
                tripService.deleteTrip(trip);
                JourneyIdDescriptor idDescriptor = new JourneyIdDescriptor(trip.getCtxRecon(), true);

                // A failed subscription delete is only logged; the trip is already deleted at this
                // point and the list is refreshed anyway.
                subscriptionStore.deleteSubscription(idDescriptor,
                        s-> LOGGER.warn("Could not delete subscription: {}", s));

                onRefreshSavedTripsListener.onRefreshSavedTrips();
            } else if (item.getItemId() == R.id.contextmenu_planTrip) {
                TravelRequest travelRequest = TripsRepository.getInstance().getTravelRequest(trip);
                // When no request is stored for the trip, the preferences keep their previous
                // request, but the planning screen still opens.
                if (travelRequest != null) {
                    // reset departure or arrival time
                    travelRequest.setTravelTime(DateTime.now(TimeZone.getDefault()));
                    TravelAdvicePreferences.setTravelRequest(travelRequest);
                }

                Intent planATripActivityIntent = new Intent(context, PlanATripActivity.class);
                context.startActivity(planATripActivityIntent);
            }
            // Returning false tells PopupMenu that the item click was not consumed here.
            return false;
        });
        popupMenu.show();
    }
}
