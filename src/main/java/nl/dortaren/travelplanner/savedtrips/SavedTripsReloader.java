/*
 * Refreshes every saved trip from the international journey service and stops the pull-to-refresh
 * spinner once all replies are in. One request is fired per trip, keyed by its ctxRecon value. A
 * shared counter of outstanding requests is counted down by both the success and failure
 * callbacks. A successful reply is stored under the original trip's id, and an update event is
 * posted so listening views reread storage.
 */
package nl.dortaren.travelplanner.savedtrips;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import java.util.List;

import nl.dortaren.travelplanner.configuration.Preferences;
import nl.dortaren.travelplanner.domain.travelplanner.Trip;
import nl.dortaren.travelplanner.planatrip.journeyplanner.requests.InternationalService;
import nl.dortaren.travelplanner.planatrip.journeyplanner.stationpicker.UpdateEvent;
import nl.dortaren.travelplanner.services.TripService;
import nl.calvino.logger.LogUtil;

import org.greenrobot.eventbus.EventBus;

public class SavedTripsReloader {
    private static final String TAG = SavedTripsReloader.class.getSimpleName();

    /**
     * Outstanding requests for the current reload. It is set by reloadSavedTrips and counted down
     * in requestFinished by every listener.
     */
    private int waitingRequests = 0;
    private final SwipeRefreshLayout swipeRefreshLayout;
    private final TripService tripService;


    SavedTripsReloader(final SwipeRefreshLayout swipeRefreshLayout) {
        this.swipeRefreshLayout = swipeRefreshLayout;
        tripService = new TripService();
    }


    void reloadSavedTrips(List<Trip> savedTrips) {
        LogUtil.d(TAG, " Refreshing saved trips: " + savedTrips.size());

        // With three trips the counter starts at 3, and the spinner stops after the third reply,
        // whether that reply succeeded or failed.
        waitingRequests = savedTrips.size();

        // Nothing to reload, so no request will stop the refresh indicator.
        if (waitingRequests == 0) {
            swipeRefreshLayout.setRefreshing(false);
        }

        for (Trip originalTrip : savedTrips) {

            String ctxRecon = originalTrip.getCtxRecon();
            TripRequestListener requestListener = new TripRequestListener(originalTrip);
            new InternationalService().getTrip(ctxRecon, null, new Preferences(swipeRefreshLayout.getContext()).getLanguageCode())
                    .subscribe(
                            requestListener::onRequestSuccess,
                            requestListener::onRequestFailure);
        }
    }

    private void requestFinished() {
        waitingRequests--;

        // Uses <= rather than ==, so a reply arriving after the count reaches zero just keeps the
        // spinner off.
        if (waitingRequests <= 0){
            swipeRefreshLayout.setRefreshing(false);
        }
    }

    /**
     * Binds one saved trip to its request callbacks, so a reply can be matched back to the trip it
     * refreshes.
     */
    private class TripRequestListener {

        private final Trip originalTrip;


        public TripRequestListener(final Trip originalTrip){
            this.originalTrip = originalTrip;
        }

        public void onRequestFailure(Throwable e) {
            requestFinished();
        }


        public void onRequestSuccess(final Trip refreshedTrip) {
            // Counted first, so the spinner still stops if saving or posting below throws.
            requestFinished();

            // Save trip with same original ID.
            refreshedTrip.setId(originalTrip.getId());
            tripService.updateTrip(refreshedTrip, originalTrip.getCtxRecon());
            // The shared update event makes subscribers, such as the saved trips list, reread
            // storage.
            EventBus.getDefault().post(UpdateEvent.getInstance());
        }
    }
}
