/*
 * Wraps one inflated layout, a RelativeLayout root holding two TrackViewV4 tracks, two
 * TextViewExtended labels and a LinearLayout, in typed final fields. Both inflate overloads end in
 * bind. bind looks up every child by id and then either builds the binding or throws, so a
 * returned instance never holds a null view.
 */
package nl.dortaren.travelplanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import nl.dortaren.travelplanner.R;
import nl.dortaren.travelplanner.customview.TrackViewV4;
import nl.calvino.components.textview.TextViewExtended;

public final class ViewTripdetailsTrippartChangeV4Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TrackViewV4 arrivalTrack;

  @NonNull
  public final TrackViewV4 departureTrack;

  @NonNull
  public final TextViewExtended name;

  @NonNull
  public final LinearLayout spoorHolder;

  @NonNull
  public final TextViewExtended transferTime;

  /**
   * Private, so instances only come from bind, once every lookup has succeeded.
   */
  private ViewTripdetailsTrippartChangeV4Binding(@NonNull RelativeLayout rootView,
      @NonNull TrackViewV4 arrivalTrack, @NonNull TrackViewV4 departureTrack,
      @NonNull TextViewExtended name, @NonNull LinearLayout spoorHolder,
      @NonNull TextViewExtended transferTime) {
    this.rootView = rootView;
    this.arrivalTrack = arrivalTrack;
    this.departureTrack = departureTrack;
    this.name = name;
    this.spoorHolder = spoorHolder;
    this.transferTime = transferTime;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewTripdetailsTrippartChangeV4Binding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attach, so the caller gets a detached root and must add it to a
    // parent itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewTripdetailsTrippartChangeV4Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attaching. Here parent only supplies LayoutParams, and
    // the next step does the attaching, so the returned View is the new RelativeLayout rather than
    // parent, which the cast in bind needs.
    View root = inflater.inflate(R.layout.view_tripdetails_trippart_change_v4, parent, false);
    // A true attachToParent needs a non-null parent, despite the @Nullable annotation.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewTripdetailsTrippartChangeV4Binding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // A miss breaks out of this labeled block to the throw, with id still set to that view.
    // Lookups run in field order, so if arrivalTrack and name are both absent, the message names
    // arrivalTrack.
    missingId: {
      id = R.id.arrivalTrack;
      // A view that has this id but is of another class fails with a ClassCastException at this
      // assignment, not with the missing-view exception.
      TrackViewV4 arrivalTrack = ViewBindings.findChildViewById(rootView, id);
      if (arrivalTrack == null) {
        break missingId;
      }

      id = R.id.departureTrack;
      TrackViewV4 departureTrack = ViewBindings.findChildViewById(rootView, id);
      if (departureTrack == null) {
        break missingId;
      }

      id = R.id.name;
      TextViewExtended name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.spoorHolder;
      LinearLayout spoorHolder = ViewBindings.findChildViewById(rootView, id);
      if (spoorHolder == null) {
        break missingId;
      }

      id = R.id.transferTime;
      TextViewExtended transferTime = ViewBindings.findChildViewById(rootView, id);
      if (transferTime == null) {
        break missingId;
      }

      // bind expects a RelativeLayout root; any other type fails here with a ClassCastException,
      // after all five children were found.
      return new ViewTripdetailsTrippartChangeV4Binding((RelativeLayout) rootView, arrivalTrack,
          departureTrack, name, spoorHolder, transferTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
