/*
 * Binds the single time view of a trip-part layout whose contents are inflated straight into a
 * caller-supplied parent, so the parent itself becomes the binding's root. inflate adds the
 * layout's views to the parent and then hands the parent to bind, which looks up the required
 * child and throws if it is absent.
 */
package nl.dortaren.travelplanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import nl.dortaren.travelplanner.R;
import nl.dortaren.travelplanner.customview.TrainTimeViewV4;

public final class ViewTripdetailsTrippartOrigindestinationtimeV4Binding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TrainTimeViewV4 tijdview;

  private ViewTripdetailsTrippartOrigindestinationtimeV4Binding(@NonNull View rootView,
      @NonNull TrainTimeViewV4 tijdview) {
    this.rootView = rootView;
    this.tijdview = tijdview;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewTripdetailsTrippartOrigindestinationtimeV4Binding inflate(
      @NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // The layout is attached to parent and parent is kept as the root, so without a parent there
    // is nothing to bind; the check fails at once and names the argument.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.view_tripdetails_trippart_origindestinationtime_v4, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewTripdetailsTrippartOrigindestinationtimeV4Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.tijdview;
      TrainTimeViewV4 tijdview = ViewBindings.findChildViewById(rootView, id);
      if (tijdview == null) {
        break missingId;
      }

      return new ViewTripdetailsTrippartOrigindestinationtimeV4Binding(rootView, tijdview);
    }
    // Reached only when a lookup returned null; id still holds the id that failed, so the message
    // names that view's resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
