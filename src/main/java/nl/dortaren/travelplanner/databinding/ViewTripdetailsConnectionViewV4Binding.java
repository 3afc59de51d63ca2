/*
 * Holds typed references into a trip-details connection layout with a LinearLayout root and four
 * required children: two plain views, a TripPartsLayoutV4 and a TripDetailsMessageViewV4. Both
 * inflate overloads pass the inflated root to bind, the only caller of the private constructor, so
 * no instance exists with an unresolved field. bind stops at the first id it cannot find and
 * throws with that id's resource name.
 */
package nl.dortaren.travelplanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import nl.dortaren.travelplanner.R;
import nl.dortaren.travelplanner.planatrip.tripdetails.TripDetailsMessageViewV4;
import nl.dortaren.travelplanner.planatrip.tripdetails.TripPartsLayoutV4;

public final class ViewTripdetailsConnectionViewV4Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View additionalPadding;

  /**
   * The lookup in bind assigns its result to a TripPartsLayoutV4 local, so a view with this id
   * that has a different type fails with ClassCastException rather than returning null.
   */
  @NonNull
  public final TripPartsLayoutV4 reisDelenLayout;

  @NonNull
  public final View shadow;

  @NonNull
  public final TripDetailsMessageViewV4 warningView;

  private ViewTripdetailsConnectionViewV4Binding(@NonNull LinearLayout rootView,
      @NonNull View additionalPadding, @NonNull TripPartsLayoutV4 reisDelenLayout,
      @NonNull View shadow, @NonNull TripDetailsMessageViewV4 warningView) {
    this.rootView = rootView;
    this.additionalPadding = additionalPadding;
    this.reisDelenLayout = reisDelenLayout;
    this.shadow = shadow;
    this.warningView = warningView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewTripdetailsConnectionViewV4Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewTripdetailsConnectionViewV4Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here. When attachToParent is true, parent must be
    // non-null for the manual addView.
    View root = inflater.inflate(R.layout.view_tripdetails_connection_view_v4, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewTripdetailsConnectionViewV4Binding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // If only shadow is missing, additionalPadding and reisDelenLayout pass, id is set to
    // R.id.shadow, that lookup returns null, and the break carries that id out. warningView is
    // never looked up.
    missingId: {
      id = R.id.additionalPadding;
      View additionalPadding = ViewBindings.findChildViewById(rootView, id);
      if (additionalPadding == null) {
        break missingId;
      }

      id = R.id.reisDelenLayout;
      TripPartsLayoutV4 reisDelenLayout = ViewBindings.findChildViewById(rootView, id);
      if (reisDelenLayout == null) {
        break missingId;
      }

      id = R.id.shadow;
      View shadow = ViewBindings.findChildViewById(rootView, id);
      if (shadow == null) {
        break missingId;
      }

      id = R.id.warningView;
      TripDetailsMessageViewV4 warningView = ViewBindings.findChildViewById(rootView, id);
      if (warningView == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout and throws ClassCastException
      // otherwise.
      return new ViewTripdetailsConnectionViewV4Binding((LinearLayout) rootView, additionalPadding,
          reisDelenLayout, shadow, warningView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
