/*
 * Binds the change row of trip details: a RelativeLayout root with arrival and departure
 * TrackViews, a name, a holder layout and a transfer-time text. inflate passes the root to bind.
 * bind resolves the five children in declaration order, starting with arrivalTrack, and throws
 * naming the first id it cannot find. bind is the only caller of the private constructor, so every
 * field of a built instance is set.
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
import nl.dortaren.travelplanner.customview.TrackView;
import nl.calvino.components.textview.TextViewExtended;

public final class ViewTripdetailsTrippartChangeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * arrivalTrack and departureTrack share the TrackView type and differ only in their ids, so
   * swapping those ids in the layout swaps the two fields without any exception.
   */
  @NonNull
  public final TrackView arrivalTrack;

  @NonNull
  public final TrackView departureTrack;

  @NonNull
  public final TextViewExtended name;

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
    // false makes the inflater return the layout root; parent supplies only layout params. parent
    // must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.view_tripdetails_trippart_change, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewTripdetailsTrippartChangeBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // id is updated before each lookup. If spoorHolder is absent, the first three lookups pass, id
    // stays at R.id.spoorHolder after the break, and transferTime is never looked up.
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

      // Reached only when all five lookups succeed; the cast throws ClassCastException if the root
      // is not a RelativeLayout.
      return new ViewTripdetailsTrippartChangeBinding((RelativeLayout) rootView, arrivalTrack,
          departureTrack, name, spoorHolder, transferTime);
    }
    // getResourceName turns the integer id into its full resource name, so the message names the
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
