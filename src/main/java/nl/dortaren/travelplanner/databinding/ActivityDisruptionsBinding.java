/*
 * Gives typed access to the activity_disruptions layout, whose root is a RelativeLayout. inflate
 * creates the tree from the layout resource and hands the root to bind. bind checks eight required
 * descendants in a fixed order and stops at the first one that is absent. The holder is built only
 * when all eight are present, so callers can use every public field without null checks. The first
 * missing ID is reported through a NullPointerException that carries its resource name.
 */
package nl.dortaren.travelplanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.compose.ui.platform.ComposeView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import nl.dortaren.travelplanner.R;
import nl.dortaren.travelplanner.bottommenu.BottomNavigationView;
import nl.dortaren.travelplanner.customview.AnimLoaderView;
import nl.calvino.components.textview.TextViewExtended;
import nl.calvino.mobile.android.disruption.DisruptionsTabView;

public final class ActivityDisruptionsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout bottom;

  @NonNull
  public final BottomNavigationView bottomNavigation;

  @NonNull
  public final DisruptionsTabView disruptionsTabView;

  @NonNull
  public final TextViewExtended errorView;

  @NonNull
  public final AnimLoaderView loader;

  /**
   * A ComposeView hosts Jetpack Compose content inside this otherwise View-based layout.
   */
  @NonNull
  public final ComposeView notificationView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Only reachable from bind, which passes nothing until each lookup has succeeded.
   */
  private ActivityDisruptionsBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout bottom,
      @NonNull BottomNavigationView bottomNavigation,
      @NonNull DisruptionsTabView disruptionsTabView, @NonNull TextViewExtended errorView,
      @NonNull AnimLoaderView loader, @NonNull ComposeView notificationView,
      @NonNull Toolbar toolbar, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.bottom = bottom;
    this.bottomNavigation = bottomNavigation;
    this.disruptionsTabView = disruptionsTabView;
    this.errorView = errorView;
    this.loader = loader;
    this.notificationView = notificationView;
    this.toolbar = toolbar;
    this.viewPager = viewPager;
  }

  /**
   * The return type is narrowed to RelativeLayout, so callers can use layout-specific methods
   * without a cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDisruptionsBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument form with a null parent and false; the root comes back
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDisruptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false on purpose: with true the inflater would return the parent, and the
    // cast in bind would then apply to the wrong view.
    View root = inflater.inflate(R.layout.activity_disruptions, parent, false);
    if (attachToParent) {
      // Attaching is done by hand after inflation, which makes parent mandatory whenever this flag
      // is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDisruptionsBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order the fields are declared, and id is refreshed before each one. For
    // example, if bottom resolves and bottomNavigation does not, the break leaves id equal to
    // R.id.bottomNavigation, and the six later views are skipped.
    missingId: {
      id = R.id.bottom;
      LinearLayout bottom = ViewBindings.findChildViewById(rootView, id);
      if (bottom == null) {
        break missingId;
      }

      id = R.id.bottomNavigation;
      BottomNavigationView bottomNavigation = ViewBindings.findChildViewById(rootView, id);
      if (bottomNavigation == null) {
        break missingId;
      }

      id = R.id.disruptionsTabView;
      DisruptionsTabView disruptionsTabView = ViewBindings.findChildViewById(rootView, id);
      if (disruptionsTabView == null) {
        break missingId;
      }

      id = R.id.errorView;
      TextViewExtended errorView = ViewBindings.findChildViewById(rootView, id);
      if (errorView == null) {
        break missingId;
      }

      id = R.id.loader;
      AnimLoaderView loader = ViewBindings.findChildViewById(rootView, id);
      if (loader == null) {
        break missingId;
      }

      id = R.id.notificationView;
      ComposeView notificationView = ViewBindings.findChildViewById(rootView, id);
      if (notificationView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Reached only when all eight lookups are non-null. The cast requires the layout's root to
      // be a RelativeLayout.
      return new ActivityDisruptionsBinding((RelativeLayout) rootView, bottom, bottomNavigation,
          disruptionsTabView, errorView, loader, notificationView, toolbar, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Every binding in this package reports a missing view with this same exception type and
    // message prefix.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
