/*
 * Holds typed references to the view_tripdetails_trainpart_origin_v4 layout: a RelativeLayout root
 * with a TextViewExtended name and a custom TrackViewV4. The inflate overloads inflate the layout
 * detached, add it to the parent if asked, and pass the root to bind. bind finds name, then track,
 * and either builds the binding or throws, naming the missing ID.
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
import nl.dortaren.travelplanner.customview.TrackViewV4;
import nl.calvino.components.textview.TextViewExtended;

public final class ViewTripdetailsTrainpartOriginV4Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextViewExtended name;

  /**
   * Must be a TrackViewV4 or a subclass, because the lookup result is cast to this type when it is
   * assigned in bind.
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
    // false keeps the layout root as the return value, so bind casts the RelativeLayout rather
    // than the parent.
    View root = inflater.inflate(R.layout.view_tripdetails_trainpart_origin_v4, parent, false);
    // If attachToParent is true the parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewTripdetailsTrainpartOriginV4Binding bind(@NonNull View rootView) {
    int id;
    // If name is absent, the block exits with id equal to R.id.name before track is searched; if
    // only track is absent, id is R.id.track.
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

      // The root must be a RelativeLayout for this cast to succeed.
      return new ViewTripdetailsTrainpartOriginV4Binding((RelativeLayout) rootView, name, track);
    }
    // getResourceName turns the remaining id into a readable name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
