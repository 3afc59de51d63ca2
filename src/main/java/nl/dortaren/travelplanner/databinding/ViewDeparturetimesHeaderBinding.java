/*
 * Binds the view_departuretimes_header layout, whose LinearLayout root holds three text views and
 * a Material TabLayout. Both inflate overloads delegate to bind. bind requires all four children,
 * resolves them in a fixed order, and only then calls the private constructor, so a binding exists
 * only with every field set. After construction, the binding just exposes the views through its
 * public final fields and getRoot.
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

import com.google.android.material.tabs.TabLayout;

import nl.dortaren.travelplanner.R;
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

  /**
   * A Material Components TabLayout; like the other fields, it is non-null because bind verifies
   * it before construction.
   */
  @NonNull
  public final TabLayout tabLayout;

  /**
   * Private, so bind's null checks are the only way to obtain an instance.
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
    // Passing null as parent leaves the root detached and without layout params from any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewDeparturetimesHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lets the inflater derive layout params, because attachToRoot is fixed at
    // false. When attachToParent is true, the parent must be non-null for addView.
    View root = inflater.inflate(R.layout.view_departuretimes_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewDeparturetimesHeaderBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its ID in id before the lookup, so a break carries the failing ID out of
    // the block. With datePicker present but now missing, the error names now, and station and
    // tabLayout are never checked.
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
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      // The root must be a LinearLayout; any other type throws ClassCastException here.
      return new ViewDeparturetimesHeaderBinding((LinearLayout) rootView, datePicker, now, station,
          tabLayout);
    }
    // getResourceName resolves the ID to a readable package:type/entry string for the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
