/*
 * Wraps one R.layout.row_station item: a LinearLayout root with the contextmenu FrameLayout, a
 * divider, a FlagView icon and a station text. inflate creates the item, attaches it to parent
 * only on request, and passes it to bind. bind returns the four views or throws a
 * NullPointerException naming the first missing id.
 */
package nl.dortaren.travelplanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import nl.dortaren.travelplanner.R;
import nl.dortaren.travelplanner.planatrip.journeyplanner.stationpicker.FlagView;
import nl.calvino.components.textview.TextViewExtended;

public final class RowStationBinding implements ViewBinding {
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
    // Passing parent lends the root its layout parameters without attaching it; attachToParent
    // true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.row_station, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowStationBinding bind(@NonNull View rootView) {
    // Each lookup sets id first so that a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.contextmenu;
      FrameLayout contextmenu = ViewBindings.findChildViewById(rootView, id);
      if (contextmenu == null) {
        break missingId;
      }

      id = R.id.divider;
      // divider is a plain View, so the lookup accepts any view class with this id, while the
      // FlagView and TextViewExtended lookups throw ClassCastException on a mismatched class.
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

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new RowStationBinding((LinearLayout) rootView, contextmenu, divider, icon, station);
    }
    // This line is reached only via break, with id left at the lookup that returned null, such as
    // R.id.icon when contextmenu and divider were found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
