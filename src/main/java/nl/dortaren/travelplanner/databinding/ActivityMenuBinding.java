/*
 * Binds the views of the activity_menu layout to typed final fields, so screen code reaches each
 * view without repeating id lookups. Control always ends in bind: both inflate methods inflate the
 * layout and hand its root to bind, and callers holding an inflated root may call bind directly.
 * bind searches the root's descendants for sixteen ids in a fixed order. It builds the object only
 * when every one is found, and otherwise throws naming the first absent id. The root has to be a
 * RelativeLayout, and getRoot returns that same object.
 */
package nl.dortaren.travelplanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import nl.dortaren.travelplanner.R;
import nl.dortaren.travelplanner.bottommenu.BottomNavigationView;
import nl.dortaren.travelplanner.customview.ArrowView;
import nl.dortaren.travelplanner.menu.MenuItemCircleView;
import nl.dortaren.travelplanner.menu.MenuItemRowView;
import nl.dortaren.travelplanner.menu.MenuLoggedinView;

/**
 * The constructor is private, so instances come only from bind, and every field of a live binding
 * points at a view that was actually found.
 */
public final class ActivityMenuBinding implements ViewBinding {
  /**
   * The exact view given to bind, kept private and exposed through getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MenuItemCircleView appSupport;

  @NonNull
  public final ArrowView arrow;

  @NonNull
  public final LinearLayout bottom;

  @NonNull
  public final BottomNavigationView bottomNavigation;

  @NonNull
  public final MenuItemCircleView chat;

  @NonNull
  public final MenuItemCircleView customerService;

  @NonNull
  public final MenuItemRowView departureTimes;

  @NonNull
  public final MenuItemRowView internationalTrains;

  @NonNull
  public final MenuItemRowView journeyPlannerMenuItem;

  /**
   * Typed as plain View, so only View methods are available here without a cast.
   */
  @NonNull
  public final View journeyPlannerMenuView;

  @NonNull
  public final Spinner languages;

  @NonNull
  public final MenuLoggedinView loggedinView;

  @NonNull
  public final ComposeView loginView;

  @NonNull
  public final MenuItemRowView newsAndPromotions;

  @NonNull
  public final ComposeView notificationView;

  @NonNull
  public final MenuItemRowView settings;

  /**
   * Stores each reference unchanged. It runs only after every lookup in bind succeeded, which is
   * what makes the NonNull annotations hold.
   */
  private ActivityMenuBinding(@NonNull RelativeLayout rootView, @NonNull MenuItemCircleView appSupport,
      @NonNull ArrowView arrow, @NonNull LinearLayout bottom,
      @NonNull BottomNavigationView bottomNavigation, @NonNull MenuItemCircleView chat,
      @NonNull MenuItemCircleView customerService, @NonNull MenuItemRowView departureTimes,
      @NonNull MenuItemRowView internationalTrains, @NonNull MenuItemRowView journeyPlannerMenuItem,
      @NonNull View journeyPlannerMenuView, @NonNull Spinner languages,
      @NonNull MenuLoggedinView loggedinView, @NonNull ComposeView loginView,
      @NonNull MenuItemRowView newsAndPromotions, @NonNull ComposeView notificationView,
      @NonNull MenuItemRowView settings) {
    this.rootView = rootView;
    this.appSupport = appSupport;
    this.arrow = arrow;
    this.bottom = bottom;
    this.bottomNavigation = bottomNavigation;
    this.chat = chat;
    this.customerService = customerService;
    this.departureTimes = departureTimes;
    this.internationalTrains = internationalTrains;
    this.journeyPlannerMenuItem = journeyPlannerMenuItem;
    this.journeyPlannerMenuView = journeyPlannerMenuView;
    this.languages = languages;
    this.loggedinView = loggedinView;
    this.loginView = loginView;
    this.newsAndPromotions = newsAndPromotions;
    this.notificationView = notificationView;
    this.settings = settings;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so no LayoutParams are built from the root's layout attributes, and
   * the view stays detached until a caller adds it somewhere.
   */
  @NonNull
  public static ActivityMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is passed to the inflater only so it can create matching LayoutParams; attaching
   * always waits for the explicit addView below.
   */
  @NonNull
  public static ActivityMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_menu, parent, false);
    // If attachToParent is true and parent is null, addView is called on null and throws
    // NullPointerException, so callers that ask to attach must supply a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each lookup goes through ViewBindings.findChildViewById, which searches the descendants of
   * rootView, and id is reassigned just before every lookup. Example: appSupport is found but
   * arrow is absent, so id is R.id.arrow, the other fourteen lookups never run, and the message
   * names arrow. When two views are missing, only the earlier one in this order is reported.
   */
  @NonNull
  public static ActivityMenuBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.appSupport;
      MenuItemCircleView appSupport = ViewBindings.findChildViewById(rootView, id);
      if (appSupport == null) {
        break missingId;
      }

