/*
 * Gives typed access to two TrainTimeView children, aankomstTijd and vertrekTijd, of a layout that
 * is inflated straight into a parent the caller supplies. The binding's root is that parent
 * itself, not a new view. bind throws if either child cannot be found under it.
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
    // The @NonNull annotation does not stop a null at run time, so the check makes it fail at once
    // with "parent" as the message.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate adds the inflated content to parent. bind then searches all of
    // parent's children, not only the ones just added.
    inflater.inflate(R.layout.view_tripdetails_trippart_changetimes_view, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewTripdetailsTrippartChangetimesViewBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    missingId: {
      id = R.id.aankomstTijd;
      TrainTimeView aankomstTijd = ViewBindings.findChildViewById(rootView, id);
      if (aankomstTijd == null) {
        break missingId;
      }

      // Checked after aankomstTijd, so when both are absent the exception names aankomstTijd.
      id = R.id.vertrekTijd;
      TrainTimeView vertrekTijd = ViewBindings.findChildViewById(rootView, id);
      if (vertrekTijd == null) {
        break missingId;
      }

      // rootView stays a plain View with no cast, so any root type is accepted as long as both
      // children exist.
      return new ViewTripdetailsTrippartChangetimesViewBinding(rootView, aankomstTijd, vertrekTijd);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
