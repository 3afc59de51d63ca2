/*
 * Exposes the view_journeydetails_time_v4 layout as a LinearLayout root plus two TrainTimeViewV4
 * children, one for arrival and one for departure. Both inflate overloads funnel into bind. bind
 * fails with a named exception unless both children are present, and only then constructs the
 * binding.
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

import nl.dortaren.travelplanner.customview.TrainTimeViewV4;
import nl.calvino.mobile.android.R;

public final class ViewJourneydetailsTimeV4Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TrainTimeViewV4 arrivalTime;

  @NonNull
  public final TrainTimeViewV4 departureTime;

  /**
   * Only bind constructs instances, after both views are resolved.
   */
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
    // No parent means the root is returned detached, without parent-generated layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewJourneydetailsTimeV4Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the result is the inflated root; attaching to parent happens
    // afterwards only when asked, and then parent must not be null.
    View root = inflater.inflate(R.layout.view_journeydetails_time_v4, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewJourneydetailsTimeV4Binding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out with its id.
    int id;
    // The id of the child being sought is recorded before each lookup. With arrivalTime missing,
    // the break comes at the first check, and the message reports arrivalTime even if
    // departureTime is missing too.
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

      // A root that is not a LinearLayout throws ClassCastException at this cast.
      return new ViewJourneydetailsTimeV4Binding((LinearLayout) rootView, arrivalTime, departureTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
