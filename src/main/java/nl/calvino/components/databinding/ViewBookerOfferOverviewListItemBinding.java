/*
 * Binds the view_booker_offer_overview_list_item layout to one object holding its root
 * LinearLayout and sixteen named child views. inflate builds the view tree and passes it to bind.
 * bind looks up each child by id, one after another. The first id that is not found stops the
 * lookup, and bind reports that id's resource name in a NullPointerException, so a binding never
 * holds a missing view. bind casts the root to LinearLayout, so it must get the root of this
 * layout, not some other view.
 */
package nl.calvino.components.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import nl.calvino.components.R;
import nl.calvino.components.textview.TextViewExtended;

/**
 * Typed handle on view_booker_offer_overview_list_item, one offer row of the offer overview.
 */
public final class ViewBookerOfferOverviewListItemBinding implements ViewBinding {
  /**
   * Private, and only reachable through getRoot, which returns it typed as LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as a plain View, so bind takes whatever view type carries this id in the layout.
   */
  @NonNull
  public final View additionalFeeView;

  @NonNull
  public final TextViewExtended arrivalDelayTextView;

  @NonNull
  public final TextViewExtended arrivalTextView;

  @NonNull
  public final TextViewExtended callToBook;

  @NonNull
  public final TextViewExtended departureDelayTextView;

  @NonNull
  public final TextViewExtended departureTextView;

  @NonNull
  public final TextViewExtended durationTextView;

  @NonNull
  public final TextViewExtended firstClassLabelTextView;

  @NonNull
  public final TextViewExtended firstClassPriceTextView;

  @NonNull
  public final View indicationLine;

  @NonNull
  public final LinearLayout logoLayout;

  @NonNull
  public final TextViewExtended offerStatusTitle;

  @NonNull
  public final LinearLayout priceLayout;

  @NonNull
  public final TextViewExtended secondClassLabelTextView;

  @NonNull
  public final TextViewExtended secondClassPriceTextView;

  @NonNull
  public final TextViewExtended transferTextView;

  /**
   * Private: only bind calls it, and only after every lookup has found its view, so no field is
   * ever null.
   */
  private ViewBookerOfferOverviewListItemBinding(@NonNull LinearLayout rootView,
      @NonNull View additionalFeeView,
      @NonNull TextViewExtended arrivalDelayTextView,
      @NonNull TextViewExtended arrivalTextView,
      @NonNull TextViewExtended callToBook,
      @NonNull TextViewExtended departureDelayTextView,
      @NonNull TextViewExtended departureTextView,
      @NonNull TextViewExtended durationTextView,
      @NonNull TextViewExtended firstClassLabelTextView,
      @NonNull TextViewExtended firstClassPriceTextView,
      @NonNull View indicationLine,
      @NonNull LinearLayout logoLayout,
      @NonNull TextViewExtended offerStatusTitle,
      @NonNull LinearLayout priceLayout,
      @NonNull TextViewExtended secondClassLabelTextView,
      @NonNull TextViewExtended secondClassPriceTextView,
      @NonNull TextViewExtended transferTextView) {
    this.rootView = rootView;
    this.additionalFeeView = additionalFeeView;
    this.arrivalDelayTextView = arrivalDelayTextView;
    this.arrivalTextView = arrivalTextView;
    this.callToBook = callToBook;
    this.departureDelayTextView = departureDelayTextView;
    this.departureTextView = departureTextView;
    this.durationTextView = durationTextView;
    this.firstClassLabelTextView = firstClassLabelTextView;
    this.firstClassPriceTextView = firstClassPriceTextView;
    this.indicationLine = indicationLine;
    this.logoLayout = logoLayout;
    this.offerStatusTitle = offerStatusTitle;
    this.priceLayout = priceLayout;
    this.secondClassLabelTextView = secondClassLabelTextView;
    this.secondClassPriceTextView = secondClassPriceTextView;
    this.transferTextView = transferTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, LayoutInflater does not turn the root's layout_ attributes into LayoutParams,
   * so the caller must set them if needed.
   */
  @NonNull
  public static ViewBookerOfferOverviewListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewBookerOfferOverviewListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToParent false, so the parent only supplies LayoutParams;
    // attaching happens below by hand, which keeps the inflated root as the value returned.
    View root = inflater.inflate(R.layout.view_booker_offer_overview_list_item, parent, false);
    // The parent must be non-null whenever attachToParent is true, because addView is called on
    // it.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind does the lookups, so a layout missing any required id fails here, right after
    // inflation.
    return bind(root);
  }

