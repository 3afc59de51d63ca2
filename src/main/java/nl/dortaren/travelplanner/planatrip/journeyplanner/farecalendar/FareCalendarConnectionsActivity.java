/*
 * Shows the train connections for one fare-calendar day, split into morning, afternoon and
 * evening. The day comes from a FarePriceIndicator in the intent; without one, the indicators for
 * the saved route are fetched through InternationalService and today's is picked, and when none is
 * for today the user is sent to FareCalendarActivity instead. showPriceInformation fills the date
 * header and the day-part tabs, then opens the day part whose price equals the day's overall
 * amount. Each tab choice reaches onEvent over the event bus, starts a travel-advice request, and
 * its result replaces the list adapter and triggers a price lookup per trip.
 */
package nl.dortaren.travelplanner.planatrip.journeyplanner.farecalendar;

import android.animation.ObjectAnimator;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.github.clans.fab.FloatingActionMenu;

import hirondelle.date4j.DateTime;

import java.util.Locale;
import java.util.TimeZone;

import nl.dortaren.travelplanner.AbstractActivity;
import nl.dortaren.travelplanner.R;
import nl.dortaren.travelplanner.configuration.Preferences;
import nl.dortaren.travelplanner.configuration.TravelAdvicePreferences;
import nl.dortaren.travelplanner.customview.AnimLoaderView;
import nl.dortaren.travelplanner.domain.Station;
import nl.dortaren.travelplanner.domain.farecalendar.FarePriceIndicator;
import nl.dortaren.travelplanner.domain.travelplanner.TravelAdvice;
import nl.dortaren.travelplanner.domain.travelplanner.TravelRequest;
import nl.dortaren.travelplanner.domain.travelplanner.Trip;
import nl.dortaren.travelplanner.domain.travelplanner.TripStatus;
import nl.dortaren.travelplanner.featuretoggle.Feature;
import nl.dortaren.travelplanner.planatrip.connections.ConnectionPriceRequestListener;
import nl.dortaren.travelplanner.planatrip.connections.ConnectionsAdapter;
import nl.dortaren.travelplanner.planatrip.journeyplanner.requests.InternationalService;
import nl.dortaren.travelplanner.planatrip.journeyplanner.requests.TravelRequestService;
import nl.dortaren.travelplanner.planatrip.tripdetails.prices.requests.PartnerEnum;
import nl.dortaren.travelplanner.planatrip.tripdetails.prices.requests.PriceService;
import nl.dortaren.travelplanner.tracker.TrackerUtil;
import nl.dortaren.travelplanner.util.CustomerDimension;
import nl.dortaren.travelplanner.util.TravelAdviceUtil;
import nl.dortaren.travelplanner.util.listeners.OnFinishClickListener;
import nl.calvino.guava.StringUtil;
import nl.calvino.logger.LogUtil;

import org.greenrobot.eventbus.Subscribe;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;

/**
 * Activity to manage the connectionresults from the farecalendar
 */
public class FareCalendarConnectionsActivity extends AbstractActivity {

    /**
     * Intent extra key under which callers pass a serializable FarePriceIndicator; onCreate reads
     * it back.
     */
    public static final String INTENT_FAREINDICATOR = "fareIndicator";
    private static final String TAG = FareCalendarConnectionsActivity.class.getSimpleName();
    /**
     * Milliseconds for the list fade-out when a request starts and the fade-in when its answer is
     * shown.
     */
    private static final int DURATION = 200;

    /**
     * Replaced on each successful travel-advice answer; the sorting FAB and each price listener
     * are handed the instance current at that moment.
     */
    private ConnectionsAdapter mAdapter;

