/*
 * Binds the connection layout's reisDelenLayout and warningView children to typed fields over a
 * LinearLayout root. Both inflate methods lead to bind, which requires both children before the
 * private constructor stores them. A missing one ends in a NullPointerException naming its id.
 */
package nl.calvino.itinerary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import nl.calvino.itinerary.R;
import nl.dortaren.travelplanner.planatrip.tripdetails.TripDetailsMessageViewV4;
import nl.dortaren.travelplanner.planatrip.tripdetails.TripPartsLayoutV4;

public final class ViewTripdetailsConnectionViewV4Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TripPartsLayoutV4 reisDelenLayout;

  @NonNull
  public final TripDetailsMessageViewV4 warningView;

  /**
   * Only bind calls this, after both lookups succeed, so neither field is null.
   */
  private ViewTripdetailsConnectionViewV4Binding(@NonNull LinearLayout rootView,
      @NonNull TripPartsLayoutV4 reisDelenLayout,
      @NonNull TripDetailsMessageViewV4 warningView) {
    this.rootView = rootView;
    this.reisDelenLayout = reisDelenLayout;
    this.warningView = warningView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewTripdetailsConnectionViewV4Binding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false); the returned root is unattached and has no
    // LayoutParams from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewTripdetailsConnectionViewV4Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied below instead of here, so that addView and bind both act on the
    // inflated root.
    View root = inflater.inflate(R.layout.view_tripdetails_connection_view_v4, parent, false);
    // parent must be non-null when attachToParent is true, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewTripdetailsConnectionViewV4Binding bind(@NonNull View rootView) {
    // Looks up each required child in turn and reports the first one that is missing.
    int id;
    // When a lookup fails, id still holds that view's id, so the exception after the block names
    // reisDelenLayout if it is absent, otherwise warningView.
    missingId: {
      id = R.id.reisDelenLayout;
      TripPartsLayoutV4 reisDelenLayout = ViewBindings.findChildViewById(rootView, id);
      if (reisDelenLayout == null) {
        break missingId;
      }

      id = R.id.warningView;
      TripDetailsMessageViewV4 warningView = ViewBindings.findChildViewById(rootView, id);
      if (warningView == null) {
        break missingId;
      }

      // Casts the root; a root that is not a LinearLayout throws ClassCastException here.
      return new ViewTripdetailsConnectionViewV4Binding((LinearLayout) rootView, reisDelenLayout,
          warningView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
