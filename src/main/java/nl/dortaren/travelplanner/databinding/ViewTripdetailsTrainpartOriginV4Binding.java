/*
 * Binds a train-part origin row whose root is a RelativeLayout holding a name text and a
 * TrackViewV4. inflate passes the inflated root to bind. bind looks up name, then track, throws
 * with the resource name of the first one missing, and otherwise builds the object through the
 * private constructor.
 */
package nl.dortaren.travelplanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import nl.dortaren.travelplanner.R;
import nl.dortaren.travelplanner.customview.TrackViewV4;
import nl.calvino.components.textview.TextViewExtended;

public final class ViewTripdetailsTrainpartOriginV4Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextViewExtended name;

  /**
   * Because the lookup assigns its result to a TrackViewV4, a track view of another type fails
   * with ClassCastException rather than being reported as missing.
   */
  @NonNull
  public final TrackViewV4 track;

  private ViewTripdetailsTrainpartOriginV4Binding(@NonNull RelativeLayout rootView,
      @NonNull TextViewExtended name, @NonNull TrackViewV4 track) {
    this.rootView = rootView;
    this.name = name;
    this.track = track;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewTripdetailsTrainpartOriginV4Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewTripdetailsTrainpartOriginV4Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies only layout params. When attachToParent is true, parent must be non-null or
    // addView throws.
    View root = inflater.inflate(R.layout.view_tripdetails_trainpart_origin_v4, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewTripdetailsTrainpartOriginV4Binding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // If both views are absent, the break happens at name, so the message names name and track is
    // never looked up.
    missingId: {
      id = R.id.name;
      TextViewExtended name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.track;
      TrackViewV4 track = ViewBindings.findChildViewById(rootView, id);
      if (track == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a RelativeLayout.
      return new ViewTripdetailsTrainpartOriginV4Binding((RelativeLayout) rootView, name, track);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
