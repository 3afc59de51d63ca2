/*
 * Holds the inflated view_planatrip_stationhistory layout: a LinearLayout root with a
 * TextViewExtended header and an AdaptableLinearLayout stations, each required. inflate creates
 * the tree and passes its root to bind. bind looks up header, then stations, and builds the
 * instance only when both exist; otherwise it throws a NullPointerException that names the missing
 * ID.
 */
package nl.calvino.mobile.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import nl.calvino.mobile.android.R;
import nl.dortaren.travelplanner.util.AdaptableLinearLayout;
import nl.calvino.components.textview.TextViewExtended;

public final class ViewPlanatripStationhistoryBinding implements ViewBinding {
  /**
   * Held privately and exposed through getRoot, which returns the LinearLayout type instead of
   * plain View.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextViewExtended header;

  @NonNull
  public final AdaptableLinearLayout stations;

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
    // Inflated detached so the returned View is the layout's root that bind casts. When
    // attachToParent is true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.view_planatrip_stationhistory, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPlanatripStationhistoryBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.header;
      TextViewExtended header = (TextViewExtended) ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.stations;
      AdaptableLinearLayout stations = (AdaptableLinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (stations == null) {
        break missingId;
      }

      return new ViewPlanatripStationhistoryBinding((LinearLayout) rootView, header, stations);
    }
    // Example: with header present but stations absent, id is stations' ID here and the message
    // names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
