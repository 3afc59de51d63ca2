/*
 * Binds the offer-detail price layout: three TextViewExtended children plus the root
 * ConstraintLayout, which is also exposed as priceDetails. The inflate overloads create the tree
 * and call bind. bind resolves the three text children by id and treats the root as priceDetails
 * without any lookup. Every public field is non-null on a constructed instance.
 */
package nl.calvino.ui_common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import nl.calvino.ui_common.R;
import nl.calvino.components.textview.TextViewExtended;

public final class ViewBookerOfferDetailPriceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextViewExtended endPriceTitles;

  /**
   * Refers to the same object as rootView, taken from the root rather than found as a child.
   */
  @NonNull
  public final ConstraintLayout priceDetails;

  @NonNull
  public final TextViewExtended totalPriceTV;

  @NonNull
  public final TextViewExtended travelers;

  private ViewBookerOfferDetailPriceBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextViewExtended endPriceTitles, @NonNull ConstraintLayout priceDetails,
      @NonNull TextViewExtended totalPriceTV, @NonNull TextViewExtended travelers) {
    this.rootView = rootView;
    this.endPriceTitles = endPriceTitles;
    this.priceDetails = priceDetails;
    this.totalPriceTV = totalPriceTV;
    this.travelers = travelers;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewBookerOfferDetailPriceBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached; with no parent, the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewBookerOfferDetailPriceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. When attachToParent is true, parent must be non-null
    // for the addView below.
    View root = inflater.inflate(R.layout.view_booker_offer_detail_price, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewBookerOfferDetailPriceBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported below.
    int id;
    missingId: {
      id = R.id.endPriceTitles;
      TextViewExtended endPriceTitles = ViewBindings.findChildViewById(rootView, id);
      if (endPriceTitles == null) {
        break missingId;
      }

      // priceDetails is the root, so it needs no null check and can never be reported as missing.
      // Because id is not reassigned here, it stays R.id.endPriceTitles until the next lookup. If
      // the root is not a ConstraintLayout, this cast throws a ClassCastException.
      ConstraintLayout priceDetails = (ConstraintLayout) rootView;

      id = R.id.totalPriceTV;
      TextViewExtended totalPriceTV = ViewBindings.findChildViewById(rootView, id);
      if (totalPriceTV == null) {
        break missingId;
      }

      id = R.id.travelers;
      TextViewExtended travelers = ViewBindings.findChildViewById(rootView, id);
      if (travelers == null) {
        break missingId;
      }

      return new ViewBookerOfferDetailPriceBinding((ConstraintLayout) rootView, endPriceTitles,
          priceDetails, totalPriceTV, travelers);
    }
    // Example: if travelers is missing, id is R.id.travelers, and the exception message gives its
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
