/*
 * Binds the view_booker_payment_traveler_item layout, a ConstraintLayout root holding two
 * TextViewExtended views. The inflate overloads create the tree and pass it to bind, which finds
 * both children by id and builds a holder of final fields that callers use directly.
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

public final class ViewBookerPaymentTravelerItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextViewExtended lblTravelerType;

  @NonNull
  public final TextViewExtended txtTravelerContactName;

  private ViewBookerPaymentTravelerItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextViewExtended lblTravelerType,
      @NonNull TextViewExtended txtTravelerContactName) {
    this.rootView = rootView;
    this.lblTravelerType = lblTravelerType;
    this.txtTravelerContactName = txtTravelerContactName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewBookerPaymentTravelerItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: nothing is attached and the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewBookerPaymentTravelerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by addView rather than by the inflater, so both branches return a binding
    // for the same inflated root; parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.view_booker_payment_traveler_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewBookerPaymentTravelerItemBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the exception.
    int id;
    // If lblTravelerType is found and txtTravelerContactName is not, id is
    // R.id.txtTravelerContactName when the block is left, and that name goes into the exception.
    missingId: {
      id = R.id.lblTravelerType;
      TextViewExtended lblTravelerType = ViewBindings.findChildViewById(rootView, id);
      if (lblTravelerType == null) {
        break missingId;
      }

      id = R.id.txtTravelerContactName;
      TextViewExtended txtTravelerContactName = ViewBindings.findChildViewById(rootView, id);
      if (txtTravelerContactName == null) {
        break missingId;
      }

      // Both children are non-null here; the root cast needs a ConstraintLayout.
      return new ViewBookerPaymentTravelerItemBinding((ConstraintLayout) rootView, lblTravelerType,
          txtTravelerContactName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
