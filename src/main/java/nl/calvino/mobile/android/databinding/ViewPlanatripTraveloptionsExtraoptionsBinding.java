/*
 * Binds the inflated view_planatrip_traveloptions_extraoptions layout: a LinearLayout root, two
 * SwitchCompat toggles and a TextViewExtended header, all required. inflate builds the tree and
 * passes its root to bind. bind looks up bicycleCarriageRequired, highSpeedTrainSwitch and then
 * the header by ID, and calls the private constructor only when all three are found. Otherwise it
 * throws a NullPointerException naming the first missing ID.
 */
package nl.calvino.mobile.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import nl.calvino.mobile.android.R;
import nl.calvino.components.textview.TextViewExtended;

public final class ViewPlanatripTraveloptionsExtraoptionsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SwitchCompat bicycleCarriageRequired;

  @NonNull
  public final SwitchCompat highSpeedTrainSwitch;

  /**
   * The field name is the camel-cased form of the ID journeyplanner_travelOptions_header, so a
   * search for the ID will not find this name.
   */
  @NonNull
  public final TextViewExtended journeyplannerTravelOptionsHeader;

  private ViewPlanatripTraveloptionsExtraoptionsBinding(@NonNull LinearLayout rootView,
      @NonNull SwitchCompat bicycleCarriageRequired, @NonNull SwitchCompat highSpeedTrainSwitch,
      @NonNull TextViewExtended journeyplannerTravelOptionsHeader) {
    this.rootView = rootView;
    this.bicycleCarriageRequired = bicycleCarriageRequired;
    this.highSpeedTrainSwitch = highSpeedTrainSwitch;
    this.journeyplannerTravelOptionsHeader = journeyplannerTravelOptionsHeader;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPlanatripTraveloptionsExtraoptionsBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPlanatripTraveloptionsExtraoptionsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent only lends layout parameters here. Attaching is left to addView so bind
    // gets the layout's root, and a null parent with attachToParent true fails there.
    View root = inflater.inflate(R.layout.view_planatrip_traveloptions_extraoptions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPlanatripTraveloptionsExtraoptionsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.bicycleCarriageRequired;
      SwitchCompat bicycleCarriageRequired = (SwitchCompat) ViewBindings.findChildViewById(rootView, id);
      if (bicycleCarriageRequired == null) {
        break missingId;
      }

      id = R.id.highSpeedTrainSwitch;
      SwitchCompat highSpeedTrainSwitch = (SwitchCompat) ViewBindings.findChildViewById(rootView, id);
      if (highSpeedTrainSwitch == null) {
        break missingId;
      }

      // A missing header is reported under journeyplanner_travelOptions_header, not under the
      // field name journeyplannerTravelOptionsHeader.
      id = R.id.journeyplanner_travelOptions_header;
      TextViewExtended journeyplannerTravelOptionsHeader = (TextViewExtended) ViewBindings.findChildViewById(rootView, id);
      if (journeyplannerTravelOptionsHeader == null) {
        break missingId;
      }

      return new ViewPlanatripTraveloptionsExtraoptionsBinding((LinearLayout) rootView,
          bicycleCarriageRequired, highSpeedTrainSwitch, journeyplannerTravelOptionsHeader);
    }
    // Only the first missing ID is named; later views were never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
