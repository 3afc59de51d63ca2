/*
 * One page of the departure times screen: a swipe-to-refresh list of arrivals or departures. A
 * swipe asks the reload listener to fetch new data and turns the spinner on, while update shows a
 * new list and stopRefreshing covers failures. The reload listener is kept per page and is set by
 * the caller.
 */
package nl.dortaren.travelplanner.departuretimes;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.LinearLayoutManager;

import java.util.List;

import nl.dortaren.travelplanner.databinding.ViewDeparturetimesDeparturetimesBinding;
import nl.dortaren.travelplanner.domain.Station;
import nl.dortaren.travelplanner.domain.departuretimes.DepartureArrival;

public class DepartureTimesView extends FrameLayout {

    private ViewDeparturetimesDeparturetimesBinding binding;

    private DepartureTimesReloadListener departureTimesReloadListener;

    public DepartureTimesView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        initLayout(context, attrs);
    }

    public DepartureTimesView(final Context context) {
        super(context);
        initLayout(context, null);
    }

    private void initLayout(final Context context, final AttributeSet attrs) {
        LayoutInflater layoutInflater = LayoutInflater.from(context);
        binding = ViewDeparturetimesDeparturetimesBinding.inflate(layoutInflater, this, true);

        // Rows can change size, so the list does not assume a fixed size.
        binding.arrivals.setHasFixedSize(false);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(context);
        binding.arrivals.setLayoutManager(mLayoutManager);

        // The reload listener must be set before the first swipe. The spinner stays on until
        // update() delivers a new list or a failed reload calls stopRefreshing().
        binding.swipeRefreshLayout.setOnRefreshListener(() -> {
            departureTimesReloadListener.onDepartureTimesReloadEvent();
            binding.swipeRefreshLayout.setRefreshing(true);
        });
    }

    public void update(List<DepartureArrival> departures, Station station) {
        // Each update builds a fresh adapter over the given list rather than changing the current
        // one.
        DepartureAdapter adapter = new DepartureAdapter(departures, getContext(), station);
        binding.arrivals.setAdapter(adapter);
        // Ends the spinner started by a swipe reload.
        binding.swipeRefreshLayout.setRefreshing(false);
    }

    /**
     * Stops the refresh spinner and keeps the list shown.
     */
    public void stopRefreshing() {
        binding.swipeRefreshLayout.setRefreshing(false);
    }

    public void setDepartureTimesReloadListener(DepartureTimesReloadListener departureTimesReloadListener) {
        this.departureTimesReloadListener = departureTimesReloadListener;
    }

    /**
     * Package-private, so only classes in this package can implement it.
     */
    interface DepartureTimesReloadListener {

        void onDepartureTimesReloadEvent();

    }
}
