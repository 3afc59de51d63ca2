/*
 * Binds the view_journeydetails_time layout, a LinearLayout root with an arrival and a departure
 * TrainTimeView, to typed final fields. inflate builds the views and defers to bind, which looks
 * up both children by id and throws naming the first one that is absent.
 */
package nl.dortaren.travelplanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import nl.dortaren.travelplanner.R;
import nl.dortaren.travelplanner.customview.TrainTimeView;

public final class ViewJourneydetailsTimeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TrainTimeView arrivalTime;

  @NonNull
  public final TrainTimeView departureTime;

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
    // No parent and no attaching: the caller gets a detached root and must add it to a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewJourneydetailsTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_journeydetails_time, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewJourneydetailsTimeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // arrivalTime is looked up first, so when both ids are missing only arrivalTime appears in the
    // exception message.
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

      return new ViewJourneydetailsTimeBinding((LinearLayout) rootView, arrivalTime, departureTime);
    }
    // The int id is turned into its full resource name so the message is readable. The failure is
    // raised as a NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
