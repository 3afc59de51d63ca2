/*
 * Wraps a layout that is inflated straight into an existing parent, so the binding's root is that
 * parent rather than a new view; no child views are looked up.
 */
package nl.dortaren.travelplanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import nl.dortaren.travelplanner.R;

public final class CustomTabNavigatorBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  private CustomTabNavigatorBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomTabNavigatorBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated views to parent, which is why bind receives
    // parent itself.
    inflater.inflate(R.layout.custom_tab_navigator, parent);
    return bind(parent);
  }

  @NonNull
  public static CustomTabNavigatorBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new CustomTabNavigatorBinding(rootView);
  }
}
