/*
 * Shows the stored request's travel date and time and whether it is a departure or an arrival
 * time. The NOW button overwrites the stored time with the current time, sets it to departure,
 * saves it and refreshes the view. resetTravelTimeIfNeeded moves a stale stored time forward to
 * now without refreshing the view, so a caller should call update() afterwards.
 */
package nl.dortaren.travelplanner.planatrip.journeyplanner;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import hirondelle.date4j.DateTime;

import java.util.Locale;
import java.util.TimeZone;

import nl.dortaren.travelplanner.configuration.TravelAdvicePreferences;
import nl.dortaren.travelplanner.databinding.ViewPlanatripTraveltimeBinding;
import nl.dortaren.travelplanner.domain.travelplanner.DepartureArrival;
import nl.dortaren.travelplanner.domain.travelplanner.TravelRequest;
import nl.calvino.components.R;
import nl.calvino.guava.StringUtil;

/**
 * Displays the date and time. Clicking the NOW button will reset the date and time.
 */
public class TravelTimeView extends FrameLayout {

    private ViewPlanatripTraveltimeBinding binding;

    public TravelTimeView(final Context context) {
        super(context);
        initLayout(context, null);
    }

    public TravelTimeView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        initLayout(context, attrs);
    }

    private void initLayout(final Context context, final AttributeSet attrs) {
        LayoutInflater layoutInflater = LayoutInflater.from(context);
        binding = ViewPlanatripTraveltimeBinding.inflate(layoutInflater, this, true);
        binding.now.setOnClickListener(new onResetTravelTimeClickListener());
        if (!isInEditMode()) { // cannot edit value when running in UI editor
            update();
        }
    }

    public void update() {
        final TravelRequest travelRequest = TravelAdvicePreferences.getTravelRequest();

        // Formats in the default locale as weekday, day, month name and year, and capitalizes the
        // first character because some locales give lowercase day names. The time is appended
        // after the localized "at" word in the "hh:mm" pattern.
        StringBuilder travelTime = new StringBuilder(StringUtil.upperCaseFirstCharacter(travelRequest.getTravelTime().format("WWW DD MMMM YYYY", Locale.getDefault())));
        travelTime.append(" ").append(getContext().getString(R.string.journeyplanner_at)).append(" ").append(StringUtil.upperCaseFirstCharacter(travelRequest.getTravelTime().format("hh:mm", Locale.getDefault())));

        binding.travelTime.text(travelTime.toString());
        binding.arrivalDeparture.text(getContext().getString(travelRequest.getDepartureArrival().getStringResource()));
    }

    // Create click listener to refresh travel time.
    private class onResetTravelTimeClickListener implements View.OnClickListener {

        @Override
        public void onClick(View view) {
            final TravelRequest travelRequest = TravelAdvicePreferences.getTravelRequest();
            // Sets the current time in the device time zone and switches to departure. Both are
            // saved together so the stored request and the view stay consistent.
            travelRequest.setTravelTime(DateTime.now(TimeZone.getDefault()));
            travelRequest.setDepartureArrival(DepartureArrival.DEPARTURE);

            TravelAdvicePreferences.setTravelRequest(travelRequest);

            update();
        }
    }

    /**
     * Automatically resets Travel Time to current time
     * if the old time was more than 2 hours ago
     */
    public void resetTravelTimeIfNeeded() {
        final TravelRequest travelRequest = TravelAdvicePreferences.getTravelRequest();
        DateTime now = DateTime.now(TimeZone.getDefault());
        // Subtracts two hours with Spillover, so the result rolls back across midnight, for
        // example 01:00 becomes 23:00 the previous day.
        DateTime twoHoursAgo = now.minus(0,0,0,2,0,0,0, DateTime.DayOverflow.Spillover);
        // Example: at 14:00, a stored 11:30 is older than 12:00 and is reset to 14:00, while 12:00
        // or 12:30 is kept. Only the time changes here; departure or arrival is left as it was.
        if (twoHoursAgo.gt(travelRequest.getTravelTime())) {
            travelRequest.setTravelTime(now);
            TravelAdvicePreferences.setTravelRequest(travelRequest);
        }
    }
}