      id = R.id.arrow;
      ArrowView arrow = ViewBindings.findChildViewById(rootView, id);
      if (arrow == null) {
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

      id = R.id.chat;
      MenuItemCircleView chat = ViewBindings.findChildViewById(rootView, id);
      if (chat == null) {
        break missingId;
      }

      id = R.id.customerService;
      MenuItemCircleView customerService = ViewBindings.findChildViewById(rootView, id);
      if (customerService == null) {
        break missingId;
      }

      id = R.id.departureTimes;
      MenuItemRowView departureTimes = ViewBindings.findChildViewById(rootView, id);
      if (departureTimes == null) {
        break missingId;
      }

      id = R.id.internationalTrains;
      MenuItemRowView internationalTrains = ViewBindings.findChildViewById(rootView, id);
      if (internationalTrains == null) {
        break missingId;
      }

      id = R.id.journeyPlannerMenuItem;
      MenuItemRowView journeyPlannerMenuItem = ViewBindings.findChildViewById(rootView, id);
      if (journeyPlannerMenuItem == null) {
        break missingId;
      }

      id = R.id.journeyPlannerMenuView;
      View journeyPlannerMenuView = ViewBindings.findChildViewById(rootView, id);
      if (journeyPlannerMenuView == null) {
        break missingId;
      }

      id = R.id.languages;
      Spinner languages = ViewBindings.findChildViewById(rootView, id);
      if (languages == null) {
        break missingId;
      }

      id = R.id.loggedinView;
      MenuLoggedinView loggedinView = ViewBindings.findChildViewById(rootView, id);
      if (loggedinView == null) {
        break missingId;
      }

      id = R.id.loginView;
      ComposeView loginView = ViewBindings.findChildViewById(rootView, id);
      if (loginView == null) {
        break missingId;
      }

      id = R.id.newsAndPromotions;
      MenuItemRowView newsAndPromotions = ViewBindings.findChildViewById(rootView, id);
      if (newsAndPromotions == null) {
        break missingId;
      }

      id = R.id.notificationView;
      ComposeView notificationView = ViewBindings.findChildViewById(rootView, id);
      if (notificationView == null) {
        break missingId;
      }

      id = R.id.settings;
      MenuItemRowView settings = ViewBindings.findChildViewById(rootView, id);
      if (settings == null) {
        break missingId;
      }

      // The cast needs rootView to be a RelativeLayout; any other root type throws
      // ClassCastException even after every child was found.
      return new ActivityMenuBinding((RelativeLayout) rootView, appSupport, arrow, bottom,
          bottomNavigation, chat, customerService, departureTimes, internationalTrains,
          journeyPlannerMenuItem, journeyPlannerMenuView, languages, loggedinView, loginView,
          newsAndPromotions, notificationView, settings);
    }
    // Reached only through a break; getResourceName turns the numeric id into its
    // package:type/entry name so the message identifies the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never receive a half-bound object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
