/*
 * Binds the view_planatrip_traveloptions_extraoptions layout, a LinearLayout root with two
 * SwitchCompat children, bicycleCarriageRequired and highSpeedTrainSwitch. Both inflate overloads
 * end in bind, which finds both switches or throws a NullPointerException naming the one it cannot
 * find. A returned binding therefore always holds two non-null switch references.
 */
package nl.dortaren.travelplanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import nl.dortaren.travelplanner.R;

/**
 * The root and the two switch references are set once and never reassigned.
 */
public final class ViewPlanatripTraveloptionsExtraoptionsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SwitchCompat bicycleCarriageRequired;

  @NonNull
  public final SwitchCompat highSpeedTrainSwitch;

  /**
   * Private; bind supplies switches it has already checked for null.
   */
  private ViewPlanatripTraveloptionsExtraoptionsBinding(@NonNull LinearLayout rootView,
      @NonNull SwitchCompat bicycleCarriageRequired, @NonNull SwitchCompat highSpeedTrainSwitch) {
    this.rootView = rootView;
    this.bicycleCarriageRequired = bicycleCarriageRequired;
    this.highSpeedTrainSwitch = highSpeedTrainSwitch;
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
    // Passing false makes inflate return the inflated view, not the parent, while a given parent
    // still supplies LayoutParams.
    View root = inflater.inflate(R.layout.view_planatrip_traveloptions_extraoptions, parent, false);
    // A true flag needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPlanatripTraveloptionsExtraoptionsBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its ID.
    int id;
    // bicycleCarriageRequired is looked up first, so if both switches are missing the message
    // names that one.
    missingId: {
      id = R.id.bicycleCarriageRequired;
      SwitchCompat bicycleCarriageRequired = ViewBindings.findChildViewById(rootView, id);
      if (bicycleCarriageRequired == null) {
        break missingId;
      }

      id = R.id.highSpeedTrainSwitch;
      SwitchCompat highSpeedTrainSwitch = ViewBindings.findChildViewById(rootView, id);
      if (highSpeedTrainSwitch == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a LinearLayout.
      return new ViewPlanatripTraveloptionsExtraoptionsBinding((LinearLayout) rootView,
          bicycleCarriageRequired, highSpeedTrainSwitch);
    }
    // id holds the ID of the switch that broke out of the block, and it is reported by its full
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
