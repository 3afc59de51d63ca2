/*
 * Binds the continue section's layout: a root ConstraintLayout holding an info ImageView, two
 * ButtonExtended children and a nested ConstraintLayout. inflate builds the view tree and bind
 * resolves the children by id in a fixed order. Callers reach the widgets through the public final
 * fields. An instance exists only if all four children were found, so none of these fields is ever
 * null.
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
import nl.calvino.components.buttons.ButtonExtended;

public final class ViewBookerOfferDetailContinueBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgInfoIcon;

  @NonNull
  public final ButtonExtended planReturn;

  @NonNull
  public final ButtonExtended planSingle;

  @NonNull
  public final ConstraintLayout priceLayout;

  /**
   * Only bind calls this, after every lookup has succeeded.
   */
  private ViewBookerOfferDetailContinueBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imgInfoIcon, @NonNull ButtonExtended planReturn,
      @NonNull ButtonExtended planSingle, @NonNull ConstraintLayout priceLayout) {
    this.rootView = rootView;
    this.imgInfoIcon = imgInfoIcon;
    this.planReturn = planReturn;
    this.planSingle = planSingle;
    this.priceLayout = priceLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewBookerOfferDetailContinueBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching; the root has no parent-derived layout params
    // until a caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewBookerOfferDetailContinueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent argument only supplies layout params here, because attach is false. If
    // attachToParent is true, the code below adds the root itself, and parent must then be
    // non-null.
    View root = inflater.inflate(R.layout.view_booker_offer_detail_continue, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewBookerOfferDetailContinueBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported below.
    int id;
    missingId: {
      // The order of lookups decides which id is reported when more than one child is missing,
      // because only the first failure reaches the throw.
      id = R.id.imgInfoIcon;
      ImageView imgInfoIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgInfoIcon == null) {
        break missingId;
      }

      id = R.id.planReturn;
      ButtonExtended planReturn = ViewBindings.findChildViewById(rootView, id);
      if (planReturn == null) {
        break missingId;
      }

      id = R.id.planSingle;
      ButtonExtended planSingle = ViewBindings.findChildViewById(rootView, id);
      if (planSingle == null) {
        break missingId;
      }

      id = R.id.priceLayout;
      ConstraintLayout priceLayout = ViewBindings.findChildViewById(rootView, id);
      if (priceLayout == null) {
        break missingId;
      }

      // rootView must be a ConstraintLayout; any other type fails here with a ClassCastException
      // instead of the missing-view error.
      return new ViewBookerOfferDetailContinueBinding((ConstraintLayout) rootView, imgInfoIcon,
          planReturn, planSingle, priceLayout);
    }
    // Example: if the first three children are found and priceLayout is absent, id is
    // R.id.priceLayout and the message names its id resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
