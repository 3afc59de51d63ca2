/*
 * Binds the bookings seat display layout. `inflate` creates the tree from the layout resource, and
 * `bind` resolves four required children under the RelativeLayout root. They are returned with the
 * root in one immutable holder. The root appears twice, as the private `rootView` returned by
 * `getRoot` and as the public `root` field. A missing child makes `bind` throw a
 * NullPointerException naming the first absent id.
 */
package nl.calvino.ui_common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import nl.calvino.ui_common.R;
import nl.calvino.components.imageview.TouchImageView;
import nl.calvino.components.textview.TextViewExtended;

public final class ViewMybookingsSeatsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextViewExtended label;

  /**
   * Same object as `rootView`; exposed as a field while `getRoot` returns the same view through
   * the ViewBinding interface.
   */
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final TextView seatError;

  @NonNull
  public final TouchImageView seatImageView;

  @NonNull
  public final ImageView zoomButton;

  private ViewMybookingsSeatsBinding(@NonNull RelativeLayout rootView,
      @NonNull TextViewExtended label, @NonNull RelativeLayout root, @NonNull TextView seatError,
      @NonNull TouchImageView seatImageView, @NonNull ImageView zoomButton) {
    this.rootView = rootView;
    this.label = label;
    this.root = root;
    this.seatError = seatError;
    this.seatImageView = seatImageView;
    this.zoomButton = zoomButton;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewMybookingsSeatsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewMybookingsSeatsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view as the seat layout root for `bind`. The `addView`
    // below attaches it when asked and then requires a non-null parent.
    View root = inflater.inflate(R.layout.view_mybookings_seats, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewMybookingsSeatsBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block and is reported by its resource name.
    int id;
    missingId: {
      id = R.id.label;
      TextViewExtended label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      // The root is cast rather than looked up, after the label check. A root that is not a
      // RelativeLayout throws a ClassCastException here.
      RelativeLayout root = (RelativeLayout) rootView;

      id = R.id.seatError;
      TextView seatError = ViewBindings.findChildViewById(rootView, id);
      if (seatError == null) {
        break missingId;
      }

      id = R.id.seatImageView;
      // The generic lookup result is cast to TouchImageView on assignment. A different view type
      // under this id throws a ClassCastException instead of reaching the null check.
      TouchImageView seatImageView = ViewBindings.findChildViewById(rootView, id);
      if (seatImageView == null) {
        break missingId;
      }

      id = R.id.zoomButton;
      ImageView zoomButton = ViewBindings.findChildViewById(rootView, id);
      if (zoomButton == null) {
        break missingId;
      }

      return new ViewMybookingsSeatsBinding((RelativeLayout) rootView, label, root, seatError,
          seatImageView, zoomButton);
    }
    // The order of checks decides the reported id: `label`, then `seatError`, then
    // `seatImageView`, then `zoomButton`.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
