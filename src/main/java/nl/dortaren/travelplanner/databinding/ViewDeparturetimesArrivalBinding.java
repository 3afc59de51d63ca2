/*
 * Holds typed references to the six child views that the view_departuretimes_arrival layout must
 * contain, along with its RelativeLayout root. Both inflate overloads end in bind, and bind is the
 * only caller of the private constructor. bind looks each child up by ID in a fixed order and
 * either returns a fully populated binding or throws. A built binding holds no other state;
 * callers reach the views through the public final fields and add the tree to the screen through
 * getRoot.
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

public final class ViewDeparturetimesArrivalBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Never null once the object exists, because bind refuses to construct the binding when any
   * lookup returns null.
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
   * Private so that every instance has passed the null checks in bind first.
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
    // A null parent means the root gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewDeparturetimesArrivalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build suitable layout params for the root.
    // Attachment is always off in this call and is done by addView below, so attachToParent true
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.view_departuretimes_arrival, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewDeparturetimesArrivalBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump straight to the error path. id always holds
    // the ID that was just looked up, so the message names the first missing view in this order:
    // iconArrow, logo, stationName, time, track, trainNumber.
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

      // The root must be a RelativeLayout; a root of any other type fails this cast with
      // ClassCastException.
      return new ViewDeparturetimesArrivalBinding((RelativeLayout) rootView, iconArrow, logo,
          stationName, time, track, trainNumber);
    }
    // Turns the numeric ID into its package:type/entry resource name so the message is readable.
    // For example, a layout without the track view reports the track ID here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
