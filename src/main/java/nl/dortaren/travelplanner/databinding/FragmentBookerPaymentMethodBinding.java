/*
 * Binds the booker payment method layout: a cancel button, a traveler overview, a price overview,
 * a footer, two ConstraintLayout containers, two RecyclerViews, the expanded and small ticket
 * views, a plain View and a text view. inflate produces the tree and hands it to bind. bind looks
 * up the twelve IDs in alphabetical order and stops at the first that returns null, throwing with
 * that ID's resource name. Only when all twelve resolve is the binding built, with the root cast
 * to ConstraintLayout at that point.
 */
package nl.dortaren.travelplanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import nl.dortaren.travelplanner.R;
import nl.calvino.components.booker.overview.ExpandedOrderOverviewTicket;
import nl.calvino.components.booker.overview.SmallOrderOverviewTicket;
import nl.calvino.components.booker.payment.PaymentMethodFooter;
import nl.calvino.components.booker.payment.PaymentPriceOverview;
import nl.calvino.components.booker.payment.PaymentTravelerOverview;
import nl.calvino.components.buttons.ButtonExtended;
import nl.calvino.components.textview.TextViewExtended;

public final class FragmentBookerPaymentMethodBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ButtonExtended cancelButton;

  /**
   * Field name and type differ: contactView holds a PaymentTravelerOverview, found under
   * R.id.contactView.
   */
  @NonNull
  public final PaymentTravelerOverview contactView;

  @NonNull
  public final PaymentMethodFooter paymentFooter;

  @NonNull
  public final ConstraintLayout paymentLayout;

  @NonNull
  public final PaymentPriceOverview paymentPriceOverview;

  @NonNull
  public final ConstraintLayout paymentSelector;

  /**
   * paymentSelectorList and paymentView are two separate RecyclerViews with distinct IDs; the
   * binding installs an adapter on neither.
   */
  @NonNull
  public final RecyclerView paymentSelectorList;

  @NonNull
  public final RecyclerView paymentView;

  /**
   * Same IDs as in FragmentBookerOrderoverviewBinding, but each binding searches only its own
   * root, so each inflated tree gets its own ticket instances.
   */
  @NonNull
  public final ExpandedOrderOverviewTicket ticketBig;

  @NonNull
  public final SmallOrderOverviewTicket ticketSmall;

  @NonNull
  public final View transparentBackGround;

  @NonNull
  public final TextViewExtended txtPayment;

  /**
   * Thirteen positional parameters with repeated types: paymentLayout and paymentSelector are both
   * ConstraintLayout, and paymentSelectorList and paymentView are both RecyclerView. Swapping
   * either pair here or at the call in bind compiles but binds fields to the wrong views.
   */
  private FragmentBookerPaymentMethodBinding(@NonNull ConstraintLayout rootView,
      @NonNull ButtonExtended cancelButton, @NonNull PaymentTravelerOverview contactView,
      @NonNull PaymentMethodFooter paymentFooter, @NonNull ConstraintLayout paymentLayout,
      @NonNull PaymentPriceOverview paymentPriceOverview,
      @NonNull ConstraintLayout paymentSelector, @NonNull RecyclerView paymentSelectorList,
      @NonNull RecyclerView paymentView, @NonNull ExpandedOrderOverviewTicket ticketBig,
      @NonNull SmallOrderOverviewTicket ticketSmall, @NonNull View transparentBackGround,
      @NonNull TextViewExtended txtPayment) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.contactView = contactView;
    this.paymentFooter = paymentFooter;
    this.paymentLayout = paymentLayout;
    this.paymentPriceOverview = paymentPriceOverview;
    this.paymentSelector = paymentSelector;
    this.paymentSelectorList = paymentSelectorList;
    this.paymentView = paymentView;
    this.ticketBig = ticketBig;
    this.ticketSmall = ticketSmall;
    this.transparentBackGround = transparentBackGround;
    this.txtPayment = txtPayment;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBookerPaymentMethodBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot false so the inflated root is returned, then adds it to parent by
   * hand; with attachToParent true, parent must not be null.
   */
  @NonNull
  public static FragmentBookerPaymentMethodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_booker_payment_method, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBookerPaymentMethodBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block to the throw below; the constructor call is
    // reached only after all twelve checks pass.
    missingId: {
      id = R.id.cancelButton;
      // Null here means no descendant of rootView has this ID; the root view itself is not
      // matched.
      ButtonExtended cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.contactView;
      PaymentTravelerOverview contactView = ViewBindings.findChildViewById(rootView, id);
      if (contactView == null) {
        break missingId;
      }

      id = R.id.paymentFooter;
      PaymentMethodFooter paymentFooter = ViewBindings.findChildViewById(rootView, id);
      if (paymentFooter == null) {
        break missingId;
      }

      id = R.id.paymentLayout;
      ConstraintLayout paymentLayout = ViewBindings.findChildViewById(rootView, id);
      if (paymentLayout == null) {
        break missingId;
      }

      id = R.id.paymentPriceOverview;
      PaymentPriceOverview paymentPriceOverview = ViewBindings.findChildViewById(rootView, id);
      if (paymentPriceOverview == null) {
        break missingId;
      }

      id = R.id.paymentSelector;
      ConstraintLayout paymentSelector = ViewBindings.findChildViewById(rootView, id);
      if (paymentSelector == null) {
        break missingId;
      }

      id = R.id.paymentSelectorList;
      RecyclerView paymentSelectorList = ViewBindings.findChildViewById(rootView, id);
      if (paymentSelectorList == null) {
        break missingId;
      }

      id = R.id.paymentView;
      RecyclerView paymentView = ViewBindings.findChildViewById(rootView, id);
      if (paymentView == null) {
        break missingId;
      }

      // The ticket lookups come after the payment IDs, so a layout missing both paymentView and
      // ticketBig reports paymentView.
      id = R.id.ticketBig;
      ExpandedOrderOverviewTicket ticketBig = ViewBindings.findChildViewById(rootView, id);
      if (ticketBig == null) {
        break missingId;
      }

      id = R.id.ticketSmall;
      SmallOrderOverviewTicket ticketSmall = ViewBindings.findChildViewById(rootView, id);
      if (ticketSmall == null) {
        break missingId;
      }

      id = R.id.transparentBackGround;
      View transparentBackGround = ViewBindings.findChildViewById(rootView, id);
      if (transparentBackGround == null) {
        break missingId;
      }

      id = R.id.txtPayment;
      TextViewExtended txtPayment = ViewBindings.findChildViewById(rootView, id);
      if (txtPayment == null) {
        break missingId;
      }

      // Arguments follow the constructor's order; the cast can throw ClassCastException only here,
      // once every child has been found.
      return new FragmentBookerPaymentMethodBinding((ConstraintLayout) rootView, cancelButton,
          contactView, paymentFooter, paymentLayout, paymentPriceOverview, paymentSelector,
          paymentSelectorList, paymentView, ticketBig, ticketSmall, transparentBackGround,
          txtPayment);
    }
    // With only txtPayment missing, eleven lookups pass, id ends as R.id.txtPayment, and the
    // message ends in ":id/txtPayment".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
