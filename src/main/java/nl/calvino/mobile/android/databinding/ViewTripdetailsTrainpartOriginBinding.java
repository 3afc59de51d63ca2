/*
 * Holds the name text view and track view of an inflated layout with a RelativeLayout root. The
 * inflate overloads create the root and defer to bind, which searches below the root for both
 * children in order, casts the root and passes everything to the private constructor. The final
 * fields are fixed from then on.
 */
package nl.calvino.mobile.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import nl.calvino.mobile.android.R;
import nl.dortaren.travelplanner.customview.TrackView;
import nl.calvino.components.textview.TextViewExtended;

public final class ViewTripdetailsTrainpartOriginBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextViewExtended name;

  @NonNull
  public final TrackView track;

  private ViewTripdetailsTrainpartOriginBinding(@NonNull RelativeLayout rootView,
      @NonNull TextViewExtended name, @NonNull TrackView track) {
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
  public static ViewTripdetailsTrainpartOriginBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the view is inflated detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewTripdetailsTrainpartOriginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_tripdetails_trainpart_origin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewTripdetailsTrainpartOriginBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id so the error can name it.
    int id;
    // If name is present but track is not, id holds R.id.track at the break and the message names
    // that resource.
    missingId: {
      id = R.id.name;
      TextViewExtended name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.track;
      TrackView track = ViewBindings.findChildViewById(rootView, id);
      if (track == null) {
        break missingId;
      }

      return new ViewTripdetailsTrainpartOriginBinding((RelativeLayout) rootView, name, track);
    }
    // Reached only by a break, so id always names the first missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
