/*
 * Binds the view_journeydetails_time_v4 layout to typed final fields: a LinearLayout root and two
 * TrainTimeViewV4 children for arrival and departure time. Both inflate overloads build the view
 * tree and pass its root to bind. bind is the only caller of the private constructor and succeeds
 * only when both ids are found.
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

  @NonNull
  public static ViewJourneydetailsTimeV4Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewJourneydetailsTimeV4Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the layout itself. addView below does that, after parent has
    // shaped the root's layout parameters.
    View root = inflater.inflate(R.layout.view_journeydetails_time_v4, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewJourneydetailsTimeV4Binding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.arrivalTime;
      // If the view with R.id.arrivalTime is not a TrainTimeViewV4, this assignment throws
      // ClassCastException rather than breaking out of the block.
      TrainTimeViewV4 arrivalTime = ViewBindings.findChildViewById(rootView, id);
      if (arrivalTime == null) {
        break missingId;
      }

      id = R.id.departureTime;
      TrainTimeViewV4 departureTime = ViewBindings.findChildViewById(rootView, id);
      if (departureTime == null) {
        break missingId;
      }

      // Reached only after both lookups returned non-null, which is what lets the fields be marked
      // non-null.
      return new ViewJourneydetailsTimeV4Binding((LinearLayout) rootView, arrivalTime,
          departureTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
