/*
 * Binds the view_traveler_contact_details_warning layout, whose root ConstraintLayout is exposed
 * both as alertView and through getRoot, together with one ImageView. bind casts the root first
 * and then looks up the image. ViewTravelerInformationContactBinding calls this bind on its
 * included views.
 */
package nl.calvino.components.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import nl.calvino.components.R;

public final class ViewTravelerContactDetailsWarningBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The root itself, not a child, so alertView and getRoot return the same object.
   */
  @NonNull
  public final ConstraintLayout alertView;

  @NonNull
  public final ImageView imgAlert;

  /**
   * Receives the root twice: as rootView and as alertView.
   */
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
    // Inflates with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewTravelerContactDetailsWarningBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Kept unattached so that the layout root, not the parent, is what gets bound; attachment
    // follows below and needs a non-null parent.
    View root = inflater.inflate(R.layout.view_traveler_contact_details_warning, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewTravelerContactDetailsWarningBinding bind(@NonNull View rootView) {
    // The root itself serves as the alert view; only the image is looked up.
    ConstraintLayout alertView = (ConstraintLayout) rootView;

    // The cast above runs first, so a root of the wrong type throws ClassCastException before the
    // image lookup.
    int id;
    missingId: {
      id = R.id.imgAlert;
      ImageView imgAlert = ViewBindings.findChildViewById(rootView, id);
      if (imgAlert == null) {
        break missingId;
      }

      return new ViewTravelerContactDetailsWarningBinding((ConstraintLayout) rootView, alertView,
          imgAlert);
    }
    // Only imgAlert can be missing here, so a failure always names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
