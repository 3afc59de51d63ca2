/*
 * Binds two time views that its layout places straight into a caller-given parent. inflate adds
 * the layout's contents into parent and then binds parent itself, so getRoot returns the parent
 * rather than a new root view. bind finds both time views by id below that root and throws, naming
 * the first missing one.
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

public final class ViewTripdetailsTrippartChangetimesViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TrainTimeView aankomstTijd;

  @NonNull
  public final TrainTimeView vertrekTijd;

  private ViewTripdetailsTrippartChangetimesViewBinding(@NonNull View rootView,
      @NonNull TrainTimeView aankomstTijd, @NonNull TrainTimeView vertrekTijd) {
    this.rootView = rootView;
    this.aankomstTijd = aankomstTijd;
    this.vertrekTijd = vertrekTijd;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewTripdetailsTrippartChangetimesViewBinding inflate(
      @NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // Annotations are not checked at run time, so a null parent is rejected here with the message
    // parent before anything is inflated.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a parent given, this two-argument call attaches the inflated content to it, which is
    // why parent is what gets bound next.
    inflater.inflate(R.layout.view_tripdetails_trippart_changetimes_view, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewTripdetailsTrippartChangetimesViewBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id so the error can name it.
    int id;
    missingId: {
      id = R.id.aankomstTijd;
      TrainTimeView aankomstTijd = ViewBindings.findChildViewById(rootView, id);
      if (aankomstTijd == null) {
        break missingId;
      }

      id = R.id.vertrekTijd;
      TrainTimeView vertrekTijd = ViewBindings.findChildViewById(rootView, id);
      if (vertrekTijd == null) {
        break missingId;
      }

      // No cast: the root keeps the plain View type, so any view containing both children can be
      // bound.
      return new ViewTripdetailsTrippartChangetimesViewBinding(rootView, aankomstTijd, vertrekTijd);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
