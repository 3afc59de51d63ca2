/*
 * Gives typed access to the four child views of the row_station layout: a context-menu frame, a
 * divider, a FlagView icon and a station text view. inflate builds the row and passes its root to
 * bind. bind resolves the children by id in order and either returns a binding or throws naming
 * the first missing id.
 */
package nl.calvino.mobile.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import nl.calvino.mobile.android.R;
import nl.dortaren.travelplanner.planatrip.journeyplanner.stationpicker.FlagView;
import nl.calvino.components.textview.TextViewExtended;

public final class RowStationBinding implements ViewBinding {
  /**
   * bind casts its argument to LinearLayout before storing it here, so binding a view whose root
   * is another type fails with ClassCastException once all four children are found.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout contextmenu;

  @NonNull
  public final View divider;

  @NonNull
  public final FlagView icon;

  @NonNull
  public final TextViewExtended station;

  private RowStationBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout contextmenu,
      @NonNull View divider, @NonNull FlagView icon, @NonNull TextViewExtended station) {
    this.rootView = rootView;
    this.contextmenu = contextmenu;
    this.divider = divider;
    this.icon = icon;
    this.station = station;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowStationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowStationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false gives the row layout params suited to parent, while the
    // attachment decision stays with the code below; attachToParent true with a null parent throws
    // from addView.
    View root = inflater.inflate(R.layout.row_station, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowStationBinding bind(@NonNull View rootView) {
    // The first missing child view breaks out of the block with its id set.
    int id;
    missingId: {
      id = R.id.contextmenu;
      FrameLayout contextmenu = ViewBindings.findChildViewById(rootView, id);
      if (contextmenu == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.icon;
      FlagView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.station;
      TextViewExtended station = ViewBindings.findChildViewById(rootView, id);
      if (station == null) {
        break missingId;
      }

      // Reached only if contextmenu, divider, icon and station were all found; a miss on divider,
      // for example, reports id/divider and never checks icon or station.
      return new RowStationBinding((LinearLayout) rootView, contextmenu, divider, icon, station);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
