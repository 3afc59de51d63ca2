/*
 * Holds typed references to the RelativeLayout root of the view_departuretimes_departure layout
 * and its six required children, which have the same IDs and types as in the arrival row binding.
 * Each inflate overload inflates the layout and passes the root to bind. bind resolves the
 * children in a fixed order and is the only place that constructs an instance. As a result, a
 * binding either exists with every field set or is never created, and after that it only hands out
 * the views.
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
import nl.dortaren.travelplanner.customview.ArrowView;
import nl.dortaren.travelplanner.customview.ColoredImageView;
import nl.dortaren.travelplanner.customview.TrackView;
import nl.dortaren.travelplanner.customview.TrainTimeView;
import nl.calvino.components.textview.TextViewExtended;

public final class ViewDeparturetimesDepartureBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Like the other view fields, it is guaranteed non-null because bind checks it before
   * construction.
   */
  @NonNull
  public final ArrowView iconArrow;

  @NonNull
  public final ColoredImageView logo;

  @NonNull
  public final TextViewExtended stationName;

  @NonNull
  public final TrainTimeView time;

  @NonNull
  public final TrackView track;

  @NonNull
  public final TextViewExtended trainNumber;

  /**
   * Reachable only from bind, which has already confirmed that every argument is non-null.
   */
  private ViewDeparturetimesDepartureBinding(@NonNull RelativeLayout rootView,
      @NonNull ArrowView iconArrow, @NonNull ColoredImageView logo,
      @NonNull TextViewExtended stationName, @NonNull TrainTimeView time,
      @NonNull TrackView track, @NonNull TextViewExtended trainNumber) {
    this.rootView = rootView;
    this.iconArrow = iconArrow;
    this.logo = logo;
    this.stationName = stationName;
    this.time = time;
    this.track = track;
    this.trainNumber = trainNumber;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewDeparturetimesDepartureBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload leaves the inflated root detached and without parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewDeparturetimesDepartureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the parent only shapes the root's layout params. Real
    // attachment happens through addView and needs a non-null parent.
    View root = inflater.inflate(R.layout.view_departuretimes_departure, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewDeparturetimesDepartureBinding bind(@NonNull View rootView) {
    int id;
    // A miss at any step breaks out of this block with id still set to the failed lookup. Checks
    // run in field order, so when both logo and time are missing, only logo is reported.
    missingId: {
      id = R.id.iconArrow;
      ArrowView iconArrow = ViewBindings.findChildViewById(rootView, id);
      if (iconArrow == null) {
        break missingId;
      }

      id = R.id.logo;
      ColoredImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.stationName;
      TextViewExtended stationName = ViewBindings.findChildViewById(rootView, id);
      if (stationName == null) {
        break missingId;
      }

      id = R.id.time;
      TrainTimeView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      id = R.id.track;
      TrackView track = ViewBindings.findChildViewById(rootView, id);
      if (track == null) {
        break missingId;
      }

      id = R.id.trainNumber;
      TextViewExtended trainNumber = ViewBindings.findChildViewById(rootView, id);
      if (trainNumber == null) {
        break missingId;
      }

      // The root itself is never looked up, only cast; anything other than a RelativeLayout throws
      // ClassCastException instead of the missing-view error.
      return new ViewDeparturetimesDepartureBinding((RelativeLayout) rootView, iconArrow, logo,
          stationName, time, track, trainNumber);
    }
    // Reached only through a break, so id is always the ID of a lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
