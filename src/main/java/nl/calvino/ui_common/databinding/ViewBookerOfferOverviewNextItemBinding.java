/*
 * Binds the "next" item of the offer overview: a root ConstraintLayout holding a TextViewExtended
 * and an ImageView. The inflate overloads inflate the layout and call bind. bind looks up both
 * children by id and throws, naming the first missing id, if either is absent. Otherwise it
 * returns a binding whose fields are all non-null.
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

public final class ViewBookerOfferOverviewNextItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextViewExtended connectionsLaterTextView;

  @NonNull
  public final ImageView icon;

  /**
   * Only bind calls this, with both children already checked non-null.
   */
  private ViewBookerOfferOverviewNextItemBinding(@NonNull ConstraintLayout rootView,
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
  public static ViewBookerOfferOverviewNextItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached and with no parent, so no container layout params are applied yet.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewBookerOfferOverviewNextItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here; the root is attached below when asked, and
    // that requires a non-null parent.
    View root = inflater.inflate(R.layout.view_booker_offer_overview_next_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewBookerOfferOverviewNextItemBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported below.
    int id;
    missingId: {
      // connectionsLaterTextView is checked first, so it is the one reported when both children
      // are missing.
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

      // rootView must be a ConstraintLayout; otherwise this cast throws a ClassCastException.
      return new ViewBookerOfferOverviewNextItemBinding((ConstraintLayout) rootView,
          connectionsLaterTextView, icon);
    }
    // Example: if icon is missing, id is R.id.icon, and getResourceName turns it into its
    // package:id/icon name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
