/*
 * Binds the origin layout's name text and track view to typed fields over a RelativeLayout root.
 * Both inflate paths end in bind, which finds name, then track, and throws a NullPointerException
 * naming the first missing id. A returned binding therefore holds both views.
 */
package nl.calvino.itinerary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import nl.calvino.itinerary.R;
import nl.dortaren.travelplanner.customview.TrackViewV4;
import nl.calvino.components.textview.TextViewExtended;

public final class ViewTripdetailsTrainpartOriginV4Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextViewExtended name;

  @NonNull
  public final TrackViewV4 track;

  /**
   * Private; only bind constructs it, after both lookups return non-null views.
   */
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
    // Calls the three-argument form with a null parent and false, leaving the root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewTripdetailsTrainpartOriginV4Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for LayoutParams in this call; attaching is done next.
    View root = inflater.inflate(R.layout.view_tripdetails_trainpart_origin_v4, parent, false);
    // When attachToParent is true, parent must not be null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewTripdetailsTrainpartOriginV4Binding bind(@NonNull View rootView) {
    // Looks up each required child in turn and reports the first one that is missing.
    int id;
    // Breaking out leaves id at the failed lookup: R.id.name if name is absent, else R.id.track.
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

      // The root must be a RelativeLayout, else this cast throws ClassCastException.
      return new ViewTripdetailsTrainpartOriginV4Binding((RelativeLayout) rootView, name, track);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
