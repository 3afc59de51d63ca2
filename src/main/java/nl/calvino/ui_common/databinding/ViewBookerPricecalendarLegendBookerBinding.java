/*
 * Binds the price legend layout. bind looks up eight required children by id in field order and
 * wraps them, with the ConstraintLayout root, in an immutable instance. inflate creates the tree
 * and calls bind. Each of singleEuro, doubleEuro and tripleEuro is a text view with a matching
 * ConstraintLayout field, alongside the indication text and the priceLegend container. The
 * calendar binding also calls bind on an included copy of this layout, so a missing child here
 * surfaces through that caller as well.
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

public final class ViewBookerPricecalendarLegendBookerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextViewExtended doubleEuro;

  @NonNull
  public final ConstraintLayout doubleEuroLayout;

  @NonNull
  public final TextViewExtended priceIndicationTextView;

  /**
   * Found by id beneath the root, unlike rootView, which is the root itself.
   */
  @NonNull
  public final ConstraintLayout priceLegend;

  @NonNull
  public final TextViewExtended singleEuro;

  @NonNull
  public final ConstraintLayout singleEuroLayout;

  @NonNull
  public final TextViewExtended tripleEuro;

  @NonNull
  public final ConstraintLayout tripleEuroLayout;

  private ViewBookerPricecalendarLegendBookerBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextViewExtended doubleEuro, @NonNull ConstraintLayout doubleEuroLayout,
      @NonNull TextViewExtended priceIndicationTextView,
      @NonNull ConstraintLayout priceLegend, @NonNull TextViewExtended singleEuro,
      @NonNull ConstraintLayout singleEuroLayout, @NonNull TextViewExtended tripleEuro,
      @NonNull ConstraintLayout tripleEuroLayout) {
    this.rootView = rootView;
    this.doubleEuro = doubleEuro;
    this.doubleEuroLayout = doubleEuroLayout;
    this.priceIndicationTextView = priceIndicationTextView;
    this.priceLegend = priceLegend;
    this.singleEuro = singleEuro;
    this.singleEuroLayout = singleEuroLayout;
    this.tripleEuro = tripleEuro;
    this.tripleEuroLayout = tripleEuroLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewBookerPricecalendarLegendBookerBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent only supplies layout params. The view is added below when attachToParent is true, and
   * parent must then be non-null.
   */
  @NonNull
  public static ViewBookerPricecalendarLegendBookerBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_booker_pricecalendar_legend_booker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewBookerPricecalendarLegendBookerBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup sets id first, so a break leaves id naming the first missing child. For
    // example, if singleEuro and tripleEuro are both absent, only singleEuro is reported, because
    // the search stops there.
    missingId: {
      id = R.id.doubleEuro;
      TextViewExtended doubleEuro = ViewBindings.findChildViewById(rootView, id);
      if (doubleEuro == null) {
        break missingId;
      }

      id = R.id.doubleEuroLayout;
      ConstraintLayout doubleEuroLayout = ViewBindings.findChildViewById(rootView, id);
      if (doubleEuroLayout == null) {
        break missingId;
      }

      id = R.id.priceIndicationTextView;
      TextViewExtended priceIndicationTextView = ViewBindings.findChildViewById(rootView, id);
      if (priceIndicationTextView == null) {
        break missingId;
      }

      id = R.id.priceLegend;
      ConstraintLayout priceLegend = ViewBindings.findChildViewById(rootView, id);
      if (priceLegend == null) {
        break missingId;
      }

      id = R.id.singleEuro;
      TextViewExtended singleEuro = ViewBindings.findChildViewById(rootView, id);
      if (singleEuro == null) {
        break missingId;
      }

      id = R.id.singleEuroLayout;
      ConstraintLayout singleEuroLayout = ViewBindings.findChildViewById(rootView, id);
      if (singleEuroLayout == null) {
        break missingId;
      }

      id = R.id.tripleEuro;
      TextViewExtended tripleEuro = ViewBindings.findChildViewById(rootView, id);
      if (tripleEuro == null) {
        break missingId;
      }

      id = R.id.tripleEuroLayout;
      ConstraintLayout tripleEuroLayout = ViewBindings.findChildViewById(rootView, id);
      if (tripleEuroLayout == null) {
        break missingId;
      }

      // The root cast happens only here. A root of the wrong class therefore fails with
      // ClassCastException after all eight lookups have passed.
      return new ViewBookerPricecalendarLegendBookerBinding((ConstraintLayout) rootView, doubleEuro,
          doubleEuroLayout, priceIndicationTextView, priceLegend, singleEuro, singleEuroLayout,
          tripleEuro, tripleEuroLayout);
    }
    // The message carries the package:id/name string of the first missing child.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
