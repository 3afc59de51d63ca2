/*
 * A list row that shows one saved trip: its date, departure and arrival times with delays, the
 * route, and a switch for journey notifications. update() rebinds the row to a trip; it wires the
 * menu icon and the route tap that opens trip details, and builds a fresh subscription view model
 * whose LiveData keeps the switch in sync. The switch and the notifications row both open the
 * subscription editor, and turning the switch off deletes the subscription.
 * setOnRefreshSavedTripsListener has to be called before update(), because update() hands the
 * current listener to the menu click listener.
 */
package nl.dortaren.travelplanner.savedtrips;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.appcompat.widget.SwitchCompat;
import androidx.lifecycle.LifecycleOwner;

import java.util.Locale;

import nl.dortaren.travelplanner.R;
import nl.dortaren.travelplanner.configuration.TravelAdvicePreferences;
import nl.dortaren.travelplanner.customview.OriginViaDestination;
import nl.dortaren.travelplanner.customview.TrainTimeView;
import nl.dortaren.travelplanner.database.TripsRepository;
import nl.dortaren.travelplanner.planatrip.tripdetails.TripDetailsActivity;
import nl.dortaren.travelplanner.domain.travelplanner.TravelAdvice;
import nl.dortaren.travelplanner.domain.travelplanner.TravelRequest;
import nl.dortaren.travelplanner.domain.travelplanner.Trip;
import nl.dortaren.travelplanner.util.extensions.ContextExtensionKt;
import nl.calvino.components.textview.TextViewExtended;
import nl.calvino.mobile.android.journey.subscription.JourneyIdDescriptor;
import nl.calvino.mobile.android.journey.subscription.JourneySubscriptionStore;
import nl.calvino.mobile.android.journey.subscription.LegacyJourneySubscriptionEditor;
import nl.calvino.mobile.android.journey.subscription.LegacyJourneySubscriptionEditorViewModel;

public class SavedTripView extends FrameLayout {

    private OnRefreshSavedTripsListener onRefreshSavedTripsListener;

    /**
     * Replaced on every update(); the model of the trip shown before is destroyed first, so a
     * reused row does not keep acting on an old trip.
     */
    private LegacyJourneySubscriptionEditorViewModel subscriptionModel;

    private SwitchCompat notificationSwitch;

    public SavedTripView(final Context context) {
        super(context);
        initLayout(context);
    }

    public SavedTripView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        initLayout(context);
    }

    private void initLayout(final Context context) {
        inflate(context, R.layout.view_savedtrips_savedtrip, this);
    }

    public void update(final Trip trip) {
        Context context = getContext();
        LifecycleOwner lifecycleOwner = ContextExtensionKt.lifecycleOwner(context);

        // Null on the first bind, so there is nothing to destroy then.
        if (subscriptionModel != null) {
            subscriptionModel.destroy(lifecycleOwner);
        }

        findViewById(R.id.iconLayout).setOnClickListener(new OnMenuItemSavedTripClickListener(trip, onRefreshSavedTripsListener, context));
        findViewById(R.id.routeInformation).setOnClickListener(v -> {
            // make sure we have the correct travelrequest for the current trip
            TravelAdvicePreferences.setTravelRequest(TripsRepository.getInstance(getContext()).getTravelRequest(trip));
            // The details screen gets its data through preferences: an advice holding only this
            // trip, the trip itself and its request.
            TravelAdvice travelAdvice = new TravelAdvice();
            travelAdvice.getTrips().add(trip);
            TravelAdvicePreferences.setTravelAdvice(travelAdvice);
            TravelAdvicePreferences.setTrip(trip);

            Intent intent = new Intent(context, TripDetailsActivity.class);
            context.startActivity(intent);
        });

        // date4j pattern: full weekday name, day, full month name and four-digit year in the
        // default locale; upper-casing uses English rules so the case mapping does not depend on
        // the device locale.
        String dateString = trip.getPlannedDepartureDateTime().format("WWWW DD MMMM YYYY", Locale.getDefault());
        TextViewExtended dateTextViewExtended = findViewById(R.id.time);
        dateTextViewExtended.setText(dateString.toUpperCase(Locale.ENGLISH));

        TrainTimeView departureTimeView = findViewById(R.id.departureTime);
        // Departure shows the first leg's delay and arrival the last leg's; both views are told
        // whether any leg of the trip is cancelled.
        departureTimeView.update(trip.getPlannedDepartureDateTime(), trip.getFirstLeg().getDepartureDelayInMinutes(), trip.hasCancelledLeg(), false);

        TravelRequest travelRequest = TripsRepository.getInstance().getTravelRequest(trip);

        TrainTimeView arrivalTimeView = findViewById(R.id.arrivalTime);
        arrivalTimeView.update(trip.getPlannedArrivalDateTime(), trip.getLastLeg().getArrivalDelayInMinutes(), trip.hasCancelledLeg(), false);

        OriginViaDestination originViaDestination = findViewById(R.id.lineLayout);
        originViaDestination.update(travelRequest, trip);

        findViewById(R.id.tripNotifications).setOnClickListener(v -> {
            LegacyJourneySubscriptionEditor.Companion.showSubscriptionEditor(context, subscriptionModel);
        });

        notificationSwitch = findViewById(R.id.notificationSwitch);
        notificationSwitch.setOnCheckedChangeListener((compoundButton, isChecked) -> {
            addOrRemoveMonitoring(isChecked);
        });

        // Keyed by the trip's ctxRecon, the same key the menu's delete action uses, so deleting
        // the trip targets this subscription too.
        JourneyIdDescriptor idDescriptor = new JourneyIdDescriptor(trip.getCtxRecon(), true);
        // True when the trip has at least one transfer.
        boolean hasTransfers = trip.getTransfers() > 0;

        subscriptionModel = new LegacyJourneySubscriptionEditorViewModel(
                JourneySubscriptionStore.Companion.getInstance(context),
                idDescriptor,
                hasTransfers,
                false,
                false
        );

        // Errors arrive as string resource ids and are shown in a dialog.
        subscriptionModel.getErrorData().observe(lifecycleOwner,s->{
            ContextExtensionKt.showErrorDialog(context, context.getString(s));
        });

        subscriptionModel.getSubscriptionData().observe(lifecycleOwner, subscription -> {
            updateGuiFromModel();
        });
        // Sets the switch once right away, so it matches the new trip even before the LiveData
        // emits.
        updateGuiFromModel();

    }

    private void updateGuiFromModel() {
        notificationSwitch.setChecked(subscriptionModel.isSubscriptionActive());
    }

    private void addOrRemoveMonitoring(boolean checked) {
        // setChecked in updateGuiFromModel also fires this listener; comparing with the model
        // first means that sync opens no editor and deletes nothing. Switching on opens the editor
        // instead of subscribing directly.
        if (checked != subscriptionModel.isSubscriptionActive()) {
            if (checked) {
                LegacyJourneySubscriptionEditor.Companion.showSubscriptionEditor(getContext(), subscriptionModel);
            } else {
                subscriptionModel.deleteSubscription();
            }
        }
    }

    public void setOnRefreshSavedTripsListener(OnRefreshSavedTripsListener onRefreshSavedTripsListener) {
        this.onRefreshSavedTripsListener = onRefreshSavedTripsListener;
    }
}
