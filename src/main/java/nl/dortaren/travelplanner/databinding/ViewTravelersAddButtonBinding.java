/*
 * Binds the add-traveler button layout: a FrameLayout root wrapping a single ButtonExtended. bind
 * finds the button under add_traveler_button and throws with that resource name when it is absent.
 * inflate creates the view and then calls bind.
 */
package nl.dortaren.travelplanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import nl.dortaren.travelplanner.R;
import nl.calvino.components.buttons.ButtonExtended;

public final class ViewTravelersAddButtonBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ButtonExtended addTravelerButton;

  /**
   * Private; bind is the only caller and passes the button it found.
   */
  private ViewTravelersAddButtonBinding(@NonNull FrameLayout rootView,
      @NonNull ButtonExtended addTravelerButton) {
    this.rootView = rootView;
    this.addTravelerButton = addTravelerButton;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewTravelersAddButtonBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is detached and has no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewTravelersAddButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attachToParent true requires a non-null parent for
    // addView.
    View root = inflater.inflate(R.layout.view_travelers_add_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewTravelersAddButtonBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one breaks out to report its ID.
    int id;
    missingId: {
      id = R.id.add_traveler_button;
      // A view under this ID that is not a ButtonExtended throws ClassCastException instead of
      // returning null.
      ButtonExtended addTravelerButton = ViewBindings.findChildViewById(rootView, id);
      if (addTravelerButton == null) {
        break missingId;
      }

      // The cast needs a FrameLayout root; another root type throws ClassCastException.
      return new ViewTravelersAddButtonBinding((FrameLayout) rootView, addTravelerButton);
    }
    // Reached only when the single lookup fails, so the message always names add_traveler_button.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
