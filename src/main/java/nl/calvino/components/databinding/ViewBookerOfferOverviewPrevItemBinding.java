/*
 * Wraps the view_booker_offer_overview_prev_item layout in an object whose fields point straight
 * at its ConstraintLayout root, its TextViewExtended and its ImageView. Both inflate overloads end
 * in bind, which finds each child by id once, so callers keep the binding instead of repeating
 * lookups.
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

public final class ViewBookerOfferOverviewPrevItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextViewExtended connectionsLaterTextView;

  @NonNull
  public final ImageView icon;

  private ViewBookerOfferOverviewPrevItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextViewExtended connectionsLaterTextView, @NonNull ImageView icon) {
    this.rootView = rootView;
    this.connectionsLaterTextView = connectionsLaterTextView;
    this.icon = icon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewBookerOfferOverviewPrevItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewBookerOfferOverviewPrevItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets the parent but is told not to attach, so the root receives layout params
    // that fit that parent while attaching stays under this method's control; attachToParent true
    // needs a non-null parent, since addView is then called on it.
    View root = inflater.inflate(R.layout.view_booker_offer_overview_prev_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewBookerOfferOverviewPrevItemBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the exception.
    int id;
    // Lookups run in a fixed order, and the first missing view breaks out of this block; for
    // example, if connectionsLaterTextView is found but icon is not, id still holds R.id.icon at
    // the break, so the message names icon.
    missingId: {
      id = R.id.connectionsLaterTextView;
      TextViewExtended connectionsLaterTextView = ViewBindings.findChildViewById(rootView, id);
      if (connectionsLaterTextView == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      // Both children are non-null here; the cast throws ClassCastException if the layout root is
      // not a ConstraintLayout.
      return new ViewBookerOfferOverviewPrevItemBinding((ConstraintLayout) rootView,
          connectionsLaterTextView, icon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
