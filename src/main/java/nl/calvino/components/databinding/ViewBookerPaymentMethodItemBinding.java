/*
 * Binds the view_booker_payment_method_item layout, which holds two ImageViews and a
 * TextViewExtended under a ConstraintLayout root. Both inflate overloads end in bind, which finds
 * the three children by id in a fixed order and throws on the first one missing.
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

public final class ViewBookerPaymentMethodItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnSelection;

  @NonNull
  public final ImageView imgBankIcon;

  @NonNull
  public final TextViewExtended txtBankName;

  private ViewBookerPaymentMethodItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView btnSelection, @NonNull ImageView imgBankIcon,
      @NonNull TextViewExtended txtBankName) {
    this.rootView = rootView;
    this.btnSelection = btnSelection;
    this.imgBankIcon = imgBankIcon;
    this.txtBankName = txtBankName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewBookerPaymentMethodItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewBookerPaymentMethodItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent while not attaching lets the inflater give the root layout params for
    // that parent; the view is added below only when asked, and then parent must not be null.
    View root = inflater.inflate(R.layout.view_booker_payment_method_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewBookerPaymentMethodItemBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the exception.
    int id;
    // The order decides the error message: with btnSelection and imgBankIcon present but
    // txtBankName absent, id ends as R.id.txtBankName and that name is reported.
    missingId: {
      id = R.id.btnSelection;
      ImageView btnSelection = ViewBindings.findChildViewById(rootView, id);
      if (btnSelection == null) {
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

      // Every child is non-null here, which matches the @NonNull fields that callers read without
      // checks.
      return new ViewBookerPaymentMethodItemBinding((ConstraintLayout) rootView, btnSelection,
          imgBankIcon, txtBankName);
    }
    // Reached only through a break, so id holds the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