  @NonNull
  public static ViewBookerOfferOverviewListItemBinding bind(@NonNull View rootView) {
    // Holds the id of the current lookup, so when the block is left early it names the view that
    // was not found.
    int id;
    // Each break jumps past the return at the end of this block straight to the exception below.
    missingId: {
      id = R.id.additionalFeeView;
      // findChildViewById searches below rootView. It returns null when no view there has this id,
      // and that null check decides the break.
      View additionalFeeView = ViewBindings.findChildViewById(rootView, id);
      if (additionalFeeView == null) {
        break missingId;
      }

      id = R.id.arrivalDelayTextView;
      TextViewExtended arrivalDelayTextView = ViewBindings.findChildViewById(rootView, id);
      if (arrivalDelayTextView == null) {
        break missingId;
      }

      id = R.id.arrivalTextView;
      TextViewExtended arrivalTextView = ViewBindings.findChildViewById(rootView, id);
      if (arrivalTextView == null) {
        break missingId;
      }

      id = R.id.callToBook;
      TextViewExtended callToBook = ViewBindings.findChildViewById(rootView, id);
      if (callToBook == null) {
        break missingId;
      }

      id = R.id.departureDelayTextView;
      TextViewExtended departureDelayTextView = ViewBindings.findChildViewById(rootView, id);
      if (departureDelayTextView == null) {
        break missingId;
      }

      id = R.id.departureTextView;
      TextViewExtended departureTextView = ViewBindings.findChildViewById(rootView, id);
      if (departureTextView == null) {
        break missingId;
      }

      id = R.id.durationTextView;
      TextViewExtended durationTextView = ViewBindings.findChildViewById(rootView, id);
      if (durationTextView == null) {
        break missingId;
      }

      id = R.id.firstClassLabelTextView;
      TextViewExtended firstClassLabelTextView = ViewBindings.findChildViewById(rootView, id);
      if (firstClassLabelTextView == null) {
        break missingId;
      }

      id = R.id.firstClassPriceTextView;
      TextViewExtended firstClassPriceTextView = ViewBindings.findChildViewById(rootView, id);
      if (firstClassPriceTextView == null) {
        break missingId;
      }

      id = R.id.indicationLine;
      View indicationLine = ViewBindings.findChildViewById(rootView, id);
      if (indicationLine == null) {
        break missingId;
      }

      id = R.id.logoLayout;
      LinearLayout logoLayout = ViewBindings.findChildViewById(rootView, id);
      if (logoLayout == null) {
        break missingId;
      }

      id = R.id.offerStatusTitle;
      TextViewExtended offerStatusTitle = ViewBindings.findChildViewById(rootView, id);
      if (offerStatusTitle == null) {
        break missingId;
      }

      id = R.id.priceLayout;
      LinearLayout priceLayout = ViewBindings.findChildViewById(rootView, id);
      if (priceLayout == null) {
        break missingId;
      }

      id = R.id.secondClassLabelTextView;
      TextViewExtended secondClassLabelTextView = ViewBindings.findChildViewById(rootView, id);
      if (secondClassLabelTextView == null) {
        break missingId;
      }

      id = R.id.secondClassPriceTextView;
      TextViewExtended secondClassPriceTextView = ViewBindings.findChildViewById(rootView, id);
      if (secondClassPriceTextView == null) {
        break missingId;
      }

      id = R.id.transferTextView;
      TextViewExtended transferTextView = ViewBindings.findChildViewById(rootView, id);
      if (transferTextView == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups succeed. The cast throws a ClassCastException if
      // rootView is not a LinearLayout.
      return new ViewBookerOfferOverviewListItemBinding((LinearLayout) rootView, additionalFeeView, arrivalDelayTextView, arrivalTextView, callToBook, departureDelayTextView, departureTextView, durationTextView, firstClassLabelTextView, firstClassPriceTextView, indicationLine, logoLayout, offerStatusTitle, priceLayout, secondClassLabelTextView, secondClassPriceTextView, transferTextView);
    }
    // getResourceName gives the full form package:id/entry; for example, a missing callToBook
    // yields a message ending in :id/callToBook.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
