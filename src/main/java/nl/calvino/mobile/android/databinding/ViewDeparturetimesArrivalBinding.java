/*
 * Binds the view_departuretimes_arrival layout, whose root is a RelativeLayout, to typed fields
 * for six children: iconArrow, logo, stationName, time, track and trainNumber. The inflate
 * overloads build the tree without attaching it and attach it only on request. They then hand the
 * root to bind, which is also the entry point for a root inflated elsewhere. Once bind returns,
 * every field refers to a found view, and the binding holds no state beyond these references.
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
import nl.dortaren.travelplanner.customview.TrainTimeView;
import nl.dortaren.travelplanner.customview.ArrowView;
import nl.dortaren.travelplanner.customview.ColoredImageView;
import nl.calvino.components.textview.TextViewExtended;

public final class ViewDeparturetimesArrivalBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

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
   * Private, so an instance exists only after bind has found all six children.
   */
  private ViewDeparturetimesArrivalBinding(@NonNull RelativeLayout rootView,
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
  public static ViewDeparturetimesArrivalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewDeparturetimesArrivalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters but is not attached here. The optional addView below
    // does the attaching, so a null parent works only while attachToParent is false.
    View root = inflater.inflate(R.layout.view_departuretimes_arrival, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewDeparturetimesArrivalBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // The lookups run in field order and stop at the first null. If both logo and time are absent,
    // only logo is reported, because the search never reaches time.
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

      // The root is cast to RelativeLayout, so bind also requires that root type, not only the
      // child ids.
      return new ViewDeparturetimesArrivalBinding((RelativeLayout) rootView, iconArrow, logo,
          stationName, time, track, trainNumber);
    }
    // getResourceName converts the numeric id into its full resource name, so the message
    // identifies the view readably rather than by a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
