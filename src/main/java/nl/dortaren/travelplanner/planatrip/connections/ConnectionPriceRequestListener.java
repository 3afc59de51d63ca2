/*
 * Handles the result of a price request for one trip. On success it stores the response on the
 * trip and saves the travel advice. If the response is successful and its status is bookable, it
 * also refreshes, re-sorts and reattaches the connections list, and may scroll down. On failure it
 * stores a shared failure response instead.
 */
package nl.dortaren.travelplanner.planatrip.connections;

import androidx.recyclerview.widget.RecyclerView;

import nl.dortaren.travelplanner.configuration.TravelAdvicePreferences;
import nl.dortaren.travelplanner.domain.travelplanner.TravelAdvice;
import nl.dortaren.travelplanner.domain.travelplanner.Trip;
import nl.dortaren.travelplanner.planatrip.tripdetails.prices.requests.domain.PriceResponse;
import nl.calvino.logger.LogUtil;

public class ConnectionPriceRequestListener {

    private static final String TAG = "ConnectionPriceRequestListener";
    private final ConnectionsAdapter adapter;
    private final TravelAdvice travelAdvice;
    private final RecyclerView recyclerView;
    private final boolean scrollToBottom;
    private final Trip trip;

    public ConnectionPriceRequestListener(ConnectionsAdapter adapter, RecyclerView recyclerView, TravelAdvice travelAdvice, Trip trip, boolean scrollToBottom) {
        this.adapter = adapter;
        this.recyclerView = recyclerView;
        this.travelAdvice = travelAdvice;
        this.trip = trip;
        this.scrollToBottom = scrollToBottom;
    }

    public void onRequestSuccess(PriceResponse price) {
        LogUtil.d(TAG, "success " + price);
        trip.setConnectionPrice(price);

        // Saves the advice on every success callback, whatever the price says, so the stored copy
        // includes this trip's new price.
        TravelAdvicePreferences.setTravelAdvice(this.travelAdvice);

        if (price != null && price.isSuccess()) {
            // The status is compared ignoring case, so BOOKABLE and Bookable also count; any other
            // status, or missing data, leaves the list untouched.
            if (price.getData() != null && "bookable".equalsIgnoreCase(price.getData().getStatus())) {
                adapter.notifyDataSetChanged();
                adapter.sort();
                recyclerView.setAdapter(adapter);

                if (scrollToBottom) {
                    // With five trips this scrolls to position 6, one past the trip count.
                    recyclerView.scrollToPosition(travelAdvice.getTrips().size() + 1);
                }
            }
        }
    }

    public void onRequestFailure(Throwable error) {
        LogUtil.e(TAG, "Error retrieving price for trip " + trip, error);
        // The shared failure constant marks the trip, so its price is not left unset after an
        // error.
        trip.setConnectionPrice(PriceResponse.FAILURE_RESPONSE);
    }
}
