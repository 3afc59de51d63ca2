/*
 * Binds the view_booker_offer_overview_tab_header layout, whose root view is itself the
 * TabLayoutExtended. No child lookup is needed, and both fields refer to one object. inflate
 * creates the view and passes it to bind, which only checks for null and casts.
 */
package nl.calvino.ui_common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import nl.calvino.ui_common.R;
import nl.calvino.components.tab.TabLayoutExtended;

public final class ViewBookerOfferOverviewTabHeaderBinding implements ViewBinding {
  @NonNull
  private final TabLayoutExtended rootView;

  @NonNull
  public final TabLayoutExtended tabLayout;

  private ViewBookerOfferOverviewTabHeaderBinding(@NonNull TabLayoutExtended rootView,
      @NonNull TabLayoutExtended tabLayout) {
    this.rootView = rootView;
    this.tabLayout = tabLayout;
  }

  @Override
  @NonNull
  public TabLayoutExtended getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewBookerOfferOverviewTabHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewBookerOfferOverviewTabHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_booker_offer_overview_tab_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewBookerOfferOverviewTabHeaderBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root is the tab layout, so the cast replaces an id lookup. A root of any other type
    // fails here with ClassCastException rather than with a missing-view error.
    TabLayoutExtended tabLayout = (TabLayoutExtended) rootView;

    return new ViewBookerOfferOverviewTabHeaderBinding((TabLayoutExtended) rootView, tabLayout);
  }
}
