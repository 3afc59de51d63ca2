/*
 * Shows a divider with the dates of two neighbouring trips when they fall on different days, and
 * hides it otherwise. The stored travel request decides whether departure or arrival times are
 * compared.
 */
package nl.dortaren.travelplanner.planatrip.connections;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import hirondelle.date4j.DateTime;

import java.util.Locale;

import nl.dortaren.travelplanner.configuration.TravelAdvicePreferences;
import nl.dortaren.travelplanner.databinding.ViewConnectionDayseperatorBinding;
import nl.dortaren.travelplanner.domain.travelplanner.DepartureArrival;
import nl.dortaren.travelplanner.domain.travelplanner.TravelRequest;
import nl.dortaren.travelplanner.domain.travelplanner.Trip;

public class DaySeperatorView extends FrameLayout {

    private ViewConnectionDayseperatorBinding binding;

    public DaySeperatorView(Context context) {
        super(context);
        initLayout(context, null);
    }

    public DaySeperatorView(Context context, AttributeSet attr) {
        super(context, attr);
        initLayout(context, attr);
    }

    private void initLayout(Context context, AttributeSet attrs) {
        binding = ViewConnectionDayseperatorBinding.inflate(LayoutInflater.from(context), this, true);
    }

    /**
     * previousTrip is the trip shown just above; ConnectionsAdapter passes null for the first trip
     * row.
     */
    public void update(Trip previousTrip, Trip currentTrip) {
        // With no trip above, there is no day change to mark.
        if(previousTrip == null) {
            binding.rootView.setVisibility(GONE);
            return;
        }

        TravelRequest travelRequest = TravelAdvicePreferences.getTravelRequest();
        // For a departure search the first legs' departure times are compared; otherwise the last
        // legs' arrival times are compared. Actual times are used when present.
        boolean isDeparture = travelRequest.getDepartureArrival() == DepartureArrival.DEPARTURE;

        DateTime previousTripDate = isDeparture ? previousTrip.getFirstLeg().getDepartureTimeActualIfExistsOtherwisePlanned() : previousTrip.getLastLeg().getArrivalTimeActualIfExistsOtherwisePlanned();
        DateTime currentTripDate = isDeparture ? currentTrip.getFirstLeg().getDepartureTimeActualIfExistsOtherwisePlanned() : currentTrip.getLastLeg().getArrivalTimeActualIfExistsOtherwisePlanned();

        boolean isSameDay = previousTripDate.isSameDayAs(currentTripDate);
        // Example: a trip at 23:50 followed by one at 00:10 the next day shows the divider with
        // both dates. Two trips on the same day hide it.
        if (!isSameDay) {
            // The pattern gives the full weekday name, the day of the month and the full month
            // name in the device locale. The labels are only rewritten when the divider becomes
            // visible.
            binding.yesterday.text(previousTripDate.format("WWWW D MMMM", Locale.getDefault()));
            binding.today.text(currentTripDate.format("WWWW D MMMM", Locale.getDefault()));
        }

        binding.rootView.setVisibility(isSameDay ? GONE : VISIBLE);
    }

}
