/*
 * Binds one time view that its layout adds straight into a caller-given parent. inflate puts the
 * layout's contents into parent and binds parent itself, so getRoot returns that parent. bind
 * throws a NullPointerException naming the id when the time view is absent.
 */
package nl.calvino.mobile.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import nl.calvino.mobile.android.R;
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
    // The annotation alone does not stop null at run time, so this check fails fast with the
    // message parent.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.view_tripdetails_trippart_origindestinationtime, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewTripdetailsTrippartOrigindestinationtimeBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id so the error can name it.
    int id;
    missingId: {
      id = R.id.tijdview;
      TrainTimeView tijdview = ViewBindings.findChildViewById(rootView, id);
      if (tijdview == null) {
        break missingId;
      }

      // The root is kept as a plain View, so any container holding the time view can be bound.
      return new ViewTripdetailsTrippartOrigindestinationtimeBinding(rootView, tijdview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
