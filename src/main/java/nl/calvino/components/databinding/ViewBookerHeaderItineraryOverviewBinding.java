/*
 * Holds typed references to the views of the view_booker_header_itinerary_overview layout:
 * departure and arrival text views and an icon, under a ConstraintLayout root. inflate builds the
 * layout and hands its root to bind, or bind is used on an existing root. The three children are
 * checked in a fixed order, and binding stops at the first missing ID with an exception naming
 * that resource; otherwise all three are passed to the private constructor together with the root.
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
import nl.calvino.components.textview.TextViewExtended;

public final class ViewBookerHeaderItineraryOverviewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextViewExtended arrivalTextView;

  @NonNull
  public final TextViewExtended departureTextView;

  @NonNull
  public final ImageView iconImageView;

  private ViewBookerHeaderItineraryOverviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextViewExtended arrivalTextView, @NonNull TextViewExtended departureTextView,
      @NonNull ImageView iconImageView) {
    this.rootView = rootView;
    this.arrivalTextView = arrivalTextView;
    this.departureTextView = departureTextView;
    this.iconImageView = iconImageView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewBookerHeaderItineraryOverviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewBookerHeaderItineraryOverviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false during inflation so the parent only supplies layout params; the addView
    // below does the attaching and fails on a null parent if attachToParent is true.
    View root = inflater.inflate(R.layout.view_booker_header_itinerary_overview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewBookerHeaderItineraryOverviewBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this block on a null lookup skips the return and leaves id holding the ID
    // that was not found.
    missingId: {
      id = R.id.arrivalTextView;
      TextViewExtended arrivalTextView = ViewBindings.findChildViewById(rootView, id);
      if (arrivalTextView == null) {
        break missingId;
      }

      id = R.id.departureTextView;
      TextViewExtended departureTextView = ViewBindings.findChildViewById(rootView, id);
      if (departureTextView == null) {
        break missingId;
      }

      id = R.id.iconImageView;
      ImageView iconImageView = ViewBindings.findChildViewById(rootView, id);
      if (iconImageView == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast; a different root type throws a
      // ClassCastException after all three lookups passed.
      return new ViewBookerHeaderItineraryOverviewBinding((ConstraintLayout) rootView,
          arrivalTextView, departureTextView, iconImageView);
    }
    // Reports the missing view by its resource name, looked up from the root's resources, rather
    // than by the bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
