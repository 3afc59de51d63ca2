/*
 * Header for the departure times screen: it shows the chosen station and date, holds the departure
 * and arrival tabs, and opens a date-time picker when the date is tapped. The picker's listener is
 * the one given through setDateTimeListener, which must be called before the first tap, and
 * getTabLayout exposes the tabs so the screen can link them to its pager.
 */
package nl.dortaren.travelplanner.departuretimes;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.IdRes;

import com.google.android.material.tabs.TabLayout;

import hirondelle.date4j.DateTime;

import nl.dortaren.travelplanner.configuration.TravelAdvicePreferences;
import nl.dortaren.travelplanner.customview.DateTimePicker;
import nl.dortaren.travelplanner.databinding.ViewDeparturetimesHeaderBinding;
import nl.dortaren.travelplanner.domain.travelplanner.DepartureArrival;
import nl.dortaren.travelplanner.domain.travelplanner.TravelRequest;
import nl.dortaren.travelplanner.util.DateUtil;
import nl.calvino.components.R;
import nl.calvino.guava.Optional;

public class DepartureTimesHeaderView extends FrameLayout {

    private ViewDeparturetimesHeaderBinding binding;

    private DateTimePicker.DateTimeListener dateTimeListener;

    public DepartureTimesHeaderView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        initLayout(context, attrs);
    }

    public DepartureTimesHeaderView(final Context context) {
        super(context);
        initLayout(context, null);
    }

    private void initLayout(final Context context, final AttributeSet attrs) {
        LayoutInflater layoutInflater = LayoutInflater.from(context);
        // The binding is inflated into this view and attached to it, so the header's content lives
        // inside this FrameLayout.
        binding = ViewDeparturetimesHeaderBinding.inflate(layoutInflater, this, true);

        // Tab order matters: the departure tab is index 0 and the arrival tab is index 1, which
        // matches the ids set just below.
        binding.tabLayout.addTab(binding.tabLayout.newTab()
                .setText(R.string.departuretimes_departure)
                .setContentDescription(R.string.cd_departuretimes_departure));
        binding.tabLayout.addTab(binding.tabLayout.newTab()
                .setText(R.string.departuretimes_arrival)
                .setContentDescription(R.string.cd_departuretimes_arrival));
        // Fixed ids are given to the tab views so each tab can be found by id.
        setTabId(0, nl.dortaren.travelplanner.R.id.departure_times_tab_departures);
        setTabId(1, nl.dortaren.travelplanner.R.id.departure_times_tab_arrivals);

        binding.datePicker.setOnClickListener(onTravelTimeClickListener);
    }

    private void setTabId(int indexOfTab, @IdRes int id) {
        // The TabLayout's first child holds the tab views, so indexOfTab must be less than the
        // number of tabs added.
        ViewGroup firstLayer = (ViewGroup) binding.tabLayout.getChildAt(0);
        View tabOne = firstLayer.getChildAt(indexOfTab);
        tabOne.setId(id);
    }

    public void update(String station, DateTime dateTime) {
        binding.station.setText(station);
        // The date is formatted with this pattern through the app's own translation helper before
        // it is shown.
        binding.datePicker.text(DateUtil.formatUsingCustomTranslations(dateTime, "hh:mm |-| WWW DD MMM YYYY"));
    }

    private final OnClickListener onTravelTimeClickListener = new OnClickListener() {
        @Override
        public void onClick(View view) {
            // The picker's mode and start time come from the stored travel request, not from the
            // date shown in this header.
            TravelRequest travelRequest = TravelAdvicePreferences.getTravelRequest();
            DateTimePicker dateTimePicker = DateTimePicker.newInstance(null,
                Optional.of(travelRequest.getDepartureArrival() == DepartureArrival.ARRIVAL ? DateTimePicker.Option.AANKOMST : DateTimePicker.Option.VERTREK),
                Optional.of(travelRequest.getTravelTime()));
            // The listener is read at tap time, so it is null if setDateTimeListener has not yet
            // been called.
            dateTimePicker.setDateTimeListener(dateTimeListener);
            // The context is cast to Activity, so this view must be created with an Activity
            // context.
            dateTimePicker.show(((Activity)getContext()).getFragmentManager(), "dateTimePicker");
        }
    };

    public TabLayout getTabLayout() {
        return binding.tabLayout;
    }

    public void setDateTimeListener(DateTimePicker.DateTimeListener dateTimeListener){
        this.dateTimeListener = dateTimeListener;
    }
}
