/*
 * Connects the view_booker_payment_with_submethod layout to typed fields. inflate builds the view
 * tree and hands its root to bind. bind looks up five required child views by id and stores them,
 * together with the root, in a new immutable instance. The root also serves as bankFirstResponder,
 * so the layout's root must be a ConstraintLayout. bind stops at the first child it cannot find
 * and throws, so every returned instance has all of its fields set.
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
import nl.calvino.components.textview.TextViewExtended;

public final class ViewBookerPaymentWithSubmethodBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView, because bind casts the root and passes it into both fields.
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
    // With no parent, the inflater has no container from which to build layout params for the
    // root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewBookerPaymentWithSubmethodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attach is false lets the inflater build layout params from parent and
    // leaves the add to the next step. When attachToParent is true, parent must be non-null,
    // because addView is then called on it.
    View root = inflater.inflate(R.layout.view_booker_payment_with_submethod, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewBookerPaymentWithSubmethodBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id in id before searching, so after a break, id names the first view
    // that was not found. The checks run in field order and stop at that first miss.
    missingId: {
      ConstraintLayout bankFirstResponder = (ConstraintLayout) rootView;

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

      return new ViewBookerPaymentWithSubmethodBinding((ConstraintLayout) rootView,
          bankFirstResponder, btnSelection, dropdownButton, imgBankIcon, txtBankName,
          txtDropDownTile);
    }
    // getResourceName gives the full package:id/name form. For example, a missing dropdownButton
    // yields a message ending in id/dropdownButton.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
