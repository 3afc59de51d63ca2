/*
 * Binds a layout whose single required child is a TrainTimeViewV4 and that is inflated straight
 * into a caller-supplied parent. The root it exposes is that parent itself, so the binding holds
 * the container rather than a separately inflated view.
 */
package nl.calvino.itinerary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import nl.calvino.itinerary.R;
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
    // parent is mandatory because the layout's children are inflated directly into it and the same
    // parent is then searched by bind.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches to parent and returns parent, so the children land inside
    // it and bind runs on the container rather than on a new root.
    inflater.inflate(R.layout.view_tripdetails_trippart_origindestinationtime_v4, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewTripdetailsTrippartOrigindestinationtimeV4Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tijdview;
      TrainTimeViewV4 tijdview = ViewBindings.findChildViewById(rootView, id);
      if (tijdview == null) {
        break missingId;
      }

      return new ViewTripdetailsTrippartOrigindestinationtimeV4Binding((View) rootView, tijdview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
