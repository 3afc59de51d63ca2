/*
 * Binds the view_booker_offer_overview_prev_item layout by inflating it, looking up its text view
 * and image by id, and holding them with the ConstraintLayout root in one object. Callers get an
 * instance either from inflate, which creates the views, or from bind, which wraps a view tree
 * they already have. Both paths end in bind, so the same id checks apply either way.
 */
package nl.calvino.ui_common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import nl.calvino.ui_common.R;
import nl.calvino.components.textview.TextViewExtended;

public final class ViewBookerOfferOverviewPrevItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextViewExtended connectionsLaterTextView;

  @NonNull
  public final ImageView icon;

  /**
   * Private so that every instance comes from bind, after both children were found and the root
   * was cast.
   */
  private ViewBookerOfferOverviewPrevItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextViewExtended connectionsLaterTextView, @NonNull ImageView icon) {
    this.rootView = rootView;
    this.connectionsLaterTextView = connectionsLaterTextView;
    this.icon = icon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewBookerOfferOverviewPrevItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewBookerOfferOverviewPrevItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false so parent only supplies layout parameters, and attaching
    // is done by hand below. That step needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.view_booker_offer_overview_prev_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewBookerOfferOverviewPrevItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.connectionsLaterTextView;
      TextViewExtended connectionsLaterTextView = ViewBindings.findChildViewById(rootView, id);
      if (connectionsLaterTextView == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      return new ViewBookerOfferOverviewPrevItemBinding((ConstraintLayout) rootView,
          connectionsLaterTextView, icon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
