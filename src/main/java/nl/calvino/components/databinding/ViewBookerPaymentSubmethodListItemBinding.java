/*
 * Binds the view_booker_payment_submethod_list_item layout, a ConstraintLayout root with one
 * TextViewExtended child. inflate creates the view and bind resolves that one child, so a single
 * null check decides between throwing and building the binding, with no labelled block.
 */
package nl.calvino.components.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import nl.calvino.components.R;
import nl.calvino.components.textview.TextViewExtended;

public final class ViewBookerPaymentSubmethodListItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextViewExtended txtBankName;

  private ViewBookerPaymentSubmethodListItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextViewExtended txtBankName) {
    this.rootView = rootView;
    this.txtBankName = txtBankName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewBookerPaymentSubmethodListItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewBookerPaymentSubmethodListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_booker_payment_submethod_list_item, parent, false);
    // Requires a non-null parent whenever attachToParent is true; bind runs on the root in either
    // case.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewBookerPaymentSubmethodListItemBinding bind(@NonNull View rootView) {
    // With only one lookup, id needs no tracking across steps; a null result means no view under
    // rootView has this id.
    int id = R.id.txtBankName;
    TextViewExtended txtBankName = ViewBindings.findChildViewById(rootView, id);
    if (txtBankName == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The cast throws ClassCastException if the layout root is not a ConstraintLayout.
    return new ViewBookerPaymentSubmethodListItemBinding((ConstraintLayout) rootView, txtBankName);
  }
}
