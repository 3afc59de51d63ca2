/*
 * Custom frame layout for the trip-details menu. It inflates its own layout, wires the calendar
 * button to share the current trip as a calendar intent, and offers chainable setters for the trip
 * and the save listener. updateSaveButton switches the save button's label and icon between saved
 * and unsaved, and can announce the change to accessibility services. The calendar click uses the
 * trip set through setTrip, while the save state reads the trip selected in the travel advice
 * preferences.
 */
package nl.dortaren.travelplanner.planatrip.tripdetails;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;
import android.widget.FrameLayout;

import com.appenguin.onboarding.OnboardingTracker;

import nl.dortaren.travelplanner.R;
import nl.dortaren.travelplanner.configuration.TravelAdvicePreferences;
import nl.dortaren.travelplanner.database.TripsRepository;
import nl.dortaren.travelplanner.domain.travelplanner.Trip;
import nl.dortaren.travelplanner.planatrip.tripdetails.share.ShareIntentFactory;
import nl.dortaren.travelplanner.tracker.TrackerUtil;
import nl.dortaren.travelplanner.util.accessibility.AccessibilityEventFactory;
import nl.calvino.guava.Optional;
import nl.calvino.utils.SuperAndroidQuery;

@Deprecated
public class TripMenuView extends FrameLayout {

    /**
     * Query helper over the inflated layout; it is created in initLayout, so it is non-null once
     * either constructor returns.
     */
    private SuperAndroidQuery saq;
    private Trip             trip;

    /**
     * Reads the trip field at click time, not at construction, so setTrip may be called after the
     * view is built; the cast to Activity requires the view's context to be an Activity.
     */
    private OnClickListener calendarClickListener = new OnClickListener() {
        @Override
        public void onClick(final View v) {
            Intent intent = ShareIntentFactory.INSTANCE.createCalendarIntent(trip);
            getContext().startActivity(intent);
            TrackerUtil.countScreenName((Activity) getContext(), "Calendar");
            // Marks the calendar onboarding hint as done once the user has used the feature.
            OnboardingTracker.dismiss("use_calendar");
        }
    };

    public TripMenuView(final Context context) {
        super(context);
        initLayout(context, null);
    }

    public TripMenuView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        initLayout(context, attrs);
    }

    /**
     * Returns this so setters can be chained, e.g. view.setTrip(t).setOnSaveClickListener(l).
     */
    public TripMenuView setTrip(final Trip trip) {
        this.trip = trip;
        return this;
    }

    public TripMenuView setOnSaveClickListener(OnClickListener onSaveClickListener) {
        saq.id(R.id.save).clicked(onSaveClickListener);
        return this;
    }

    /**
     * talkback only decides whether an accessibility announcement is also sent; the label and icon
     * are updated either way.
     */
    public TripMenuView updateSaveButton(final boolean talkback) {

        // Looks up the trip from the stored travel advice at the stored index rather than using
        // the trip field, so the button reflects the current selection in preferences.
        Trip trip = TravelAdvicePreferences.getTravelAdvice().getTrips().get(TravelAdvicePreferences.getTripIndex());

        // A trip in the repository shows the saved label and icon; any other trip shows the save
        // prompt.
        if (TripsRepository.getInstance().exists(trip)) {
            if (talkback) {
                Optional<AccessibilityEvent> accessibilityEventOptional = AccessibilityEventFactory.create(getContext(),
                        R.string.cd_savedtrips_tripSaved, getContext().getPackageName(), getClass().getName());
                // The factory can return an empty Optional, in which case nothing is announced but
                // the label and icon still change.
                if (accessibilityEventOptional.isPresent()) {
                    saq.id(R.id.save).getView().sendAccessibilityEventUnchecked(accessibilityEventOptional.get());
                }
            }
            saq.id(R.id.textSave).text(R.string.tripdetails_menu_saved);
            saq.id(R.id.iconSave).image(R.drawable.icon_save_saved);
        } else {
            if (talkback) {
                Optional<AccessibilityEvent> accessibilityEventOptional = AccessibilityEventFactory.create(getContext(),
                        R.string.cd_savedtrips_tripHasBeenDeleted, getContext().getPackageName(), getClass().getName());
                if (accessibilityEventOptional.isPresent()) {
                    saq.id(R.id.save).getView().sendAccessibilityEventUnchecked(accessibilityEventOptional.get());
                }
            }
            saq.id(R.id.textSave).text(R.string.tripdetails_menu_save);
            saq.id(R.id.iconSave).image(R.drawable.icon_save_unsaved);
        }

        return this;
    }

    /**
     * Inflates with this as root, so the menu's children attach directly to this frame before the
     * query helper wraps them.
     */
    private void initLayout(final Context context, final AttributeSet attrs) {
        View mainView = inflate(context, R.layout.view_tripdetails_tripmenu_view, this);
        saq = new SuperAndroidQuery(mainView);

        saq.id(R.id.calendar).clicked(calendarClickListener);
    }
}
