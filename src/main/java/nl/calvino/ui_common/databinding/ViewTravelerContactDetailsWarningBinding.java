/*
 * Binds view_traveler_contact_details_warning, a ConstraintLayout root that contains an alert
 * image. bind treats the root itself as alertView and looks up only imgAlert by id. That image is
 * therefore the only child whose absence makes bind throw; inflate always goes through bind.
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

public final class ViewTravelerContactDetailsWarningBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The same object as the root, so alertView and getRoot() can be used interchangeably.
   */
  @NonNull
  public final ConstraintLayout alertView;

  @NonNull
  public final ImageView imgAlert;

  private ViewTravelerContactDetailsWarningBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout alertView, @NonNull ImageView imgAlert) {
    this.rootView = rootView;
    this.alertView = alertView;
    this.imgAlert = imgAlert;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewTravelerContactDetailsWarningBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewTravelerContactDetailsWarningBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflated root as the value bind receives, while parent can still supply its
    // layout params.
    View root = inflater.inflate(R.layout.view_traveler_contact_details_warning, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewTravelerContactDetailsWarningBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
      // No lookup and no null check here: the root is cast directly and fails with
      // ClassCastException if it is not a ConstraintLayout.
      ConstraintLayout alertView = (ConstraintLayout) rootView;

      id = R.id.imgAlert;
      ImageView imgAlert = ViewBindings.findChildViewById(rootView, id);
      if (imgAlert == null) {
        break missingId;
      }

      return new ViewTravelerContactDetailsWarningBinding((ConstraintLayout) rootView, alertView,
          imgAlert);
    }
    // Reached only when the imgAlert lookup returns null, so id is R.id.imgAlert whenever this
    // line runs.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
