/*
 * Binds the view_departuretimes_header layout, whose root is a LinearLayout, to its datePicker,
 * now and station text views and its TabLayout. The two inflate overloads create the tree and
 * delegate to bind. bind also accepts a root inflated elsewhere, and searches for the four
 * children in a fixed order. A binding is built only when all are found, and it just keeps those
 * references for callers.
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

import com.google.android.material.tabs.TabLayout;

import nl.calvino.mobile.android.R;
import nl.calvino.components.textview.TextViewExtended;

public final class ViewDeparturetimesHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextViewExtended datePicker;

  @NonNull
  public final TextViewExtended now;

  @NonNull
  public final TextViewExtended station;

  @NonNull
  public final TabLayout tabLayout;

  /**
   * Private, and called only by bind once all four children are located.
   */
  private ViewDeparturetimesHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull TextViewExtended datePicker, @NonNull TextViewExtended now,
      @NonNull TextViewExtended station, @NonNull TabLayout tabLayout) {
    this.rootView = rootView;
    this.datePicker = datePicker;
    this.now = now;
    this.station = station;
    this.tabLayout = tabLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewDeparturetimesHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewDeparturetimesHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false during inflation, so the parent only provides layout parameters. The
    // explicit addView afterwards means attachToParent set to true requires a non-null parent.
    View root = inflater.inflate(R.layout.view_departuretimes_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewDeparturetimesHeaderBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Lookups run in the order datePicker, now, station, tabLayout, and each sets id first. The
    // first one that comes back null ends the block with its own id. For example, a layout missing
    // both now and tabLayout reports now.
    missingId: {
      id = R.id.datePicker;
      TextViewExtended datePicker = ViewBindings.findChildViewById(rootView, id);
      if (datePicker == null) {
        break missingId;
      }

      id = R.id.now;
      TextViewExtended now = ViewBindings.findChildViewById(rootView, id);
      if (now == null) {
        break missingId;
      }

      id = R.id.station;
      TextViewExtended station = ViewBindings.findChildViewById(rootView, id);
      if (station == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      // findChildViewById returns its generic result typed to the declared variable, so a view
      // with this id but a different class would fail at this assignment rather than return null.
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      // Requires the root to be a LinearLayout, since the cast throws for any other type.
      return new ViewDeparturetimesHeaderBinding((LinearLayout) rootView, datePicker, now, station,
          tabLayout);
    }
    // Converts the failing id into a resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
