/*
 * Wraps the inflated view_planatrip_nearbystations layout, holding its LinearLayout root, a
 * TextViewExtended header and an AdaptableLinearLayout stations. Its structure matches
 * ViewPlanatripStationhistoryBinding except for the layout inflated. inflate hands the new root to
 * bind, and bind finds header, then stations, by ID before constructing the instance.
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

public final class ViewPlanatripNearbystationsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextViewExtended header;

  @NonNull
  public final AdaptableLinearLayout stations;

  private ViewPlanatripNearbystationsBinding(@NonNull LinearLayout rootView,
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
  public static ViewPlanatripNearbystationsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout parameters declared on the layout's root are not applied, and the
    // view stays detached until the caller adds getRoot().
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPlanatripNearbystationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_planatrip_nearbystations, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPlanatripNearbystationsBinding bind(@NonNull View rootView) {
    int id;
    // Any null lookup leaves this block via break with id naming the missing view; only a full set
    // of lookups reaches the constructor.
    missingId: {
      id = R.id.header;
      TextViewExtended header = (TextViewExtended) ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.stations;
      // The cast to AdaptableLinearLayout happens before the null check, so a view of another
      // class under this ID throws ClassCastException.
      AdaptableLinearLayout stations = (AdaptableLinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (stations == null) {
        break missingId;
      }

      return new ViewPlanatripNearbystationsBinding((LinearLayout) rootView, header, stations);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
