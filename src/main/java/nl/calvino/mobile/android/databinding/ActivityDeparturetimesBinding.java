/*
 * Binds the activity_departuretimes layout: an AppBarLayout, a bottom LinearLayout with a
 * BottomNavigationView, a DepartureTimesHeaderView, a Compose notification host, a toolbar and a
 * ViewPager. inflate creates the tree and forwards it to bind. bind resolves seven children by id.
 * It fills the public root field by casting the root view, a step that sits between the lookups.
 * The constructor runs only when all seven lookups have succeeded, so every field holds a view;
 * otherwise bind throws with the name of the first missing id.
 */
package nl.calvino.mobile.android.databinding;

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

import com.google.android.material.appbar.AppBarLayout;

import nl.calvino.mobile.android.R;
import nl.dortaren.travelplanner.bottommenu.BottomNavigationView;
import nl.dortaren.travelplanner.departuretimes.DepartureTimesHeaderView;

public final class ActivityDeparturetimesBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final LinearLayout bottom;

  @NonNull
  public final BottomNavigationView bottomNavigation;

  @NonNull
  public final DepartureTimesHeaderView departureTimesHeader;

  @NonNull
  public final ComposeView notificationView;

  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ViewPager viewPager;

  private ActivityDeparturetimesBinding(@NonNull RelativeLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull LinearLayout bottom,
      @NonNull BottomNavigationView bottomNavigation,
      @NonNull DepartureTimesHeaderView departureTimesHeader,
      @NonNull ComposeView notificationView, @NonNull RelativeLayout root,
      @NonNull Toolbar toolbar, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.bottom = bottom;
    this.bottomNavigation = bottomNavigation;
    this.departureTimesHeader = departureTimesHeader;
    this.notificationView = notificationView;
    this.root = root;
    this.toolbar = toolbar;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDeparturetimesBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the caller places the returned root
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDeparturetimesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout params. false avoids attaching here, so the view is added once
    // by the block below when attachToParent is true, which in turn needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_departuretimes, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDeparturetimesBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup writes id before searching, so a break leaves the first missing child in id.
    // The order is appBarLayout, bottom, bottomNavigation, departureTimesHeader, notificationView,
    // toolbar, viewPager.
    missingId: {
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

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

      id = R.id.departureTimesHeader;
      DepartureTimesHeaderView departureTimesHeader = ViewBindings.findChildViewById(rootView, id);
      if (departureTimesHeader == null) {
        break missingId;
      }

      id = R.id.notificationView;
      ComposeView notificationView = ViewBindings.findChildViewById(rootView, id);
      if (notificationView == null) {
        break missingId;
      }

      // Placed between lookups but performs none, so id is not updated here. If toolbar is missing
      // next, id moves to R.id.toolbar first, and the error still names the right view. The cast
      // throws ClassCastException if the root is not a RelativeLayout.
      RelativeLayout root = (RelativeLayout) rootView;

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

      // rootView and root are the same instance, passed twice so getRoot and the public field
      // agree.
      return new ActivityDeparturetimesBinding((RelativeLayout) rootView, appBarLayout, bottom,
          bottomNavigation, departureTimesHeader, notificationView, root, toolbar, viewPager);
    }
    // Turns the failing id into its resource name, for example the name for R.id.viewPager when
    // only the last lookup fails.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
