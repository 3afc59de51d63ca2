/*
 * Binds the two TrainTimeViewV4 children, aankomstTijd and vertrekTijd, of a layout inflated
 * directly into a parent the caller provides. That parent becomes the binding's root. bind returns
 * a binding only when both children are found, and otherwise throws a NullPointerException with
 * the missing id's resource name.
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

public final class ViewTripdetailsTrippartChangetimesViewV4Binding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TrainTimeViewV4 aankomstTijd;

  @NonNull
  public final TrainTimeViewV4 vertrekTijd;

  private ViewTripdetailsTrippartChangetimesViewV4Binding(@NonNull View rootView,
      @NonNull TrainTimeViewV4 aankomstTijd, @NonNull TrainTimeViewV4 vertrekTijd) {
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
  public static ViewTripdetailsTrippartChangetimesViewV4Binding inflate(
      @NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // Rejects a null parent explicitly, with "parent" as the message, since the annotation alone
    // enforces nothing at run time.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Inflated content is attached to parent here, so the parent, not a freshly created view, is
    // what bind searches and keeps as root.
    inflater.inflate(R.layout.view_tripdetails_trippart_changetimes_view_v4, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewTripdetailsTrippartChangetimesViewV4Binding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // The first absent child ends the block and reaches the throw; aankomstTijd is tried first, so
    // it is the one named when both are missing.
    missingId: {
      id = R.id.aankomstTijd;
      // Finding a view under this id that is not a TrainTimeViewV4 gives a ClassCastException at
      // this assignment instead.
      TrainTimeViewV4 aankomstTijd = ViewBindings.findChildViewById(rootView, id);
      if (aankomstTijd == null) {
        break missingId;
      }

      id = R.id.vertrekTijd;
      TrainTimeViewV4 vertrekTijd = ViewBindings.findChildViewById(rootView, id);
      if (vertrekTijd == null) {
        break missingId;
      }

      // No cast is applied to rootView, so unlike the RelativeLayout bindings, bind does not care
      // what type the root is.
      return new ViewTripdetailsTrippartChangetimesViewV4Binding(rootView, aankomstTijd,
          vertrekTijd);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
