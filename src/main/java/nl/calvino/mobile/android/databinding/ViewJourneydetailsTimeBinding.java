/*
 * Wraps the view_journeydetails_time layout, a LinearLayout holding two TrainTimeView children for
 * arrival and departure. inflate creates the views and hands the root to bind. bind resolves both
 * children before building the instance, so both fields are always set.
 */
package nl.calvino.mobile.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import nl.calvino.mobile.android.R;
import nl.dortaren.travelplanner.customview.TrainTimeView;

public final class ViewJourneydetailsTimeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TrainTimeView arrivalTime;

  @NonNull
  public final TrainTimeView departureTime;

  /**
   * Only bind calls this, once both times are found.
   */
  private ViewJourneydetailsTimeBinding(@NonNull LinearLayout rootView,
      @NonNull TrainTimeView arrivalTime, @NonNull TrainTimeView departureTime) {
    this.rootView = rootView;
    this.arrivalTime = arrivalTime;
    this.departureTime = departureTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewJourneydetailsTimeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewJourneydetailsTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout params only, since attachToRoot is false; it is attached
    // separately when requested, and must then be non-null.
    View root = inflater.inflate(R.layout.view_journeydetails_time, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewJourneydetailsTimeBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out with its id.
    int id;
    // arrivalTime is tried first. If only departureTime is missing, id has advanced to
    // R.id.departureTime when the break happens, so the message names departureTime.
    missingId: {
      id = R.id.arrivalTime;
      TrainTimeView arrivalTime = ViewBindings.findChildViewById(rootView, id);
      if (arrivalTime == null) {
        break missingId;
      }

      id = R.id.departureTime;
      TrainTimeView departureTime = ViewBindings.findChildViewById(rootView, id);
      if (departureTime == null) {
        break missingId;
      }

      // Casting the root assumes a LinearLayout and throws ClassCastException otherwise.
      return new ViewJourneydetailsTimeBinding((LinearLayout) rootView, arrivalTime, departureTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
