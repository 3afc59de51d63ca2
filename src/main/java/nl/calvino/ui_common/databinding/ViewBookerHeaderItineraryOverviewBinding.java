/*
 * Gives typed access to the view_booker_header_itinerary_overview layout: a ConstraintLayout root
 * with arrival and departure text views and an icon. The inflate overloads produce the root, and
 * bind resolves the three children in the order arrival, departure, icon. The binding is built
 * only if all three are found; otherwise bind throws, naming the first id that was missing.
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
import nl.calvino.components.textview.TextViewExtended;

/**
 * A view binding implementation for the {@code R.layout.view_booker_header_itinerary_overview} layout resource.
 */
@SuppressWarnings({"unused", "ResourceType"})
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
    // This overload passes a null parent and false, so the returned root is detached and has no
    // parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewBookerHeaderItineraryOverviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done separately through addView, so inflate never attaches twice.
    // attachToParent true is only valid with a non-null parent.
    View root = inflater.inflate(R.layout.view_booker_header_itinerary_overview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewBookerHeaderItineraryOverviewBinding bind(@NonNull View rootView) {
    int id;
    // If departureTextView is absent, for example, id is already R.id.departureTextView when the
    // break happens, and iconImageView is never looked up.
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

      // The ConstraintLayout cast happens last, so a layout that lacks a child reports the missing
      // view even when its root type is also wrong.
      return new ViewBookerHeaderItineraryOverviewBinding((ConstraintLayout) rootView,
          arrivalTextView, departureTextView, iconImageView);
    }
    // The resource name makes the NullPointerException message readable instead of showing a raw
    // integer id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
