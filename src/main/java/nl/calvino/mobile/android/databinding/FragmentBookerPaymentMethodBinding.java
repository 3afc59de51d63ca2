/*
 * Binds the payment method layout, resolving twelve child views, including two nested
 * ConstraintLayouts, two RecyclerViews and the shared ticket views, into final fields. inflate
 * creates the hierarchy from the layout resource and hands the root to bind. bind checks the
 * children one by one in the order the fields are declared, then passes them all positionally to
 * the private constructor. A missing child stops binding with a NullPointerException that names
 * its resource id.
 */
package nl.calvino.mobile.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import nl.calvino.mobile.android.R;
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

  @NonNull
  public final PaymentTravelerOverview contactView;

  @NonNull
  public final PaymentMethodFooter paymentFooter;

  /**
   * A nested ConstraintLayout found by id under the root. It is a separate object from rootView,
   * which getRoot returns.
   */
  @NonNull
  public final ConstraintLayout paymentLayout;

  @NonNull
  public final PaymentPriceOverview paymentPriceOverview;

  /**
   * Also a ConstraintLayout, like paymentLayout and the root. Because the constructor takes these
   * by position, swapping any two of them still compiles.
   */
  @NonNull
  public final ConstraintLayout paymentSelector;

  @NonNull
  public final RecyclerView paymentSelectorList;

  /**
   * Shares the RecyclerView type with paymentSelectorList. Keep the two distinct in the
   * constructor call, where only position tells them apart.
   */
  @NonNull
  public final RecyclerView paymentView;

  @NonNull
  public final ExpandedOrderOverviewTicket ticketBig;

  @NonNull
  public final SmallOrderOverviewTicket ticketSmall;

  @NonNull
  public final View transparentBackGround;

  @NonNull
  public final TextViewExtended txtPayment;

  /**
   * Takes thirteen positional arguments, several of repeated types. The order in bind's call must
   * match this parameter list exactly, because a mix-up between same-typed views is not caught at
   * compile time.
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
    // Uses a null parent and no attaching. The root's layout_ attributes are not resolved against
    // any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBookerPaymentMethodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never lets the inflater attach the view, so bind always receives the inflated root itself
    // rather than the parent. parent must be non-null when attachToParent is true, because addView
    // is called on it.
    View root = inflater.inflate(R.layout.fragment_booker_payment_method, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBookerPaymentMethodBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup assigns id before searching, so a break leaves id naming the view that was not
    // found. Checks run from cancelButton to txtPayment. For example, if both paymentView and
    // txtPayment are absent, the message names paymentView.
    missingId: {
      id = R.id.cancelButton;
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
      // The generic lookup casts its result to ConstraintLayout here. A view of another class
      // under paymentLayout's id throws ClassCastException instead of breaking out.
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

      // Reached only when all twelve lookups returned non-null. The root cast still throws
      // ClassCastException if the layout's top element is not a ConstraintLayout.
      return new FragmentBookerPaymentMethodBinding((ConstraintLayout) rootView, cancelButton,
          contactView, paymentFooter, paymentLayout, paymentPriceOverview, paymentSelector,
          paymentSelectorList, paymentView, ticketBig, ticketSmall, transparentBackGround,
          txtPayment);
    }
    // getResourceName converts id into package:type/name text. The message therefore shows the
    // resource name, such as id/txtPayment, rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
