/*
 * Binds the view_booker_payment_with_submethod layout, a ConstraintLayout root with two
 * ImageViews, a nested ConstraintLayout and two TextViewExtended views. inflate builds the tree
 * and bind resolves the children by id, throwing on the first one absent. One field,
 * bankFirstResponder, is not looked up at all: it is the root itself, so it and getRoot return the
 * same view.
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
import nl.calvino.components.textview.TextViewExtended;

public final class ViewBookerPaymentWithSubmethodBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The same object as rootView, set from the root cast in bind and not from a child lookup.
   */
  @NonNull
  public final ConstraintLayout bankFirstResponder;

  @NonNull
  public final ImageView btnSelection;

  @NonNull
  public final ConstraintLayout dropdownButton;

  @NonNull
  public final ImageView imgBankIcon;

  @NonNull
  public final TextViewExtended txtBankName;

  @NonNull
  public final TextViewExtended txtDropDownTile;

  private ViewBookerPaymentWithSubmethodBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout bankFirstResponder, @NonNull ImageView btnSelection,
      @NonNull ConstraintLayout dropdownButton, @NonNull ImageView imgBankIcon,
      @NonNull TextViewExtended txtBankName, @NonNull TextViewExtended txtDropDownTile) {
    this.rootView = rootView;
    this.bankFirstResponder = bankFirstResponder;
    this.btnSelection = btnSelection;
    this.dropdownButton = dropdownButton;
    this.imgBankIcon = imgBankIcon;
    this.txtBankName = txtBankName;
    this.txtDropDownTile = txtDropDownTile;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewBookerPaymentWithSubmethodBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewBookerPaymentWithSubmethodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, with the parent used for layout params; added only on request, then
    // bound.
    View root = inflater.inflate(R.layout.view_booker_payment_with_submethod, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewBookerPaymentWithSubmethodBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the exception.
    int id;
    missingId: {
      // Taken from the root directly, so it can never be the missing view; a root that is not a
      // ConstraintLayout throws ClassCastException here, before any lookup.
      ConstraintLayout bankFirstResponder = (ConstraintLayout) rootView;

      // For example, if btnSelection, dropdownButton and imgBankIcon are found but txtBankName is
      // not, id is R.id.txtBankName at the break and txtDropDownTile is never searched for.
      id = R.id.btnSelection;
      ImageView btnSelection = ViewBindings.findChildViewById(rootView, id);
      if (btnSelection == null) {
        break missingId;
      }

      id = R.id.dropdownButton;
      ConstraintLayout dropdownButton = ViewBindings.findChildViewById(rootView, id);
      if (dropdownButton == null) {
        break missingId;
      }

      id = R.id.imgBankIcon;
      ImageView imgBankIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgBankIcon == null) {
        break missingId;
      }

      id = R.id.txtBankName;
      TextViewExtended txtBankName = ViewBindings.findChildViewById(rootView, id);
      if (txtBankName == null) {
        break missingId;
      }

      id = R.id.txtDropDownTile;
      TextViewExtended txtDropDownTile = ViewBindings.findChildViewById(rootView, id);
      if (txtDropDownTile == null) {
        break missingId;
      }

      // rootView and bankFirstResponder are passed as two arguments but are the same view.
      return new ViewBookerPaymentWithSubmethodBinding((ConstraintLayout) rootView,
          bankFirstResponder, btnSelection, dropdownButton, imgBankIcon, txtBankName,
          txtDropDownTile);
    }
    // Reached only through a break, with id naming the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
