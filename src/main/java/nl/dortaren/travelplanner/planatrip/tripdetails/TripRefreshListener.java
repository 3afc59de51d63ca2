/*
 * Receives the outcome of refreshing one trip on the trip-details screen. On failure it logs the
 * error and stops the refresh indicator on that trip's page, if the page exists. On success it
 * replaces the trip at tripIndex in the shared TravelAdvice list and asks the activity to redraw
 * it.
 */
package nl.dortaren.travelplanner.planatrip.tripdetails;

import nl.dortaren.travelplanner.domain.travelplanner.TravelAdvice;
import nl.dortaren.travelplanner.domain.travelplanner.Trip;
import nl.calvino.logger.LogUtil;

public class TripRefreshListener {

    private static final String TAG = "TripRefreshListener";

    /**
     * Position of the trip both among the adapter's pages and in travelAdvice.getTrips().
     */
    private final int tripIndex;

    private final TravelAdvice travelAdvice;

    private ConnectionViewPagerAdapter adapter;

    private final TripDetailsActivity tripDetailsActivity;

    public TripRefreshListener(
            final int tripIndex,
            ConnectionViewPagerAdapter adapter,
            TravelAdvice travelAdvice,
            TripDetailsActivity tripDetailsActivity) {
        this.tripIndex = tripIndex;
        this.adapter = adapter;
        this.travelAdvice = travelAdvice;
        this.tripDetailsActivity = tripDetailsActivity;
    }

    public void onRequestFailure(Throwable throwable) {
        LogUtil.e(TAG, "Error refreshing trip.", throwable);
        // If the adapter or the view for this index is null, only the log entry remains.
        if (adapter != null) {
            ConnectionView view = adapter.getView(tripIndex);
            if (view != null)
                view.stopRefreshing();
        }
    }

    public void onRequestSuccess(Trip refreshed) {
        // When the list has no entry at tripIndex the result is dropped, so set is never called
        // past the end.
        if (tripIndex < travelAdvice.getTrips().size()) {
            // Replaces the entry in place, so the list must support set. Every holder of this
            // TravelAdvice then sees the new trip.
            this.travelAdvice.getTrips().set(tripIndex, refreshed);
            tripDetailsActivity.updateTripView(refreshed);
        }
    }

}
