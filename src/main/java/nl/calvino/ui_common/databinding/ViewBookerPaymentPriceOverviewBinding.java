/*
 * Binds the view_booker_payment_price_overview layout, holding eight children with the
 * ConstraintLayout root: two layouts, four text views and two android.widget.Switch controls.
 * inflate creates the views and hands them to bind. bind finds each child by id in declaration
 * order and builds the instance only if all eight exist. Otherwise it throws a
 * NullPointerException naming the first missing id.
 */
package nl.calvino.ui_common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Switch;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import nl.calvino.ui_common.R;
import nl.calvino.components.textview.TextViewExtended;

public final class ViewBookerPaymentPriceOverviewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout acceptLayout;

  @NonNull
  public final TextViewExtended amountOfTravelers;

  @NonNull
  public final ConstraintLayout priceLayout;

  @NonNull
  public final TextViewExtended priceTextview;

  @NonNull
  public final Switch switchAccept;

  @NonNull
  public final Switch switchNewsletter;

  @NonNull
  public final TextViewExtended txtAccept;

  @NonNull
  public final TextViewExtended txtNewsLetter;

  /**
   * Private, because bind is the only caller, so each field is non-null once constructed.
   */
  private ViewBookerPaymentPriceOverviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout acceptLayout, @NonNull TextViewExtended amountOfTravelers,
      @NonNull ConstraintLayout priceLayout, @NonNull TextViewExtended priceTextview,
      @NonNull Switch switchAccept, @NonNull Switch switchNewsletter,
      @NonNull TextViewExtended txtAccept, @NonNull TextViewExtended txtNewsLetter) {
    this.rootView = rootView;
    this.acceptLayout = acceptLayout;
    this.amountOfTravelers = amountOfTravelers;
    this.priceLayout = priceLayout;
    this.priceTextview = priceTextview;
    this.switchAccept = switchAccept;
    this.switchNewsletter = switchNewsletter;
    this.txtAccept = txtAccept;
    this.txtNewsLetter = txtNewsLetter;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewBookerPaymentPriceOverviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewBookerPaymentPriceOverviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout parameters only. The root is returned detached unless attachToParent
    // adds it below, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.view_booker_payment_price_overview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewBookerPaymentPriceOverviewBinding bind(@NonNull View rootView) {
    // Holds the last id tried so the throw below can name it.
    int id;
    missingId: {
      // Order matters only for reporting. A layout missing both switchAccept and txtNewsLetter
      // reports switchAccept, because the block is left at the first null.
      id = R.id.acceptLayout;
      ConstraintLayout acceptLayout = ViewBindings.findChildViewById(rootView, id);
      if (acceptLayout == null) {
        break missingId;
      }

      id = R.id.amountOfTravelers;
      TextViewExtended amountOfTravelers = ViewBindings.findChildViewById(rootView, id);
      if (amountOfTravelers == null) {
        break missingId;
      }

      id = R.id.priceLayout;
      ConstraintLayout priceLayout = ViewBindings.findChildViewById(rootView, id);
      if (priceLayout == null) {
        break missingId;
      }

      id = R.id.priceTextview;
      TextViewExtended priceTextview = ViewBindings.findChildViewById(rootView, id);
      if (priceTextview == null) {
        break missingId;
      }

      id = R.id.switchAccept;
      // findChildViewById is generic, so the cast to Switch is implicit in this assignment. A view
      // of a mismatched type with this id throws ClassCastException before the null check.
      Switch switchAccept = ViewBindings.findChildViewById(rootView, id);
      if (switchAccept == null) {
        break missingId;
      }

      id = R.id.switchNewsletter;
      Switch switchNewsletter = ViewBindings.findChildViewById(rootView, id);
      if (switchNewsletter == null) {
        break missingId;
      }

      id = R.id.txtAccept;
      TextViewExtended txtAccept = ViewBindings.findChildViewById(rootView, id);
      if (txtAccept == null) {
        break missingId;
      }

      id = R.id.txtNewsLetter;
      TextViewExtended txtNewsLetter = ViewBindings.findChildViewById(rootView, id);
      if (txtNewsLetter == null) {
        break missingId;
      }

      // The cast to ConstraintLayout comes only after every lookup succeeded, so a root of another
      // type throws ClassCastException here.
      return new ViewBookerPaymentPriceOverviewBinding((ConstraintLayout) rootView, acceptLayout,
          amountOfTravelers, priceLayout, priceTextview, switchAccept, switchNewsletter, txtAccept,
          txtNewsLetter);
    }
    // getResourceName gives the package:type/name form of the id, which is appended to the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
