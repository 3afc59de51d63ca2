/*
 * Binds the activity_menu layout to seventeen typed fields: menu rows, circle items, a language
 * spinner, logged-in and login views, a bottom navigation bar and a notification view. inflate
 * creates the tree from the layout resource and passes the root to bind, which looks up each child
 * by id in alphabetical field order. The binding is created only after all seventeen lookups
 * succeed, so every field is non-null. The first failure throws a NullPointerException naming that
 * id, and nothing after it is checked.
 */
package nl.calvino.mobile.android.databinding;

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

import nl.calvino.mobile.android.R;
import nl.dortaren.travelplanner.bottommenu.BottomNavigationView;
import nl.dortaren.travelplanner.menu.MenuItemCircleView;
import nl.dortaren.travelplanner.menu.MenuItemRowView;
import nl.dortaren.travelplanner.menu.MenuLoggedinView;
import nl.dortaren.travelplanner.customview.ArrowView;

public final class ActivityMenuBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * App support
   */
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
   * Typed as plain View, so a view of any class with this id satisfies bind.
   */
  @NonNull
  public final View journeyPlannerMenuView;

  @NonNull
  public final Spinner languages;

  /**
   * loggedinView and loginView are both required; bind fails if the layout drops either one.
   */
  @NonNull
  public final MenuLoggedinView loggedinView;

  @NonNull
  public final ComposeView loginView;

  @NonNull
  public final MenuItemRowView maintenanceDisruptionsItem;

  @NonNull
  public final MenuItemRowView newsAndPromotions;

  @NonNull
  public final ComposeView notificationView;

  @NonNull
  public final MenuItemRowView settings;

  /**
   * Private; it takes the root plus seventeen views in the same alphabetical order in which bind
   * finds them.
   */
  private ActivityMenuBinding(@NonNull RelativeLayout rootView,
      @NonNull MenuItemCircleView appSupport, @NonNull ArrowView arrow,
      @NonNull LinearLayout bottom, @NonNull BottomNavigationView bottomNavigation,
      @NonNull MenuItemCircleView chat, @NonNull MenuItemCircleView customerService,
      @NonNull MenuItemRowView departureTimes, @NonNull MenuItemRowView internationalTrains,
      @NonNull MenuItemRowView journeyPlannerMenuItem, @NonNull View journeyPlannerMenuView,
      @NonNull Spinner languages, @NonNull MenuLoggedinView loggedinView,
      @NonNull ComposeView loginView, @NonNull MenuItemRowView maintenanceDisruptionsItem,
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
    this.maintenanceDisruptionsItem = maintenanceDisruptionsItem;
    this.newsAndPromotions = newsAndPromotions;
    this.notificationView = notificationView;
    this.settings = settings;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the same view bind received, typed as the RelativeLayout it was cast to.
    return rootView;
  }

  @NonNull
  public static ActivityMenuBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root element's layout_ attributes unapplied, since the inflater has
    // no parent to build layout params for.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout params only. addView below attaches when asked, and would
    // throw on a null parent with attachToParent true.
    View root = inflater.inflate(R.layout.activity_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs on the root whether or not it was attached, so a missing child throws after
    // addView has already added the root to parent.
    return bind(root);
  }

  @NonNull
  public static ActivityMenuBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // A break carries id out of this block unchanged, so the throw below reports exactly the
    // lookup that failed. When several are missing only the first in order counts: if both chat
    // and settings are absent, the message names chat.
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
      // findChildViewById searches the subtrees below rootView, not rootView itself. The
      // assignment casts the result, so a child with this id that is not a LinearLayout throws
      // ClassCastException.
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
      // Both ComposeView lookups only require the container to exist; bind sets no content on
      // them.
      ComposeView loginView = ViewBindings.findChildViewById(rootView, id);
      if (loginView == null) {
        break missingId;
      }

      // Unlike the other ids this one is snake_case, so the layout entry is
      // maintenance_disruptions_item even though the field is maintenanceDisruptionsItem.
      id = R.id.maintenance_disruptions_item;
      MenuItemRowView maintenanceDisruptionsItem = ViewBindings.findChildViewById(rootView, id);
      if (maintenanceDisruptionsItem == null) {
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

      // Reached only when all seventeen views were found; the cast then requires the layout's top
      // element to be a RelativeLayout.
      return new ActivityMenuBinding((RelativeLayout) rootView, appSupport, arrow, bottom,
          bottomNavigation, chat, customerService, departureTimes, internationalTrains,
          journeyPlannerMenuItem, journeyPlannerMenuView, languages, loggedinView, loginView,
          maintenanceDisruptionsItem, newsAndPromotions, notificationView, settings);
    }
    // getResourceName converts the failing id to package:type/name text so the exception message
    // is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
