/*
 * Hosts the saved-trips list. On creation it counts a screen view, purges old trips, fills a
 * RecyclerView from storage sorted by date and starts a background refresh of every trip;
 * pull-to-refresh triggers the same refresh. While attached to a window it listens on the EventBus
 * for update events and then rereads storage into the adapter. An empty-state view is shown
 * whenever the adapter holds no items.
 */
package nl.dortaren.travelplanner.savedtrips;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import java.util.List;

import nl.dortaren.travelplanner.R;
import nl.dortaren.travelplanner.domain.travelplanner.Trip;
import nl.dortaren.travelplanner.planatrip.journeyplanner.stationpicker.UpdateEvent;
import nl.dortaren.travelplanner.services.TripService;
import nl.dortaren.travelplanner.tracker.TrackerUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SavedTripsView extends FrameLayout {

    private TripService tripService;
    /**
     * Latest snapshot read from storage, replaced on each reload.
     */
    private List<Trip> savedTripsSortedOnDate;
    private SavedTripsAdapter savedTripsAdapter;
    private RecyclerView recyclerView;
    private SwipeRefreshLayout swipeRefreshLayout;


    public SavedTripsView(Context context) {
        super(context);
        initLayout(context);
    }

    public SavedTripsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initLayout(context);
    }


    /**
     * The view must be created with an Activity context, because the screen counter below casts
     * the context to Activity and any other context throws ClassCastException.
     */
    private void initLayout(final Context context) {
        // Inflate main view.
        View.inflate(context, R.layout.activity_savedtrips, this);

        tripService = new TripService();

        recyclerView = this.findViewById(R.id.savedTrips);
        recyclerView.setHasFixedSize(false);
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(context);
        swipeRefreshLayout = this.findViewById(R.id.swipeRefreshLayout);

        recyclerView.setLayoutManager(layoutManager);
        swipeRefreshLayout.setOnRefreshListener(this::reloadSavedTrips);

        // Count tracker:
        TrackerUtil.countScreenName((Activity)context, "SavedTrips");

        // Remove old trips:
        tripService.removeOldSavedTrips();

        savedTripsSortedOnDate = tripService.getSavedTripsSortedOnDate();
        // The adapter's callback posts no event; it calls onEvent directly to rerun the same list
        // and empty-state refresh.
        savedTripsAdapter = new SavedTripsAdapter(() -> onEvent(UpdateEvent.getInstance()));
        savedTripsAdapter.update(savedTripsSortedOnDate);
        recyclerView.setAdapter(savedTripsAdapter);
        // Runs after setAdapter so the empty state matches the freshly loaded list.
        updateEmptyStateVisibility();

        // Starts the network refresh at once. Replies arrive later as update events and reach
        // onEvent only once this view is attached and registered.
        reloadSavedTrips();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Registration follows window attachment, so updates posted while the view is detached are
        // not delivered to it.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Delivered on the main thread because it changes views.
     */
    @Subscribe (threadMode = ThreadMode.MAIN)
    public void onEvent(final UpdateEvent updateEvent) {
        savedTripsAdapter.update(tripService.getSavedTripsSortedOnDate());
        recyclerView.setAdapter(savedTripsAdapter);
        updateEmptyStateVisibility();
    }

    private void updateEmptyStateVisibility() {
        // Reads the adapter count rather than the list, so the empty state follows what the
        // adapter holds.
        findViewById(R.id.emptyState)
            .setVisibility(savedTripsAdapter.getItemCount() == 0 ? View.VISIBLE : View.GONE);
    }


    private void reloadSavedTrips() {
        // Rereads storage each time, so a pull-to-refresh includes trips saved after the view was
        // built.
        savedTripsSortedOnDate = tripService.getSavedTripsSortedOnDate();
        new SavedTripsReloader(swipeRefreshLayout).reloadSavedTrips(savedTripsSortedOnDate);
    }
}
