/*
 * Binds the view_order_overview_ticket_small layout: a ConstraintLayout root holding a detail
 * button, a nested detail ConstraintLayout, two ticket images and two text views for the main text
 * and the price. Both inflate overloads end in bind, which resolves the six children in field
 * order. bind returns a binding only if all six are present, and otherwise throws with the first
 * absent id. Callers then read the public fields directly; the binding keeps no other state.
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
import nl.calvino.components.textview.TextViewExtended;

public final class ViewOrderOverviewTicketSmallBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ButtonExtended btnShowDetail;

  /**
   * A separate ConstraintLayout inside the root, found by its own id. It is not the root, which is
   * what getRoot returns.
   */
  @NonNull
  public final ConstraintLayout detailview;

  @NonNull
  public final ImageView imgTicket;

  @NonNull
  public final ImageView imgTicketBottom;

  @NonNull
  public final TextViewExtended txtMainText;

  @NonNull
  public final TextViewExtended txtprice;

  private ViewOrderOverviewTicketSmallBinding(@NonNull ConstraintLayout rootView,
      @NonNull ButtonExtended btnShowDetail, @NonNull ConstraintLayout detailview,
      @NonNull ImageView imgTicket, @NonNull ImageView imgTicketBottom,
      @NonNull TextViewExtended txtMainText, @NonNull TextViewExtended txtprice) {
    this.rootView = rootView;
    this.btnShowDetail = btnShowDetail;
    this.detailview = detailview;
    this.imgTicket = imgTicket;
    this.imgTicketBottom = imgTicketBottom;
    this.txtMainText = txtMainText;
    this.txtprice = txtprice;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewOrderOverviewTicketSmallBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with no parent and no attach, so the root gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewOrderOverviewTicketSmallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the layout's own root, which bind needs. parent
    // only contributes layout params here.
    View root = inflater.inflate(R.layout.view_order_overview_ticket_small, parent, false);
    if (attachToParent) {
      // The root is added before binding, so if bind then throws, the inflated root is already a
      // child of parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewOrderOverviewTicketSmallBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
      id = R.id.btnShowDetail;
      ButtonExtended btnShowDetail = ViewBindings.findChildViewById(rootView, id);
      if (btnShowDetail == null) {
        break missingId;
      }

      id = R.id.detailview;
      // Only descendants are searched, so the outer root can never satisfy this lookup even though
      // both are ConstraintLayouts.
      ConstraintLayout detailview = ViewBindings.findChildViewById(rootView, id);
      if (detailview == null) {
        break missingId;
      }

      id = R.id.imgTicket;
      ImageView imgTicket = ViewBindings.findChildViewById(rootView, id);
      if (imgTicket == null) {
        break missingId;
      }

      id = R.id.imgTicketBottom;
      ImageView imgTicketBottom = ViewBindings.findChildViewById(rootView, id);
      if (imgTicketBottom == null) {
        break missingId;
      }

      id = R.id.txtMainText;
      TextViewExtended txtMainText = ViewBindings.findChildViewById(rootView, id);
      if (txtMainText == null) {
        break missingId;
      }

      id = R.id.txtprice;
      TextViewExtended txtprice = ViewBindings.findChildViewById(rootView, id);
      if (txtprice == null) {
        break missingId;
      }

      return new ViewOrderOverviewTicketSmallBinding((ConstraintLayout) rootView, btnShowDetail,
          detailview, imgTicket, imgTicketBottom, txtMainText, txtprice);
    }
    // Example: if btnShowDetail and detailview are found but imgTicket is not, id equals
    // R.id.imgTicket here, and its resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
