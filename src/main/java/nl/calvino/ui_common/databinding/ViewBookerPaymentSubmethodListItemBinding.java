/*
 * Binds the view_booker_payment_submethod_list_item layout, whose ConstraintLayout root holds one
 * required text view. inflate creates the view tree and passes it to bind. bind finds that text
 * view by id or throws a NullPointerException naming it.
 */
package nl.calvino.ui_common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import nl.calvino.ui_common.R;
import nl.calvino.components.textview.TextViewExtended;

public final class ViewBookerPaymentSubmethodListItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextViewExtended txtBankName;

  /**
   * Private, so only bind constructs, after the lookup succeeded.
   */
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
  public static ViewBookerPaymentSubmethodListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewBookerPaymentSubmethodListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so parent only provides layout parameters. attachToParent true with a null
    // parent fails at addView.
    View root = inflater.inflate(R.layout.view_booker_payment_submethod_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewBookerPaymentSubmethodListItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // With a single lookup, any failure always reports txtBankName.
      id = R.id.txtBankName;
      TextViewExtended txtBankName = ViewBindings.findChildViewById(rootView, id);
      if (txtBankName == null) {
        break missingId;
      }

      // The cast comes after the lookup, so a root that is not a ConstraintLayout throws
      // ClassCastException even when the text view exists.
      return new ViewBookerPaymentSubmethodListItemBinding((ConstraintLayout) rootView, txtBankName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
