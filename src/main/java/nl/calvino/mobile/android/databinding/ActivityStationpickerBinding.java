/*
 * Binds the activity_stationpicker layout, whose root is a ScrollView, to five typed child views.
 * inflate inflates the layout and passes the root to bind; bind finds each child by id among the
 * root's descendants and either builds the binding through the private constructor or throws a
 * NullPointerException naming the first id it could not find. Fields are final, so a binding keeps
 * the views found when bind ran.
 */
package nl.calvino.mobile.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import nl.calvino.mobile.android.R;
import nl.dortaren.travelplanner.planatrip.journeyplanner.stationpicker.AutocompleteStationsView;
import nl.dortaren.travelplanner.planatrip.journeyplanner.stationpicker.LastChoosenStationsView;
import nl.dortaren.travelplanner.planatrip.journeyplanner.stationpicker.MyLocationsView;
import nl.dortaren.travelplanner.planatrip.journeyplanner.stationpicker.NearbyStationsView;

public final class ActivityStationpickerBinding implements ViewBinding {
    @NonNull
    private final ScrollView rootView;

    @NonNull
    public final AutocompleteStationsView autocompleteStations;

    @NonNull
    public final LastChoosenStationsView historyStations;

    @NonNull
    public final MyLocationsView myLocations;

    @NonNull
    public final NearbyStationsView nearbyStations;

    @NonNull
    public final ComposeView notificationView;

    private ActivityStationpickerBinding(@NonNull ScrollView rootView,
            @NonNull AutocompleteStationsView autocompleteStations,
            @NonNull LastChoosenStationsView historyStations,
            @NonNull MyLocationsView myLocations, @NonNull NearbyStationsView nearbyStations,
            @NonNull ComposeView notificationView) {
        this.rootView = rootView;
        this.autocompleteStations = autocompleteStations;
        this.historyStations = historyStations;
        this.myLocations = myLocations;
        this.nearbyStations = nearbyStations;
        this.notificationView = notificationView;
    }

    /**
     * Returns the ScrollView that bind received, typed so callers need no cast.
     */
    @Override
    @NonNull
    public ScrollView getRoot() {
        return rootView;
    }

    /**
     * Same as the three-argument overload with a null parent and no attaching.
     */
    @NonNull
    public static ActivityStationpickerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates detached so the returned view is the layout's root, then adds it to parent only
     * when attachToParent is true, which requires parent to be non-null.
     */
    @NonNull
    public static ActivityStationpickerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_stationpicker, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Lookups run from autocompleteStations to notificationView; the first null ends them, leaving
     * later views unchecked.
     */
    @NonNull
    public static ActivityStationpickerBinding bind(@NonNull View rootView) {
        // On the first missing view, breaks out with its id still in "id".
        int id;
        missingId: {
            id = R.id.autocompleteStations;
            AutocompleteStationsView autocompleteStations = ViewBindings.findChildViewById(rootView, id);
            if (autocompleteStations == null) {
                break missingId;
            }

            id = R.id.historyStations;
            LastChoosenStationsView historyStations = ViewBindings.findChildViewById(rootView, id);
            if (historyStations == null) {
                break missingId;
            }

            id = R.id.myLocations;
            MyLocationsView myLocations = ViewBindings.findChildViewById(rootView, id);
            if (myLocations == null) {
                break missingId;
            }

            id = R.id.nearbyStations;
            NearbyStationsView nearbyStations = ViewBindings.findChildViewById(rootView, id);
            if (nearbyStations == null) {
                break missingId;
            }

            id = R.id.notificationView;
            ComposeView notificationView = ViewBindings.findChildViewById(rootView, id);
            if (notificationView == null) {
                break missingId;
            }

            // Runs only when all five views were found; the ScrollView cast throws
            // ClassCastException if the root has another type.
            return new ActivityStationpickerBinding((ScrollView) rootView, autocompleteStations,
                    historyStations, myLocations, nearbyStations, notificationView);
        }
        // For example, if the first three views are found but nearbyStations is not, id is
        // R.id.nearbyStations and the message ends with a name of the form
        // package:id/nearbyStations.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
