/*
 * Binds the view_booker_payment_method_item layout: two ImageViews and a text view, found by id
 * under a ConstraintLayout root. inflate creates the views and always routes through bind. bind
 * checks the three children in turn and throws, naming the first one absent.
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

public final class ViewBookerPaymentMethodItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnSelection;

  @NonNull
  public final ImageView imgBankIcon;

  @NonNull
  public final TextViewExtended txtBankName;

  /**
   * Private so every instance passes the null checks in bind first.
   */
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
    // Inflated without attaching so that bind wraps the root itself. Attaching afterwards needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.view_booker_payment_method_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewBookerPaymentMethodItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Checks run btnSelection, imgBankIcon, txtBankName. With btnSelection present and
      // imgBankIcon missing, id is left at R.id.imgBankIcon and txtBankName is never searched.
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

      // The cast happens after the lookups, so a root that is not a ConstraintLayout fails with
      // ClassCastException even when all children exist.
      return new ViewBookerPaymentMethodItemBinding((ConstraintLayout) rootView, btnSelection,
          imgBankIcon, txtBankName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
