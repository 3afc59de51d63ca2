/*
 * Binds the single TrainTimeView child, tijdview, of a layout inflated straight into a caller's
 * parent, which then serves as the binding's root. With only one child, bind checks it directly
 * instead of using a labeled block.
 */
package nl.dortaren.travelplanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import nl.dortaren.travelplanner.R;
import nl.dortaren.travelplanner.customview.TrainTimeView;

public final class ViewTripdetailsTrippartOrigindestinationtimeBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TrainTimeView tijdview;

  private ViewTripdetailsTrippartOrigindestinationtimeBinding(@NonNull View rootView,
      @NonNull TrainTimeView tijdview) {
    this.rootView = rootView;
    this.tijdview = tijdview;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewTripdetailsTrippartOrigindestinationtimeBinding inflate(
      @NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // Enforces the @NonNull contract at run time, failing immediately with "parent" as the
    // message.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The content is added to parent, so bind receives parent and searches all of its children for
    // tijdview.
    inflater.inflate(R.layout.view_tripdetails_trippart_origindestinationtime, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewTripdetailsTrippartOrigindestinationtimeBinding bind(@NonNull View rootView) {
    // id is kept in a variable so the failure branch below can turn it into a resource name.
    int id = R.id.tijdview;
    TrainTimeView tijdview = ViewBindings.findChildViewById(rootView, id);
    if (tijdview != null) {
      return new ViewTripdetailsTrippartOrigindestinationtimeBinding(rootView, tijdview);
    }

    // Reached only when tijdview is absent. getResourceName gives the id's "package:type/entry"
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
