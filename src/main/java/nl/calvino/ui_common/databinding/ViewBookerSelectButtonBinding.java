/*
 * Binds the select-button layout to typed references. `inflate` builds the view tree from the
 * layout resource and hands its root to `bind`. `bind` looks up the one required child and either
 * returns a binding holding it or throws an exception naming the missing id. The root also fills
 * the `flexSelectButton` field, so `getRoot` and that field return the same ConstraintLayout.
 */
package nl.calvino.ui_common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import nl.calvino.ui_common.R;

public final class ViewBookerSelectButtonBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout flexSelectButton;

  @NonNull
  public final ImageView flexSelectionMarker;

  private ViewBookerSelectButtonBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout flexSelectButton, @NonNull ImageView flexSelectionMarker) {
    this.rootView = rootView;
    this.flexSelectButton = flexSelectButton;
    this.flexSelectionMarker = flexSelectionMarker;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewBookerSelectButtonBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attach, so the root gets no layout params from a parent and stays
    // detached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewBookerSelectButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, so the view returned is the layout
    // root that `bind` needs. The parent here only supplies layout params, and the `addView` below
    // does the attaching. A true `attachToParent` with a null parent fails at that call.
    View root = inflater.inflate(R.layout.view_booker_select_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewBookerSelectButtonBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block and is reported by its resource name.
    int id;
    missingId: {
      // The root itself is the select button and is not looked up. A root that is not a
      // ConstraintLayout fails here with a ClassCastException before the marker lookup runs.
      ConstraintLayout flexSelectButton = (ConstraintLayout) rootView;

      id = R.id.flexSelectionMarker;
      ImageView flexSelectionMarker = ViewBindings.findChildViewById(rootView, id);
      if (flexSelectionMarker == null) {
        break missingId;
      }

      return new ViewBookerSelectButtonBinding((ConstraintLayout) rootView, flexSelectButton,
          flexSelectionMarker);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message ends with the name in package:type/entry form, e.g. ending in
    // id/flexSelectionMarker when the marker is absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
