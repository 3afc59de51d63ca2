/*
 * Screen that lists travel connections for the saved travel request. onCreate sets up the list and
 * loader, and if the request is valid it fetches advice, delivering the result on the main thread
 * to the inner TravelAdviceRequestListener. On success that listener stores the advice, persists
 * it and creates the adapter. When the adapter asks for earlier or later trips, a new request is
 * made relative to the stored advice. Its results go to onRequestSuccess or onRequestFailure,
 * which use the adapter, so those paths rely on a successful first load. onDestroy cancels only
 * the initial request.
 */
package nl.dortaren.travelplanner.planatrip.connections;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import nl.dortaren.travelplanner.AbstractActivity;
import nl.dortaren.travelplanner.configuration.Preferences;
import nl.dortaren.travelplanner.configuration.TravelAdvicePreferences;
import nl.dortaren.travelplanner.databinding.ActivityConnectionsBinding;
import nl.dortaren.travelplanner.domain.travelplanner.TravelAdvice;
import nl.dortaren.travelplanner.domain.travelplanner.TravelRequest;
import nl.dortaren.travelplanner.planatrip.journeyplanner.requests.TravelRequestServiceLegacy;
import nl.dortaren.travelplanner.tracker.TrackerUtil;
import nl.dortaren.travelplanner.util.ApiError;
import nl.dortaren.travelplanner.util.retrofit.ErrorRequestListener;
import nl.calvino.logger.LogUtil;

import org.koin.java.KoinJavaComponent;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;

public class ConnectionsActivity extends AbstractActivity implements ConnectionsAdapter.OnEarlierLaterClickedEventListener {

    private static final String TAG = ConnectionsActivity.class.getSimpleName();

    private ConnectionsAdapter mAdapter;
    private TravelAdvice travelAdvice;

    private ActivityConnectionsBinding binding;

    private Subscription travelAdviceSubscription;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Set before any layout inflation so that vector drawables referenced from resources load
        // through AppCompat.
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
        super.onCreate(savedInstanceState);

        binding = ActivityConnectionsBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        initToolbar(nl.calvino.components.R.string.connections_title);
        // Declares that the list's size may change as its content changes.
        binding.connections.setHasFixedSize(false);
        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(this);
        binding.connections.setLayoutManager(mLayoutManager);
        
        // The loader keeps running until one of the listener's callbacks stops it.
        binding.loader.startLoader();

        TravelAdviceRequestListener listener = new TravelAdviceRequestListener();

        TravelRequest travelRequest = TravelAdvicePreferences.getTravelRequest();

        // With an invalid request nothing is fetched, so no callback runs and no adapter is set.
        if (travelRequest.isValid()) {
            // The subscription is kept so onDestroy can unsubscribe if the screen closes before
            // the response arrives.
            travelAdviceSubscription = TravelRequestServiceLegacy.getTravelAdvice(travelRequest, KoinJavaComponent.<Preferences>get(Preferences.class).getLanguageCode())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(listener::onRequestSuccess, listener::onRequestFailure);

            TrackerUtil.countScreenName(this, "Connections");
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        // The field stays null when the travel request was invalid and no request was made.
        if (travelAdviceSubscription != null) {
            travelAdviceSubscription.unsubscribe();
        }
        super.onDestroy();
    }

    @Override
    public void onEarlierLaterClicked(final boolean isEarlier) {
        LogUtil.e(TAG, "ophalen eerder " + isEarlier);
        Preferences preferences = KoinJavaComponent.get(
            Preferences.class);

        // The stored travelAdvice is the reference point, and isEarlier chooses between earlier
        // and later trips.
        TravelRequestServiceLegacy.getTravelAdvice(TravelAdvicePreferences.getTravelRequest(), travelAdvice, isEarlier, preferences.getLanguageCode())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onRequestSuccess, this::onRequestFailure);
    }

    /**
     * Earlier or later failures are logged and end the loading state, and the list keeps its current trips.
     */
    public void onRequestFailure(Throwable throwable) {
        LogUtil.e(TAG, "something went wrong", throwable);
        mAdapter.doneLoading();
    }

    public void onRequestSuccess(final TravelAdvice newTravelAdvice) {
        LogUtil.e(TAG, "add to adapter");
        // New trips added from service request
        travelAdvice = newTravelAdvice;

        // Scrolling to the top before the trips are replaced keeps the view at the start of the
        // new list.
        binding.connections.scrollToPosition(0);
        mAdapter.updateTrips(newTravelAdvice.getTrips());

        binding.offlineView.update(newTravelAdvice);
        // The new advice is persisted and also becomes the reference for the next earlier or later
        // request.
        TravelAdvicePreferences.setTravelAdvice(newTravelAdvice);
        mAdapter.doneLoading();
    }

    /**
     * Handles only the initial request. A Throwable failure stops the loader and shows the empty
     * view, while an ApiError only stops the loader.
     */
    private class TravelAdviceRequestListener extends ErrorRequestListener<TravelAdvice> {

        @Override
        public void onFailure(Throwable spiceException) {
            binding.loader.stopLoader();
            binding.emptyView.setVisibility(View.VISIBLE);
        }

        @Override
        public void onFailure(final ApiError error) {
            binding.loader.stopLoader();
        }

        @Override
        public void onRequestSuccess(final TravelAdvice travelAdvice) {
            binding.loader.stopLoader();
            // The empty view shows for a null result and for advice with no content, and it is
            // hidden otherwise.
            binding.emptyView.setVisibility(travelAdvice != null && !travelAdvice.isEmpty() ? View.GONE : View.VISIBLE);

            if (null != travelAdvice) {
                binding.offlineView.update(travelAdvice);
                TravelAdvicePreferences.setTravelAdvice(travelAdvice);
                ConnectionsActivity.this.travelAdvice = travelAdvice;

                // This is the only place the adapter is created, so mAdapter stays null until the
                // first successful load.
                mAdapter = new ConnectionsAdapter(travelAdvice.getTrips(), ConnectionsActivity.this, ConnectionsActivity.this);
                binding.connections.setAdapter(mAdapter);

                TrackerConnectionsHelper.countConnectionScreenWithDimensions(ConnectionsActivity.this, travelAdvice);
            }
        }
    }

}
