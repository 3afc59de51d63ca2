/*
 * Binds the change layout's arrivalTrack and departureTrack views, name text, spoorHolder layout
 * and transferTime text to typed fields over a RelativeLayout root. The inflate methods create
 * that root and pass it to bind. bind checks the five children in declaration order and throws for
 * the first one absent. Only when all five exist does the private constructor store them.
 */
package nl.calvino.itinerary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import nl.calvino.itinerary.R;
import nl.dortaren.travelplanner.customview.TrackViewV4;
import nl.calvino.components.textview.TextViewExtended;

public final class ViewTripdetailsTrippartChangeV4Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * arrivalTrack and departureTrack share the TrackViewV4 type, so the compiler cannot catch the
   * two being swapped; bind keeps them apart by id alone.
   */
  @NonNull
  public final TrackViewV4 arrivalTrack;

  @NonNull
  public final TrackViewV4 departureTrack;

  @NonNull
  public final TextViewExtended name;

  /**
   * If the view with this id is not a LinearLayout, the assignment in bind throws
   * ClassCastException.
   */
  @NonNull
  public final LinearLayout spoorHolder;

  @NonNull
  public final TextViewExtended transferTime;

  /**
   * Arguments are stored without checks, because bind has already ensured none is null.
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
    // No parent and no attaching; the caller must add getRoot() to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewTripdetailsTrippartChangeV4Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false here defers attaching, so parent only shapes the root's LayoutParams.
    View root = inflater.inflate(R.layout.view_tripdetails_trippart_change_v4, parent, false);
    // A true flag with a null parent throws NullPointerException from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewTripdetailsTrippartChangeV4Binding bind(@NonNull View rootView) {
    // Looks up each required child in turn and reports the first one that is missing.
    int id;
    // The order is arrivalTrack, departureTrack, name, spoorHolder, transferTime; if, say, only
    // spoorHolder and transferTime are absent, id is R.id.spoorHolder when the block is left.
    missingId: {
      id = R.id.arrivalTrack;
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

      // ClassCastException is thrown here if the root is not a RelativeLayout.
      return new ViewTripdetailsTrippartChangeV4Binding((RelativeLayout) rootView, arrivalTrack,
          departureTrack, name, spoorHolder, transferTime);
    }
    // Converts the numeric id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
