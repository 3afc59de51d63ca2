/*
 * Binds a RelativeLayout-rooted layout that has a TextViewExtended called name and a TrackView
 * called track. Inflation goes through the three-argument inflate, with the one-argument form
 * delegating to it. Both forms finish in bind, which checks both children and only then calls the
 * private constructor, so the fields are never null.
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
import nl.dortaren.travelplanner.customview.TrackView;
import nl.calvino.components.textview.TextViewExtended;

public final class ViewTripdetailsTrippartDestinationBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextViewExtended name;

  @NonNull
  public final TrackView track;

  private ViewTripdetailsTrippartDestinationBinding(@NonNull RelativeLayout rootView,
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
  public static ViewTripdetailsTrippartDestinationBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach; the returned root is detached until the caller
    // adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewTripdetailsTrippartDestinationBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, parent only provides LayoutParams. The returned View is therefore
    // the new root, which bind must receive for its RelativeLayout cast to hold.
    View root = inflater.inflate(R.layout.view_tripdetails_trippart_destination, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewTripdetailsTrippartDestinationBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // name is looked up before track, so if both are missing, the thrown message names name.
    // Breaking out of the block keeps id at the failed lookup.
    missingId: {
      id = R.id.name;
      TextViewExtended name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.track;
      // A child with this id that is not a TrackView throws a ClassCastException here rather than
      // the missing-view exception.
      TrackView track = ViewBindings.findChildViewById(rootView, id);
      if (track == null) {
        break missingId;
      }

      // The cast requires the root handed to bind to be a RelativeLayout, even when it is passed
      // in directly rather than through inflate.
      return new ViewTripdetailsTrippartDestinationBinding((RelativeLayout) rootView, name, track);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
