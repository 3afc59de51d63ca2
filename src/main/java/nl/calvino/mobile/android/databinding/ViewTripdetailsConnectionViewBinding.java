/*
 * Keeps direct references to the views of one inflated layout so callers need no repeated lookups.
 * Both inflate overloads produce a root view and pass it to bind. bind finds each required child
 * by id below the root, casts the root to SwipeRefreshLayout and hands them all to the private
 * constructor. Every field is final and set once there, and bind throws before construction if any
 * child is missing, so a built binding holds a non-null view in each field. getRoot returns the
 * root that bind received.
 */
package nl.calvino.mobile.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import nl.calvino.mobile.android.R;
import nl.dortaren.travelplanner.planatrip.tripdetails.TripDetailsMessageView;
import nl.dortaren.travelplanner.planatrip.tripdetails.TripPartsLayout;

public final class ViewTripdetailsConnectionViewBinding implements ViewBinding {
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final View additionalPadding;

  @NonNull
  public final TripPartsLayout reisDelenLayout;

  @NonNull
  public final View shadow;

  /**
   * Same object as rootView, since bind fills both from the cast root.
   */
  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final TripDetailsMessageView warningView;

  private ViewTripdetailsConnectionViewBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull View additionalPadding, @NonNull TripPartsLayout reisDelenLayout,
      @NonNull View shadow, @NonNull SwipeRefreshLayout swipeRefreshLayout,
      @NonNull TripDetailsMessageView warningView) {
    this.rootView = rootView;
    this.additionalPadding = additionalPadding;
    this.reisDelenLayout = reisDelenLayout;
    this.shadow = shadow;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.warningView = warningView;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewTripdetailsConnectionViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a container, so the root gets no layout params from one and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewTripdetailsConnectionViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params here; it is attached below by addView
    // when attachToParent is set, which needs a non-null parent.
    View root = inflater.inflate(R.layout.view_tripdetails_connection_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewTripdetailsConnectionViewBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id so the error can name it.
    int id;
    // Lookups run in a fixed order and stop at the first miss: with shadow absent, id still holds
    // R.id.shadow at the break and warningView is never searched.
    missingId: {
      id = R.id.additionalPadding;
      View additionalPadding = ViewBindings.findChildViewById(rootView, id);
      if (additionalPadding == null) {
        break missingId;
      }

      id = R.id.reisDelenLayout;
      TripPartsLayout reisDelenLayout = ViewBindings.findChildViewById(rootView, id);
      if (reisDelenLayout == null) {
        break missingId;
      }

      id = R.id.shadow;
      View shadow = ViewBindings.findChildViewById(rootView, id);
      if (shadow == null) {
        break missingId;
      }

      SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) rootView;

      id = R.id.warningView;
      TripDetailsMessageView warningView = ViewBindings.findChildViewById(rootView, id);
      if (warningView == null) {
        break missingId;
      }

      return new ViewTripdetailsConnectionViewBinding((SwipeRefreshLayout) rootView,
          additionalPadding, reisDelenLayout, shadow, swipeRefreshLayout, warningView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
