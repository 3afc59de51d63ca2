/*
 * Binds the time layout's two TrainTimeViewV4 children, arrivalTime and departureTime, to typed
 * fields. Either inflate method creates the LinearLayout root and passes it to bind. bind finds
 * both children before the private constructor stores them, or throws naming the first absent one.
 */
package nl.calvino.itinerary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import nl.calvino.itinerary.R;
import nl.dortaren.travelplanner.customview.TrainTimeViewV4;

public final class ViewJourneydetailsTimeV4Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TrainTimeViewV4 arrivalTime;

  @NonNull
  public final TrainTimeViewV4 departureTime;

  private ViewJourneydetailsTimeV4Binding(@NonNull LinearLayout rootView,
      @NonNull TrainTimeViewV4 arrivalTime, @NonNull TrainTimeViewV4 departureTime) {
    this.rootView = rootView;
    this.arrivalTime = arrivalTime;
    this.departureTime = departureTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and no attaching, so the caller must add getRoot() to a
   * container.
   */
  @NonNull
  public static ViewJourneydetailsTimeV4Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewJourneydetailsTimeV4Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is given only to derive the root's LayoutParams; attaching happens in the next step,
    // so bind always receives the inflated root rather than parent.
    View root = inflater.inflate(R.layout.view_journeydetails_time_v4, parent, false);
    // A null parent with attachToParent true throws NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewJourneydetailsTimeV4Binding bind(@NonNull View rootView) {
    // Looks up each required child in turn and reports the first one that is missing.
    int id;
    // Lookups run in field order, arrivalTime then departureTime; if both are absent, the message
    // names arrivalTime.
    missingId: {
      id = R.id.arrivalTime;
      TrainTimeViewV4 arrivalTime = ViewBindings.findChildViewById(rootView, id);
      if (arrivalTime == null) {
        break missingId;
      }

      id = R.id.departureTime;
      TrainTimeViewV4 departureTime = ViewBindings.findChildViewById(rootView, id);
      if (departureTime == null) {
        break missingId;
      }

      // rootView must be a LinearLayout or this cast throws ClassCastException.
      return new ViewJourneydetailsTimeV4Binding((LinearLayout) rootView, arrivalTime, departureTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
