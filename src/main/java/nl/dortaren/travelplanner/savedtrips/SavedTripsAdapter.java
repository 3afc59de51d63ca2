/*
 * RecyclerView adapter that shows saved trips, one SavedTripView per row. update() replaces the
 * whole list and redraws every row; binding passes the refresh listener to the row, fills it with
 * the trip, and on the first row shows an onboarding tooltip about the trip menu.
 */
package nl.dortaren.travelplanner.savedtrips;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.appenguin.onboarding.AbsoluteToolTipView;
import com.appenguin.onboarding.OnboardingTracker;
import com.appenguin.onboarding.ToolTip;

import java.util.ArrayList;
import java.util.List;

import nl.dortaren.travelplanner.InternationalApplication;
import nl.dortaren.travelplanner.domain.travelplanner.Trip;
import nl.calvino.components.R;

public class SavedTripsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final OnRefreshSavedTripsListener onRefreshSavedTripsListener;

    /**
     * Filled only by update(); addAll copies the element references, so later changes to the
     * caller's list show only after the next update().
     */
    private final List<Trip> trips = new ArrayList<>();

    public SavedTripsAdapter(OnRefreshSavedTripsListener onRefreshSavedTripsListener) {
        this.onRefreshSavedTripsListener = onRefreshSavedTripsListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // There is a single view type, so every row is a new SavedTripView.
        return new ViewHolderSavedTrip(new SavedTripView(parent.getContext()));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Trip trip = getItem(position);
        ViewHolderSavedTrip viewHolderSavedTrip = (ViewHolderSavedTrip) holder;
        // Set before update(), because update() passes the listener on to the row's menu click
        // listener.
        viewHolderSavedTrip.savedTrip.setOnRefreshSavedTripsListener(onRefreshSavedTripsListener);
        viewHolderSavedTrip.savedTrip.update(trip);
        viewHolderSavedTrip.setPosition(position);
    }

    @Override
    public int getItemCount() {
        return trips.size();
    }

    private Trip getItem(int position) {
        return trips.get(position);
    }

    public void update(List<Trip> savedTripsSortedOnDate) {
        trips.clear();
        trips.addAll(savedTripsSortedOnDate);
        // Rebinds all rows, since the old and new lists are not compared.
        notifyDataSetChanged();
    }

    public static class ViewHolderSavedTrip extends RecyclerView.ViewHolder {

        private final SavedTripView savedTrip;

        public ViewHolderSavedTrip(View itemView) {
            super(itemView);
            savedTrip = (SavedTripView) itemView;
        }

        public void setPosition(int position) {
            // Only the first row gets the tooltip; it is placed below its anchor with a 5 dp
            // pointer margin, and its showing is tracked under the key "saved_trips".
            if (position == 0) {
                AbsoluteToolTipView tooltip = savedTrip.findViewById(nl.dortaren.travelplanner.R.id.tooltip);
                tooltip.showToolTipWithTracker(
                        new OnboardingTracker(InternationalApplication.getAppContext(), "saved_trips").withLastShow(2).build(),
                        new ToolTip()
                                .withText(nl.calvino.components.R.string.tooltip_savedTripsMenu)
                                .withVerticalPosition(ToolTip.VerticalPosition.BELOW)
                                .withPointerMarginInDp(5));
            }

        }
    }
}
