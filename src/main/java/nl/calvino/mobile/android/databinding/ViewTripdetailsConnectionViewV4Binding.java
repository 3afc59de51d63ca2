/*
 * Holds typed references to the view_tripdetails_connection_view_v4 layout: a LinearLayout root
 * with a TripPartsLayoutV4 and a TripDetailsMessageViewV4 beneath it. The inflate overloads
 * inflate the layout detached, add it to the parent if asked, and pass the root to bind. bind
 * looks up reisDelenLayout, then warningView, and throws naming the first one not found.
 */
package nl.calvino.mobile.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import nl.calvino.mobile.android.R;
import nl.dortaren.travelplanner.planatrip.tripdetails.TripDetailsMessageViewV4;
import nl.dortaren.travelplanner.planatrip.tripdetails.TripPartsLayoutV4;

public final class ViewTripdetailsConnectionViewV4Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as the custom TripPartsLayoutV4 class, so the view in the layout must be that class or a
   * subclass, or the lookup in bind throws on assignment.
   */
  @NonNull
  public final TripPartsLayoutV4 reisDelenLayout;

  @NonNull
  public final TripDetailsMessageViewV4 warningView;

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
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewTripdetailsConnectionViewV4Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the layout root as the return value, so bind sees the LinearLayout rather than
    // the parent.
    View root = inflater.inflate(R.layout.view_tripdetails_connection_view_v4, parent, false);
    // If attachToParent is true the parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewTripdetailsConnectionViewV4Binding bind(@NonNull View rootView) {
    int id;
    // If reisDelenLayout is missing, id is R.id.reisDelenLayout at the break and warningView is
    // not searched; if only warningView is missing, id is R.id.warningView.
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

      // The root must be a LinearLayout for this cast to succeed.
      return new ViewTripdetailsConnectionViewV4Binding((LinearLayout) rootView, reisDelenLayout,
          warningView);
    }
    // The exception message is built from the resource name of the failed ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
