/*
 * Keeps the name text view and track view of an inflated layout rooted in a RelativeLayout. Each
 * inflate overload ends in bind, which looks the two children up by id in turn. It throws a
 * NullPointerException naming the first one not found, and otherwise casts the root and builds the
 * holder, whose final fields never change.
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
  public static ViewTripdetailsTrippartDestinationBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attach, giving a detached root with no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewTripdetailsTrippartDestinationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, shapes the root's layout params; it gets the view only through the
    // addView below.
    View root = inflater.inflate(R.layout.view_tripdetails_trippart_destination, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewTripdetailsTrippartDestinationBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id so the error can name it.
    int id;
    missingId: {
      id = R.id.name;
      TextViewExtended name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      // Finding name but no track leaves id at R.id.track, so the error names the track resource.
      id = R.id.track;
      TrackView track = ViewBindings.findChildViewById(rootView, id);
      if (track == null) {
        break missingId;
      }

      return new ViewTripdetailsTrippartDestinationBinding((RelativeLayout) rootView, name, track);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
