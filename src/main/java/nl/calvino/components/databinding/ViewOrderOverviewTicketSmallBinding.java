/*
 * Inflates the view_order_overview_ticket_small layout, or wraps a view that is already inflated,
 * and exposes its root ConstraintLayout and six child views as final fields. Both inflate
 * overloads end in bind, which looks up every child by id and only then calls the private
 * constructor. An instance therefore exists only when all six views were found. A missing child
 * makes bind throw a NullPointerException that names its id, and a root that is not a
 * ConstraintLayout makes it throw a ClassCastException.
 */
package nl.calvino.components.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import nl.calvino.components.R;
import nl.calvino.components.buttons.ButtonExtended;
import nl.calvino.components.textview.TextViewExtended;

public final class ViewOrderOverviewTicketSmallBinding implements ViewBinding {
  /**
   * Root of the inflated layout; it is kept private and reached through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ButtonExtended btnShowDetail;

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

  /**
   * Only bind calls this, after every lookup has returned a non-null view, so the fields hold the
   * very view objects found in the hierarchy.
   */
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

  /**
   * Passes a null parent and no attachment, so the returned root is not added to any ViewGroup.
   */
  @NonNull
  public static ViewOrderOverviewTicketSmallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewOrderOverviewTicketSmallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated unattached so that the inflater returns the layout root itself
    // rather than the parent, and attaching is done by hand below. parent is still passed so the
    // root can take its layout params from it.
    View root = inflater.inflate(R.layout.view_order_overview_ticket_small, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewOrderOverviewTicketSmallBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.btnShowDetail;
      ButtonExtended btnShowDetail = ViewBindings.findChildViewById(rootView, id);
      if (btnShowDetail == null) {
        break missingId;
      }

      id = R.id.detailview;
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

      // The cast runs only after all six lookups succeed; a root of any other type throws
      // ClassCastException here.
      return new ViewOrderOverviewTicketSmallBinding((ConstraintLayout) rootView, btnShowDetail,
          detailview, imgTicket, imgTicketBottom, txtMainText, txtprice);
    }
    // id still holds the last id assigned, which is the one whose lookup returned null. For
    // example, if imgTicket and txtprice are both absent, imgTicket is checked first and is the
    // one named.
    String missingId = rootView.getResources().getResourceName(id);
    // getResourceName returns a name of the form package:id/entry, so the message ends in, for
    // instance, id/btnShowDetail.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
