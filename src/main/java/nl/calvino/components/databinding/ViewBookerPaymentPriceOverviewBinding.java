/*
 * Binds the view_booker_payment_price_overview layout: two inner ConstraintLayouts, four
 * TextViewExtended views and two android.widget.Switch controls under a ConstraintLayout root.
 * inflate creates the tree and calls bind, which resolves all eight children by id, stops at the
 * first one missing and names it in a NullPointerException. The resulting object holds only final
 * references, so reading or changing the switches and texts is left to the caller through these
 * fields.
 */
package nl.calvino.components.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Switch;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import nl.calvino.components.R;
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

  /**
   * Typed as the framework Switch, so the layout must use that class or a subclass for this id, or
   * the lookup in bind fails with ClassCastException.
   */
  @NonNull
  public final Switch switchAccept;

  @NonNull
  public final Switch switchNewsletter;

  @NonNull
  public final TextViewExtended txtAccept;

  @NonNull
  public final TextViewExtended txtNewsLetter;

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
    // Same as inflating with a null parent and no attaching; the root then has no layout params
    // from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewBookerPaymentPriceOverviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here; with attachToParent true the root is added to parent
    // afterwards, and bind runs on it in both cases.
    View root = inflater.inflate(R.layout.view_booker_payment_price_overview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewBookerPaymentPriceOverviewBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the exception.
    int id;
    // Eight lookups in constructor order; for example, if acceptLayout through switchAccept are
    // found but switchNewsletter is not, id equals R.id.switchNewsletter at the break and the last
    // two lookups are skipped.
    missingId: {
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
      // If a view with this id exists but is not a Switch, the assignment throws
      // ClassCastException instead of the missing-view exception.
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

      // Reached only when all eight views were found; the root must be a ConstraintLayout for the
      // cast to succeed.
      return new ViewBookerPaymentPriceOverviewBinding((ConstraintLayout) rootView, acceptLayout,
          amountOfTravelers, priceLayout, priceTextview, switchAccept, switchNewsletter, txtAccept,
          txtNewsLetter);
    }
    // id still holds the failed lookup, which getResourceName turns into its readable resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
