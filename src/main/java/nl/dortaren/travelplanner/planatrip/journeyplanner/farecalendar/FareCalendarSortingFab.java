/*
 * Adds three mini buttons to a floating action menu to sort connections by date, price or
 * duration. Each button stores its choice through TravelAdvicePreferences, asks the connections
 * adapter to re-sort if one has been set, and closes the menu with animation. The adapter can be
 * attached after construction through setAdapter.
 */
package nl.dortaren.travelplanner.planatrip.journeyplanner.farecalendar;

import android.content.Context;

import com.github.clans.fab.FloatingActionButton;
import com.github.clans.fab.FloatingActionMenu;

import nl.dortaren.travelplanner.InternationalApplication;
import nl.dortaren.travelplanner.R;
import nl.dortaren.travelplanner.configuration.TravelAdvicePreferences;
import nl.dortaren.travelplanner.planatrip.connections.ConnectionsAdapter;

public class FareCalendarSortingFab {

    /**
     * Null until setAdapter is called; clicks before then only store the order.
     */
    private ConnectionsAdapter adapter;

    public void setAdapter(ConnectionsAdapter adapter) {
        this.adapter = adapter;
    }

    public FareCalendarSortingFab(final Context context, final FloatingActionMenu fabMenu) {
        FloatingActionButton sortDate = new FloatingActionButton(context);
        sortDate.setButtonSize(FloatingActionButton.SIZE_MINI);
        // Labels are read from the application context, not from the context passed in.
        sortDate.setLabelText(InternationalApplication.getAppContext().getString(R.string.tripdetails_fab_dateSorting));
        sortDate.setImageResource(R.drawable.ic_fab_filter_chrono);
        sortDate.setColorNormalResId(R.color.ns_pink);
        // Fixed ids let each button be found later by id.
        sortDate.setId(R.id.farecalendar_sort_date);
        fabMenu.addMenuButton(sortDate);
        sortDate.setOnClickListener(view -> {
            // The order is stored before sort() is called, so anything that reads the stored order
            // during sorting sees the new value.
            TravelAdvicePreferences.setConnectionsSortOrder(FareCalendarSortOrder.DATE);
            if (adapter != null) {
                adapter.sort();
            }
            // close(true) animates the menu shut after every choice, whether or not an adapter was
            // set.
            fabMenu.close(true);
        });
        FloatingActionButton sortPrice = new FloatingActionButton(context);
        sortPrice.setButtonSize(FloatingActionButton.SIZE_MINI);
        sortPrice.setLabelText(InternationalApplication.getAppContext().getString(R.string.tripdetails_fab_priceSorting));
        sortPrice.setColorNormalResId(R.color.ns_pink);
        sortPrice.setImageResource(R.drawable.ic_fab_filter_price);
        sortPrice.setId(R.id.farecalendar_sort_price);
        fabMenu.addMenuButton(sortPrice);
        sortPrice.setOnClickListener(view -> {
            TravelAdvicePreferences.setConnectionsSortOrder(FareCalendarSortOrder.PRICE);
            if (adapter != null) {
                adapter.sort();
            }
            fabMenu.close(true);
        });
        FloatingActionButton sortDuration = new FloatingActionButton(context);
        sortDuration.setButtonSize(FloatingActionButton.SIZE_MINI);
        sortDuration.setLabelText(InternationalApplication.getAppContext().getString(R.string.tripdetails_fab_durationSorting));
        sortDuration.setColorNormalResId(R.color.ns_pink);
        sortDuration.setImageResource(R.drawable.ic_fab_filter_fast);
        sortDuration.setId(R.id.farecalendar_sort_duration);
        fabMenu.addMenuButton(sortDuration);
        sortDuration.setOnClickListener(view -> {
            TravelAdvicePreferences.setConnectionsSortOrder(FareCalendarSortOrder.DURATION);
            if (adapter != null) {
                adapter.sort();
            }
            fabMenu.close(true);
        });
    }


}
