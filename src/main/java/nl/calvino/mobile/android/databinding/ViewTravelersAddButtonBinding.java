/*
 * Binds the add-traveler layout: a FrameLayout root holding one ButtonExtended found under
 * R.id.add_traveler_button. inflate creates the tree and bind finds the button. If the button is
 * absent, bind throws instead of returning.
 */
package nl.calvino.mobile.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import nl.calvino.mobile.android.R;
import nl.calvino.components.buttons.ButtonExtended;

/**
 * Built only by bind, so addTravelerButton is present in every instance.
 */
public final class ViewTravelersAddButtonBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ButtonExtended addTravelerButton;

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
    return inflate(inflater, null, false);
  }

  /**
   * Inflated without attaching so parent's layout parameters apply, then added to parent only when
   * requested. attachToParent true requires a non-null parent.
   */
  @NonNull
  public static ViewTravelersAddButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_travelers_add_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The view found must be a ButtonExtended, or the assignment throws ClassCastException. The root
   * must be a FrameLayout.
   */
  @NonNull
  public static ViewTravelersAddButtonBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is then named in the exception.
    int id;
    missingId: {
      id = R.id.add_traveler_button;
      ButtonExtended addTravelerButton = ViewBindings.findChildViewById(rootView, id);
      if (addTravelerButton == null) {
        break missingId;
      }

      return new ViewTravelersAddButtonBinding((FrameLayout) rootView, addTravelerButton);
    }
    // The single lookup is the only way here, so the message always names add_traveler_button's
    // resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
