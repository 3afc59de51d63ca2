/*
 * Adds or removes the current trip as a saved favourite, together with its journey subscription.
 * toggle returns if preferences hold no current trip. Otherwise it replaces any earlier
 * subscription view model with a new one for that trip and shows that model's errors in a dialog.
 * A saved trip is deleted and its subscription removed at once. An unsaved trip opens the
 * subscription editor and is saved only when subscription data arrives. Both paths invalidate the
 * options menu so it is rebuilt.
 */
package nl.dortaren.travelplanner.planatrip.tripdetails;

import android.app.Activity;

import androidx.lifecycle.LifecycleOwner;

import nl.dortaren.travelplanner.configuration.TravelAdvicePreferences;
import nl.dortaren.travelplanner.database.TripsRepository;
import nl.dortaren.travelplanner.domain.travelplanner.Trip;
import nl.dortaren.travelplanner.services.TripService;
import nl.dortaren.travelplanner.util.extensions.ContextExtensionKt;
import nl.calvino.mobile.android.journey.subscription.JourneyIdDescriptor;
import nl.calvino.mobile.android.journey.subscription.JourneySubscriptionStore;
import nl.calvino.mobile.android.journey.subscription.LegacyJourneySubscriptionEditor;
import nl.calvino.mobile.android.journey.subscription.LegacyJourneySubscriptionEditorViewModel;

public class FavoriteMenuToggle {
    private final Activity context;
    private final TripService tripService;
    
    private LegacyJourneySubscriptionEditorViewModel subscriptionModel;
    
    public FavoriteMenuToggle(Activity context, final TripService tripService) {
        this.context = context;
        this.tripService = tripService;
    }
    
    public void toggle() {
        final Trip currentTrip = TravelAdvicePreferences.getCurrentTrip();
        if (null == currentTrip) {
            return;
        }
        
        final TripsRepository instance = TripsRepository.getInstance();
        final boolean exists = instance.exists(currentTrip);
        final LifecycleOwner lifecycleOwner = ContextExtensionKt.lifecycleOwner(context);
        
        // The previous model is destroyed against the lifecycle owner first, so its observers are
        // not left running next to the new model's.
        if (null != subscriptionModel) {
            subscriptionModel.destroy(lifecycleOwner);
        }
        subscriptionModel = new LegacyJourneySubscriptionEditorViewModel(
            JourneySubscriptionStore.Companion.getInstance(context),
            new JourneyIdDescriptor(currentTrip.getCtxRecon(), true),
            currentTrip.getTransfers() > 0,
            false,
            true
        );
        subscriptionModel.getErrorData().observe(lifecycleOwner, resId ->
            ContextExtensionKt.showErrorDialog(context, context.getString(resId))
        );
        
        if (exists) {
            tripService.deleteTrip(currentTrip);
            subscriptionModel.deleteSubscription();
            context.invalidateOptionsMenu();
        } else {
            // Saving waits for this callback, so leaving the editor without any subscription data
            // being emitted leaves the trip unsaved.
            subscriptionModel.getSubscriptionData().observe(lifecycleOwner, data -> {
                instance.saveTrip(currentTrip, TravelAdvicePreferences.getTravelRequest());
                context.invalidateOptionsMenu();
            });
            LegacyJourneySubscriptionEditor.Companion.showSubscriptionEditor(
                context, subscriptionModel
            );
        }
    }
}
