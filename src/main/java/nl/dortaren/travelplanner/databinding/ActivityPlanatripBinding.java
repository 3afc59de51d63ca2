/*
 * Binds the views of the activity_planatrip layout to typed final fields. Both inflate methods
 * inflate that layout and hand the root to bind, which callers may also use directly on a root
 * inflated elsewhere. bind looks up ten ids among the root's descendants in a fixed order and
 * returns a binding only when all are found. The first absent id ends the search and is reported
 * by name in a NullPointerException. The root must be a RelativeLayout, and getRoot returns it
 * unchanged.
 */
package nl.dortaren.travelplanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import nl.dortaren.travelplanner.R;
import nl.dortaren.travelplanner.bottommenu.BottomNavigationView;
import nl.dortaren.travelplanner.planatrip.journeyplanner.PlanHeaderView;
import nl.dortaren.travelplanner.planatrip.journeyplanner.TravelLocationsView;
import nl.dortaren.travelplanner.planatrip.journeyplanner.TravelOptionsView;
import nl.dortaren.travelplanner.planatrip.journeyplanner.TravelTimeView;

/**
 * All fields are final and assigned once in the private constructor, so a binding always mirrors
 * the single view tree that bind was given.
 */
public final class ActivityPlanatripBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout bottom;

  @NonNull
  public final BottomNavigationView bottomNavigation;

  @NonNull
  public final ComposeView calamityView;

  @NonNull
  public final TravelOptionsView extraOptions;

  @NonNull
  public final ComposeView notificationView;

  @NonNull
  public final Button plan;

  @NonNull
  public final PlanHeaderView planHeader;

  /**
   * A RelativeLayout found by id among the root's descendants. It is a different view from the
   * root returned by getRoot, although both share this type.
   */
  @NonNull
  public final RelativeLayout planner;

  @NonNull
  public final TravelTimeView plannerDate;

  @NonNull
  public final TravelLocationsView plannerLocations;

  /**
   * Invoked only by bind after every lookup succeeded, so each stored reference is non-null.
   */
  private ActivityPlanatripBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout bottom,
      @NonNull BottomNavigationView bottomNavigation, @NonNull ComposeView calamityView,
      @NonNull TravelOptionsView extraOptions, @NonNull ComposeView notificationView,
      @NonNull Button plan, @NonNull PlanHeaderView planHeader, @NonNull RelativeLayout planner,
      @NonNull TravelTimeView plannerDate, @NonNull TravelLocationsView plannerLocations) {
    this.rootView = rootView;
    this.bottom = bottom;
    this.bottomNavigation = bottomNavigation;
    this.calamityView = calamityView;
    this.extraOptions = extraOptions;
    this.notificationView = notificationView;
    this.plan = plan;
    this.planHeader = planHeader;
    this.planner = planner;
    this.plannerDate = plannerDate;
    this.plannerLocations = plannerLocations;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and no attaching, so the root stays detached and its layout
   * attributes produce no LayoutParams.
   */
  @NonNull
  public static ActivityPlanatripBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation never attaches by itself; the parent only shapes LayoutParams. A true attachToParent
   * adds the root afterwards, so it needs a non-null parent.
   */
  @NonNull
  public static ActivityPlanatripBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_planatrip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Example: bottom, bottomNavigation and calamityView resolve but extraOptions does not, so id is
   * R.id.extraOptions when the block exits and the six later lookups are skipped. When several
   * views are missing, only the earliest in this order is reported.
   */
  @NonNull
  public static ActivityPlanatripBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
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

      id = R.id.calamityView;
      ComposeView calamityView = ViewBindings.findChildViewById(rootView, id);
      if (calamityView == null) {
        break missingId;
      }

      id = R.id.extraOptions;
      TravelOptionsView extraOptions = ViewBindings.findChildViewById(rootView, id);
      if (extraOptions == null) {
        break missingId;
      }

      id = R.id.notificationView;
      ComposeView notificationView = ViewBindings.findChildViewById(rootView, id);
      if (notificationView == null) {
        break missingId;
      }

      id = R.id.plan;
      Button plan = ViewBindings.findChildViewById(rootView, id);
      if (plan == null) {
        break missingId;
      }

      id = R.id.planHeader;
      PlanHeaderView planHeader = ViewBindings.findChildViewById(rootView, id);
      if (planHeader == null) {
        break missingId;
      }

      id = R.id.planner;
      RelativeLayout planner = ViewBindings.findChildViewById(rootView, id);
      if (planner == null) {
        break missingId;
      }

      id = R.id.plannerDate;
      TravelTimeView plannerDate = ViewBindings.findChildViewById(rootView, id);
      if (plannerDate == null) {
        break missingId;
      }

      id = R.id.plannerLocations;
      TravelLocationsView plannerLocations = ViewBindings.findChildViewById(rootView, id);
      if (plannerLocations == null) {
        break missingId;
      }

      // The cast throws ClassCastException when rootView is not a RelativeLayout, even with all
      // ten children found.
      return new ActivityPlanatripBinding((RelativeLayout) rootView, bottom, bottomNavigation,
          calamityView, extraOptions, notificationView, plan, planHeader, planner, plannerDate,
          plannerLocations);
    }
    // Only a break reaches here; getResourceName yields the full package:type/entry name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
