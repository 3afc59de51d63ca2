/*
 * Holds references into the trip-details connection layout, whose root is a SwipeRefreshLayout
 * that is also exposed as the swipeRefreshLayout field. inflate creates the layout and passes it
 * to bind. bind looks up four child views by id in order, reports the first missing one by
 * resource name, and otherwise builds the object through the private constructor. getRoot and
 * swipeRefreshLayout return the same view.
 */
package nl.dortaren.travelplanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import nl.dortaren.travelplanner.R;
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
   * Same object as rootView: bind fills it by casting the root rather than by an id lookup, so
   * this field can never be the missing view.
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
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewTripdetailsConnectionViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the inflater returns the layout's own root, which bind needs
    // for its SwipeRefreshLayout cast; parent only supplies layout params here. parent must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.view_tripdetails_connection_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewTripdetailsConnectionViewBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Four of the five child fields come from lookups. Each lookup sets id first, so a break
    // leaves the failing id behind for the message below.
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

      // This step has no lookup and does not update id, so it cannot break out. A root that is not
      // a SwipeRefreshLayout throws ClassCastException here, before warningView is looked up.
      SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) rootView;

      id = R.id.warningView;
      TripDetailsMessageView warningView = ViewBindings.findChildViewById(rootView, id);
      if (warningView == null) {
        break missingId;
      }

      return new ViewTripdetailsConnectionViewBinding((SwipeRefreshLayout) rootView,
          additionalPadding, reisDelenLayout, shadow, swipeRefreshLayout, warningView);
    }
    // Reached only through a break. If only warningView is absent, for example, the first three
    // lookups pass and the message names warningView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
