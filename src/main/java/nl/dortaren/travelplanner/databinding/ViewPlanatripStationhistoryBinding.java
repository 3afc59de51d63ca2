/*
 * Binds the view_planatrip_stationhistory layout, a LinearLayout root with a header text and a
 * stations container, the same shape as the nearby-stations binding but tied to its own layout
 * resource. Every instance comes from bind, which finds both children or throws a
 * NullPointerException naming the missing ID.
 */
package nl.dortaren.travelplanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import nl.dortaren.travelplanner.R;
import nl.dortaren.travelplanner.util.AdaptableLinearLayout;
import nl.calvino.components.textview.TextViewExtended;

/**
 * The fields never change after construction, so a binding always points at the views it was built
 * from.
 */
public final class ViewPlanatripStationhistoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextViewExtended header;

  @NonNull
  public final AdaptableLinearLayout stations;

  /**
   * Only bind constructs instances, after both lookups have succeeded.
   */
  private ViewPlanatripStationhistoryBinding(@NonNull LinearLayout rootView,
      @NonNull TextViewExtended header, @NonNull AdaptableLinearLayout stations) {
    this.rootView = rootView;
    this.header = header;
    this.stations = stations;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPlanatripStationhistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPlanatripStationhistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies LayoutParams only; attaching happens below, so bind always receives the
    // inflated view itself.
    View root = inflater.inflate(R.layout.view_planatrip_stationhistory, parent, false);
    // Callers that ask for attaching must also pass a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPlanatripStationhistoryBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its ID.
    int id;
    // Lookup order is header, then stations; only the first missing child in that order is
    // reported.
    missingId: {
      id = R.id.header;
      TextViewExtended header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.stations;
      AdaptableLinearLayout stations = ViewBindings.findChildViewById(rootView, id);
      if (stations == null) {
        break missingId;
      }

      // The cast to LinearLayout fails with ClassCastException if the layout's root is some other
      // type.
      return new ViewPlanatripStationhistoryBinding((LinearLayout) rootView, header, stations);
    }
    // For example, if header is found but stations is not, id equals R.id.stations, and that name
    // appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
