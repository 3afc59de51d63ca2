/*
 * Binds the view_departuretimes_departure layout to typed references for its six children, beneath
 * a RelativeLayout root. The children are iconArrow, logo, stationName, time, track and
 * trainNumber. Inflation and binding follow one path: inflate creates the tree, attaches it if
 * asked, then calls bind. bind locates each child in order and builds the binding only when every
 * one is present. The result holds those views and nothing else.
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

public final class ViewDeparturetimesDepartureBinding implements ViewBinding {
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
   * Reached only from bind, after every lookup has returned a view, so none of the fields is ever
   * null.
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
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewDeparturetimesDepartureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false, and then adding the view explicitly, keeps inflation
    // identical whether or not the caller attaches. A true attachToParent flag with a null parent
    // cannot be honoured.
    View root = inflater.inflate(R.layout.view_departuretimes_departure, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewDeparturetimesDepartureBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // id is assigned just before each search, so when a search returns null the break carries that
    // view's id out. For example, a layout lacking track but having the earlier views reports
    // track.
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

      // The root must be a RelativeLayout, or this cast throws before any binding exists.
      return new ViewDeparturetimesDepartureBinding((RelativeLayout) rootView, iconArrow, logo,
          stationName, time, track, trainNumber);
    }
    // The error names the absent view by its resource name, built from the id left by the failing
    // lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
