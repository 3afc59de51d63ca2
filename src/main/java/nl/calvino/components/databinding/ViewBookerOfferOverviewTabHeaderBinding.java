/*
 * Binds the view_booker_offer_overview_tab_header layout, whose root is itself a
 * TabLayoutExtended, so this binding makes no child lookups. inflate creates the view and hands it
 * to bind, which only checks for null and casts.
 */
package nl.calvino.components.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import nl.calvino.components.R;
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
    // The root is used directly, so a null root is rejected here, with the parameter name as the
    // message, rather than failing later.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // tabLayout and rootView are the same object, so getRoot and the tabLayout field give the one
    // view; the cast throws ClassCastException if the root is another type.
    TabLayoutExtended tabLayout = (TabLayoutExtended) rootView;

    return new ViewBookerOfferOverviewTabHeaderBinding((TabLayoutExtended) rootView, tabLayout);
  }
}
