/*
 * Gathers five child views of an inflated RelativeLayout root: two track views, two text views and
 * a LinearLayout. bind does the work for both inflate overloads, checking the children in
 * declaration order and building the holder only when all five are found. Otherwise it throws a
 * NullPointerException that names the first missing id. Because construction happens only after
 * every check passes, each public field is non-null and final, and code that fills these views can
 * read them straight off the binding.
 */
package nl.calvino.mobile.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import nl.calvino.mobile.android.R;
import nl.dortaren.travelplanner.customview.TrackView;
import nl.calvino.components.textview.TextViewExtended;

public final class ViewTripdetailsTrippartChangeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TrackView arrivalTrack;

  @NonNull
  public final TrackView departureTrack;

  @NonNull
  public final TextViewExtended name;

  /**
   * A LinearLayout container; its own children are not bound here.
   */
  @NonNull
  public final LinearLayout spoorHolder;

  @NonNull
  public final TextViewExtended transferTime;

  private ViewTripdetailsTrippartChangeBinding(@NonNull RelativeLayout rootView,
      @NonNull TrackView arrivalTrack, @NonNull TrackView departureTrack,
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
  public static ViewTripdetailsTrippartChangeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewTripdetailsTrippartChangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent lends layout params only; attaching is left to the addView call below.
    View root = inflater.inflate(R.layout.view_tripdetails_trippart_change, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewTripdetailsTrippartChangeBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id so the error can name it.
    int id;
    // Order matters for the message: with both name and transferTime absent, the break happens at
    // name, so only that id is reported.
    missingId: {
      id = R.id.arrivalTrack;
      TrackView arrivalTrack = ViewBindings.findChildViewById(rootView, id);
      if (arrivalTrack == null) {
        break missingId;
      }

      id = R.id.departureTrack;
      TrackView departureTrack = ViewBindings.findChildViewById(rootView, id);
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

      // rootView is cast rather than searched; a root of another type throws ClassCastException
      // instead of the missing-view error.
      return new ViewTripdetailsTrippartChangeBinding((RelativeLayout) rootView, arrivalTrack,
          departureTrack, name, spoorHolder, transferTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
