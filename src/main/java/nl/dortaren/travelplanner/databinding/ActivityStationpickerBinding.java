/*
 * Gives the station-picker screen typed, non-null references to its views so callers need no
 * repeated id lookups. Both inflate overloads build the tree from R.layout.activity_stationpicker
 * and hand it to bind. bind resolves five child views by id in a fixed order, then either wraps
 * them with the ScrollView root in a new instance or throws a NullPointerException naming the
 * first id it could not find. The fields are final, so a binding stays tied to the one tree it was
 * built from.
 */
package nl.dortaren.travelplanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import nl.dortaren.travelplanner.R;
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
      @NonNull LastChoosenStationsView historyStations, @NonNull MyLocationsView myLocations,
      @NonNull NearbyStationsView nearbyStations, @NonNull ComposeView notificationView) {
    this.rootView = rootView;
    this.autocompleteStations = autocompleteStations;
    this.historyStations = historyStations;
    this.myLocations = myLocations;
    this.nearbyStations = nearbyStations;
    this.notificationView = notificationView;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStationpickerBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root's layout_ attributes with no container to turn them into
    // LayoutParams, so whoever adds the view later supplies them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStationpickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent goes to the inflater only to build matching LayoutParams, and attaching is done
    // by hand below, so attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_stationpicker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStationpickerBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores its id before the lookup, so a break leaves id on the view that was absent:
    // if autocompleteStations is found but historyStations is not, the error ends in
    // ":id/historyStations" and later ids are not checked.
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

      // The cast requires the layout root to be a ScrollView; another root type throws
      // ClassCastException here even though every child was found.
      return new ActivityStationpickerBinding((ScrollView) rootView, autocompleteStations,
          historyStations, myLocations, nearbyStations, notificationView);
    }
    // getResourceName turns the numeric id into its package:type/entry name so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
