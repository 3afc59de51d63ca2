/*
 * Inflates a bound layout holding a station list and a header, and fills the list with nearby
 * stations each time setStations is called.
 */
package nl.dortaren.travelplanner.planatrip.journeyplanner.stationpicker;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import java.util.List;

import nl.dortaren.travelplanner.databinding.ViewPlanatripNearbystationsBinding;
import nl.dortaren.travelplanner.domain.Station;

public class NearbyStationsView extends FrameLayout {

    private ViewPlanatripNearbystationsBinding binding;
    private StationAdapter.StationEventListener onRefreshListener;

    public NearbyStationsView(final Context context) {
        super(context);

        initLayout(context, null);
    }

    public NearbyStationsView(final Context context, final AttributeSet attrs) {
        super(context, attrs);

        initLayout(context, attrs);
    }

    private void initLayout(final Context context, final AttributeSet attrs) {
        LayoutInflater layoutInflater = LayoutInflater.from(context);
        binding = ViewPlanatripNearbystationsBinding.inflate(layoutInflater, this, true);
    }

    public void setStations(List<Station> stations) {
        StationAdapter adapter = new StationAdapter(getContext(), stations, StationViewTypes.NEARBY_LOCATIONS, onRefreshListener);
        binding.stations.setAdapter(adapter);
        // The header shows only when there is at least one station; an empty list leaves an empty
        // adapter with no header.
        binding.header.setVisibility(stations.isEmpty() ? View.GONE : View.VISIBLE);
    }

    /**
     * Takes effect only for adapters built afterwards, since setStations passes the listener into
     * each new StationAdapter.
     */
    public void setRefreshListener(StationAdapter.StationEventListener onRefreshListener) {
        this.onRefreshListener = onRefreshListener;
    }
}
