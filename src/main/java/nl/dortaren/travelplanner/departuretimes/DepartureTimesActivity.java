/*
 * Runs the departure and arrival times screen: a header with station, date and tabs sits above a
 * pager with one page for departures and one for arrivals. On resume it opens the station picker
 * until a station is chosen or the picker is cancelled. A chosen station, a picked date, or a
 * swipe reload each fetch both lists, and the results are posted to the matching page on the main
 * thread.
 */
package nl.dortaren.travelplanner.departuretimes;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.google.android.material.tabs.TabLayout;

import hirondelle.date4j.DateTime;

import java.util.TimeZone;

import nl.dortaren.travelplanner.AbstractActivity;
import nl.dortaren.travelplanner.customview.DateTimePicker;
import nl.dortaren.travelplanner.databinding.ActivityDeparturetimesBinding;
import nl.dortaren.travelplanner.departuretimes.requests.DepartureArrivalTimesService;
import nl.dortaren.travelplanner.domain.Station;
import nl.dortaren.travelplanner.planatrip.journeyplanner.stationpicker.StationPickerActivity;
import nl.dortaren.travelplanner.tracker.TrackerUtil;
import nl.calvino.components.R;
import nl.calvino.guava.Optional;

import rx.android.schedulers.AndroidSchedulers;

public class DepartureTimesActivity extends AbstractActivity implements DateTimePicker.DateTimeListener, DepartureTimesView.DepartureTimesReloadListener {

    private ActivityDeparturetimesBinding binding;

    private DepartureTimesViewPagerAdapter departureTimesViewPagerAdapter;

    private Station station;
    /**
     * Defaults to the current time in the device's time zone until a date is picked.
     */
    private DateTime dateTime = DateTime.now(TimeZone.getDefault());
    /**
     * Set when the picker returns without a result, so that onResume, which runs after
     * onActivityResult, does not open the picker again.
     */
    private boolean allreadyOpenedStationPicker = false;

    public static Intent getStartIntent(final Context context) {
        Intent intent = new Intent(context, DepartureTimesActivity.class);
        // Brings an existing instance of this screen to the front instead of stacking a new one.
        intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = ActivityDeparturetimesBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        initToolbar(R.string.sidemenu_departureTimes);

        departureTimesViewPagerAdapter = new DepartureTimesViewPagerAdapter(this);
        // Swipe reloads on either page reach this activity through onDepartureTimesReloadEvent.
        departureTimesViewPagerAdapter.setRefreshListener(this);
        binding.viewPager.setAdapter(departureTimesViewPagerAdapter);
        // The two listeners keep the pager and the header tabs in sync both ways: a swipe selects
        // the tab and a tab tap moves the pager.
        binding.viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(binding.departureTimesHeader.getTabLayout()));
        binding.departureTimesHeader.getTabLayout().addOnTabSelectedListener(new TabLayout.ViewPagerOnTabSelectedListener(binding.viewPager));
        binding.departureTimesHeader.setDateTimeListener(this);
    }

    @Override
    public void onResume() {
        super.onResume();

        TrackerUtil.countScreenName(this, "DepartureTimes");

        // Runs on every resume, so the picker reopens each time the screen returns with no
        // station, unless it was already cancelled once.
        checkIfStationPickerShouldBeOpened();
    }

    private void checkIfStationPickerShouldBeOpened() {
        if(station == null && !allreadyOpenedStationPicker){
            Intent intent = new Intent(this, StationPickerActivity.class);
            // Request code Station.LOCATION must match the check in onActivityResult.
            startActivityForResult(intent, Station.LOCATION);
        }
    }

    private void retrieveDepartureTimes() {
        // The listener is tied to the departures page; the request is sent only once a station is
        // set.
        DepartureTimesReceivedListener listener = new DepartureTimesReceivedListener(departureTimesViewPagerAdapter.getDepartureTimesView(), station);
        if (station != null) {
            DepartureArrivalTimesService.getDepartureTimes(station.getUicCode(), Optional.fromNullable(dateTime))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(listener::onRequestSuccess, listener::onRequestFailure);
        }
    }

    private void retrieveArrivalTimes() {
        DepartureTimesReceivedListener listener = new DepartureTimesReceivedListener(departureTimesViewPagerAdapter.getArrivalTimesView(), station);
        // This request is sent even without a station, using an empty code in that case.
        DepartureArrivalTimesService.getArrivalTimes(station != null ? station.getUicCode() : "", Optional.fromNullable(dateTime))
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(listener::onRequestSuccess, listener::onRequestFailure);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == Station.LOCATION) {
            if (resultCode == RESULT_OK) {
                try {
                    // Any exception while reading the result, updating the header or starting the
                    // requests is caught below and logged, and the screen stays as it was.
                    station = (Station) data.getSerializableExtra("location");
                    binding.departureTimesHeader.update(station.getName(), dateTime);
                    retrieveDepartureTimes();
                    retrieveArrivalTimes();
                } catch(Throwable e){
                    Log.e(DepartureTimesActivity.class.getSimpleName(), e.toString());
                }

            } else {
                // Any result other than OK counts as a cancel and stops the picker from reopening
                // on resume.
                allreadyOpenedStationPicker = true;
            }
        }
    }

    @Override
    public void onDepartureTimesReloadEvent() {
        // A reload from either page refreshes both lists.
        retrieveArrivalTimes();
        retrieveDepartureTimes();
    }

    @Override
    public void onDateTimeSelectedEvent(DateTimePicker.DateTimeSelectedEvent selectedDateTimeEvent) {
        // Calls get() on the selected value, so the event must carry a date; the date is stored
        // even when no station is set.
        dateTime = (DateTime) selectedDateTimeEvent.getSelectedDateTime().get();

        // Without a station the new date is only kept, and it is used once a station is picked.
        if (station == null)
            return;

        binding.departureTimesHeader.update(station.getName(), dateTime);
        retrieveDepartureTimes();
        retrieveArrivalTimes();
    }
}
