/*
 * Binds the views of the activity_departuretimes layout to final fields: an AppBarLayout, a bottom
 * LinearLayout, a BottomNavigationView, a DepartureTimesHeaderView, a notification ComposeView, a
 * Toolbar, a ViewPager, and the RelativeLayout root under two names. inflate creates the layout
 * and passes its root to bind. bind checks seven children by id in a fixed order and casts the
 * root between the fifth and sixth lookups. An instance is built only when every check and the
 * cast succeed; otherwise bind throws.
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

import com.google.android.material.appbar.AppBarLayout;

import nl.dortaren.travelplanner.R;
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

  /**
   * The same object as rootView, published as a public field.
   */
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
    // With a null parent and false, the root is neither given container layout params nor
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDeparturetimesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate is told not to attach so that it returns this layout's root, which bind searches;
    // when attachToParent is true, the parent must be non-null for addView.
    View root = inflater.inflate(R.layout.activity_departuretimes, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDeparturetimesBinding bind(@NonNull View rootView) {
    int id;
    // A break leaves id at the lookup that returned null; for example, if appBarLayout, bottom and
    // bottomNavigation resolve but departureTimesHeader does not, the message names
    // departureTimesHeader.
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

      // The root is cast rather than looked up, since findChildViewById searches only children.
      // Because the cast precedes the toolbar and viewPager lookups, a root that is not a
      // RelativeLayout throws ClassCastException before those two are checked.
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

      return new ActivityDeparturetimesBinding((RelativeLayout) rootView, appBarLayout, bottom,
          bottomNavigation, departureTimesHeader, notificationView, root, toolbar, viewPager);
    }
    // Reached only after a break; getResourceName converts id to a package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
