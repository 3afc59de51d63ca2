/*
 * Binds the changetimes layout's two TrainTimeViewV4 children, aankomstTijd and vertrekTijd,
 * inside a parent that the caller supplies. Unlike inflate methods that create their own root,
 * inflate here attaches the inflated layout to parent and then binds parent itself, so getRoot
 * returns that parent. bind throws a NullPointerException naming the first child it cannot find.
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

public final class ViewTripdetailsTrippartChangetimesViewV4Binding implements ViewBinding {
  /**
   * Typed as plain View because the root is whatever view was passed to bind, which from inflate
   * is the caller's parent.
   */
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

  /**
   * This is the only inflate form, so the layout can be inflated only when attached to a parent.
   */
  @NonNull
  public static ViewTripdetailsTrippartChangetimesViewV4Binding inflate(
      @NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // Checked despite @NonNull, because the annotation does not stop a null at run time; the
    // exception message is just the word parent.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the result to parent, so bind below searches from parent.
    inflater.inflate(R.layout.view_tripdetails_trippart_changetimes_view_v4, parent);
    // Binds parent, which becomes the root that getRoot returns.
    return bind(parent);
  }

  @NonNull
  public static ViewTripdetailsTrippartChangetimesViewV4Binding bind(@NonNull View rootView) {
    // Looks up each required child in turn and reports the first one that is missing.
    int id;
    missingId: {
      id = R.id.aankomstTijd;
      TrainTimeViewV4 aankomstTijd = ViewBindings.findChildViewById(rootView, id);
      if (aankomstTijd == null) {
        break missingId;
      }

      id = R.id.vertrekTijd;
      TrainTimeViewV4 vertrekTijd = ViewBindings.findChildViewById(rootView, id);
      if (vertrekTijd == null) {
        break missingId;
      }

      // No cast is needed, since the root is held as View.
      return new ViewTripdetailsTrippartChangetimesViewV4Binding(rootView, aankomstTijd, vertrekTijd);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