    private RecyclerView mRecyclerView;
    /**
     * The day being shown; it must be set before any day-part request, because createTravelRequest
     * and the result filter both read its date.
     */
    private FarePriceIndicator farePriceIndicator;
    private AnimLoaderView loaderView;
    private FloatingActionMenu fabMenu;
    private FareCalendarSortingFab fareCalendarSortingFab;
    /**
     * The latest travel-advice request, kept so that a newer day-part choice can cancel it.
     */
    private Subscription travelAdviceSubscription;

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_farecalendar_connections);
        setUseEventBus();

        mRecyclerView = findViewById(R.id.connections);
        mRecyclerView.setHasFixedSize(false);
        // use a linear layout manager
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(layoutManager);
        loaderView = findViewById(nl.nshispeed.R.id.loader);
        fabMenu = findViewById(R.id.fabMenu);
        fabMenu.getMenuIconView().setImageResource(R.drawable.icon_connections_filter);
        // The sorting FAB gets no adapter here; it receives one each time a travel-advice answer
        // is shown.
        fareCalendarSortingFab = new FareCalendarSortingFab(this, fabMenu);
        initToolbar();

        // Null when the activity was started without the extra; the indicators are then fetched
        // for the saved route.
        farePriceIndicator = (FarePriceIndicator)getIntent().getSerializableExtra(INTENT_FAREINDICATOR);

        if (farePriceIndicator != null) {
            showPriceInformation();
        } else {
            getFarePriceIndicators();
        }
    }

    /**
     * Returns the station's UIC code, or an empty string for a null station, so the fare request
     * still gets a non-null argument.
     */
    private String getUiCodeFromStation(Station station) {
        if (station != null) {
            return station.getUicCode();
        }

        return "";
    }

    private void getFarePriceIndicators() {
        TravelRequest travelRequest = TravelAdvicePreferences.getTravelRequest();

        // The from and to locations must be Station instances, or this cast throws
        // ClassCastException.
        String from = getUiCodeFromStation((Station) travelRequest.getFromLocation());
        String to = getUiCodeFromStation((Station) travelRequest.getToLocation());

        // Flattens the returned list, keeps only indicators with data, and gathers them back into
        // one list delivered on the main thread.
        InternationalService.createRx().getFarePrices(from, to)
                .flatMapIterable(result -> result)
                .filter(FarePriceIndicator::isDataAvailable)
                .toList()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    // Tracks whether any indicator was for today; if none was, the full calendar
                    // opens instead of an empty screen.
                    boolean matches = false;
                    for (FarePriceIndicator indicator : result) {
                        // Compares by date only in the device time zone, so an indicator for today
                        // at 00:00 matches a check made at 18:30 the same day.
                        if (indicator.getDate().isSameDayAs(DateTime.now(TimeZone.getDefault()))) {
                            farePriceIndicator = indicator;
                            showPriceInformation();
                            matches = true;
                        }
                    }
                    if (!matches) {
                        jumpToFareCalender();
                    }
                }, e -> {
                    // Errors are only logged; the screen then stays without a date header or
                    // connections.
                    LogUtil.e(TAG, "something went wrong getting farecalendar", e);
                });
    }

    /**
     * The header shows the date in the default locale with its first letter capitalised, and
     * tapping it opens the full calendar. The day-parts view must receive the indicator first,
     * because showCheapestDayPart selects a tab from the map that call fills.
     */
    private void showPriceInformation() {
        saq.id(R.id.date).text(StringUtil.upperCaseFirstCharacter(farePriceIndicator.getDate().format("WWWW D MMMM", Locale
                .getDefault())));
        saq.id(R.id.dayparts).getView(FareCalendarDayPartsView.class)
                .setFarePriceIndicator(farePriceIndicator);
        saq.id(R.id.date).clicked( view -> jumpToFareCalender());

        showCheapestDayPart();
    }

    /**
     * Opens the full calendar for the same route and travel time, then finishes this screen so
     * going back skips it.
     */
    private void jumpToFareCalender() {
        Intent i = new Intent(this, FareCalendarActivity.class);
        TravelRequest request = TravelAdvicePreferences.getTravelRequest();
        String origin = ((Station) request.getFromLocation()).getUicCode();
        String destination = ((Station) request.getToLocation()).getUicCode();
        i.putExtra("origin", origin);
        // If FareCalendarActivity is already in the task, the activities above it are cleared
        // rather than a second copy being stacked.
        i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        i.putExtra("destination", destination);
        i.putExtra("departureDate", request.getTravelTime());
        startActivity(i);
        finish();
    }

    @Override
    protected void onResume() {
        super.onResume();

        TravelRequest travelRequest = TravelAdvicePreferences.getTravelRequest();
        Station fromStation = (Station) travelRequest.getFromLocation();
        Station toStation = (Station) travelRequest.getToLocation();

        // Reports the screen view with the origin and destination UIC codes as custom dimensions 1
        // and 2.
        TrackerUtil.countScreenNameWithDimensions(
                this,
                "FareCalendarConnections",
                new CustomerDimension(1, fromStation.getUicCode()),
                new CustomerDimension(2, toStation.getUicCode()));
    }

    /**
     * Records the choice, highlights its tab and requests connections from the day part's start
     * hour onward. The list fades out and the loader runs until the listener handles the answer.
     */
    private void showDayPartConnections(DayPart dayPart) {
        TrackerUtil.INSTANCE.countEvent("FareCalendar", "SelectDayPart", dayPart.toString());
        // If this selects a different tab, the tab listener posts an event that re-enters this
        // method through onEvent for the same day part; that tab is then already selected, so the
        // nesting stops after one step.
        saq.id(R.id.dayparts).getView(FareCalendarDayPartsView.class).select(dayPart);

        TravelAdviceRequestListener travelAdviceRequestListener = new TravelAdviceRequestListener(dayPart);

        // A request still pending for an earlier day part is dropped, so its late answer can't
        // replace the list of this one.
        if (travelAdviceSubscription != null) {
            travelAdviceSubscription.unsubscribe();
        }
        travelAdviceSubscription = TravelRequestService.getTravelAdvice(createTravelRequest(farePriceIndicator, dayPart), dayPart.getInterval())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(travelAdviceRequestListener::onRequestSuccess, travelAdviceRequestListener::onRequestFailure);

        ObjectAnimator.ofFloat(mRecyclerView, "alpha", 0f).setDuration(DURATION).start();

        loaderView.startLoader();
    }

    /**
     * Builds a new request instead of editing the stored one, copying route, bicycle, high-speed
     * and transfer-time options, so the saved search stays as the user left it.
     */
    private TravelRequest createTravelRequest(FarePriceIndicator farePriceIndicator, DayPart dayPart) {
        final TravelRequest currentTravelRequest = TravelAdvicePreferences.getTravelRequest();

        TravelRequest newTravelRequest = new TravelRequest();
        newTravelRequest.setFromLocation(currentTravelRequest.getFromLocation());
        newTravelRequest.setToLocation(currentTravelRequest.getToLocation());
        newTravelRequest.setToLocation(currentTravelRequest.getToLocation());
        newTravelRequest.setBicycleCarriageRequired(currentTravelRequest.isBicycleCarriageRequired());
        newTravelRequest.setHighSpeedTrains(currentTravelRequest.isHighSpeedTrains());
        newTravelRequest.setExtraTransferTime(currentTravelRequest.getExtraTransferTime());

        int dayPartHour = dayPart.getStartHour();

        DateTime startOfDay = farePriceIndicator.getDate().getStartOfDay();
        // The arguments are years, months, days, hours, minutes, seconds and nanoseconds, so a
        // start hour of 18 gives 18:00 on the indicator's day; Spillover carries an hour past
        // midnight into the next date.
        newTravelRequest.setTravelTime(startOfDay.plus(0, 0, 0, dayPartHour, 0, 0, 0, DateTime.DayOverflow.Spillover));
        return newTravelRequest;
    }

    /**
     * Does nothing when the PLANNER_BOOKER feature is supported. Otherwise each trip without a
     * price that is neither cancelled nor change-not-possible gets its own lookup, and its
     * listener works on the adapter and list current at this call.
     */
    private void enrichTripWithPrice(TravelAdvice travelAdvice, boolean enableFabMenu) {
        if (Preferences.isFeatureSupported(Feature.PLANNER_BOOKER)) {
            return;
        }

        if (travelAdvice != null) {
            for (Trip trip : travelAdvice.getTrips()) {
                if (trip.getPriceResponse() == null && !(TripStatus.CANCELLED == trip.getStatus()
                        || TripStatus.CHANGE_NOT_POSSIBLE == trip.getStatus())) {
                    ConnectionPriceRequestListener connectionPriceRequestListener = new ConnectionPriceRequestListener(
                            mAdapter, mRecyclerView, travelAdvice, trip, enableFabMenu);

                    // Handles the result on the main thread
                    PriceService.getPrice(trip, PartnerEnum.NSAPP_OVERVIEW)
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(connectionPriceRequestListener::onRequestSuccess, (error) -> {
                                // A failed lookup is only logged, and that trip stays without a
                                // price.
                                LogUtil.e(TAG, "error while retrieving fare calendar", error);
                            });
                }
            }
        }
    }

    /**
     * Receives the tab choices that FareCalendarDayPartsView posts.
     */
    @Subscribe
    public void onEvent(FareCalendarDayPartSelectedEvent dayPartSelectedEvent) {
        showDayPartConnections(dayPartSelectedEvent.getDayPart());
    }

    //
    // Implementation of the selecting the cheapest daypart
    //

    private void showCheapestDayPart() {
        // Periods 0, 1 and 2 are morning, afternoon and evening, in the same order the tabs are
        // built. The first day part whose amount equals the day's amount as a float wins; for
        // example, amounts absent, 39 and 29 with a day amount of 29 pick the evening. Morning is
        // the fallback. At least three periods are needed, and the day's amount must be present
        // whenever a period's amount is.
        if (farePriceIndicator.getPeriods().get(0).getAmount().isPresent() && farePriceIndicator.getPeriods().get(0).getAmount().get()
                .floatValue() == farePriceIndicator.getAmount().get().floatValue()) {
            showDayPartConnections(DayPart.MORNING);
        } else if (farePriceIndicator.getPeriods().get(1).getAmount().isPresent() && farePriceIndicator.getPeriods().get(1).getAmount().get()
                .floatValue() == farePriceIndicator.getAmount().get().floatValue()) {
            showDayPartConnections(DayPart.AFTERNOON);
        } else if (farePriceIndicator.getPeriods().get(2).getAmount().isPresent() && farePriceIndicator.getPeriods().get(2).getAmount().get()
                .floatValue() == farePriceIndicator.getAmount().get().floatValue()) {
            showDayPartConnections(DayPart.EVENING);
        } else {
            showDayPartConnections(DayPart.MORNING);
        }
    }

    protected void initToolbar() {
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // Cleared so the toolbar shows no title; the date header carries the day instead.
        setTitle("");

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setHomeAsUpIndicator(R.drawable.ic_arrow_white_24dp);
            actionBar.setDisplayHomeAsUpEnabled(true);
            // The up arrow finishes the activity through OnFinishClickListener.
            toolbar.setNavigationOnClickListener(new OnFinishClickListener(this));
        }
    }

    /**
     * Bound to the day part that was requested, so the result filter uses that part's times even
     * if the user switches tabs meanwhile.
     */
    private class TravelAdviceRequestListener {
        private DayPart dayPart;

        public TravelAdviceRequestListener(DayPart dayPart) {
            super();
            this.dayPart = dayPart;
        }

        public void onRequestFailure(Throwable error) {
            // On failure the error view is shown, and the list stays faded out because its alpha
            // is not restored.
            loaderView.stopLoader();

            saq.id(R.id.errorView).visible();
        }

        public void onRequestSuccess(final TravelAdvice response) {
            loaderView.stopLoader();

            // Connections fade in delay
            loaderView.postDelayed(() -> {
                ObjectAnimator.ofFloat(mRecyclerView, "alpha", 1f).setDuration(DURATION).start();
                // The error view is shown for a null or empty answer and hidden otherwise.
                saq.id(R.id.errorView).visibleOrGone((response == null || response.isEmpty()));

                if (response != null) {
                    // The cutoff is the start of the day plus the day part's start hour and its
                    // interval in minutes; for example, an hour of 6 with an interval of 30 gives
                    // 06:30.
                    TravelAdviceUtil.filterTripsBeforeDate(response, farePriceIndicator.getDate().getStartOfDay().plus(0, 0, 0, dayPart.getStartHour(), dayPart.getInterval(), 0, 0, DateTime.DayOverflow.Spillover));
                    // Zero is passed when the day has no overall amount.
                    Float amount = farePriceIndicator.getAmount().isPresent() ? farePriceIndicator.getAmount().get() : 0f;
                    mAdapter = new ConnectionsAdapter(response.getTrips(), FareCalendarConnectionsActivity.this, false, true, amount, true);
                    // The sorting FAB gets the new adapter before the list shows it, so sorting
                    // acts on the trips on screen.
                    fareCalendarSortingFab.setAdapter(mAdapter);
                    mRecyclerView.setAdapter(mAdapter);

                    // Called after mAdapter is replaced, because each price listener is built with
                    // the adapter current at this point.
                    enrichTripWithPrice(response, false);
                }
            }, 1000);
        }
    }
}
