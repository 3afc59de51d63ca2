/*
 * Binds the view_booker_payment_traveler_item layout: two text views found by id under a
 * ConstraintLayout root. inflate creates the views and passes them to bind. bind looks up both
 * children and throws a NullPointerException naming the first one missing.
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

public final class ViewBookerPaymentTravelerItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextViewExtended lblTravelerType;

  @NonNull
  public final TextViewExtended txtTravelerContactName;

  /**
   * Private, because bind is the only caller and passes views it has already checked.
   */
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
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewBookerPaymentTravelerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies only layout parameters. Attaching is done below and needs parent non-null
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.view_booker_payment_traveler_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewBookerPaymentTravelerItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // lblTravelerType is checked first, so a layout lacking both views reports lblTravelerType.
      // If only txtTravelerContactName is missing, id holds that id when the block is left.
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

      return new ViewBookerPaymentTravelerItemBinding((ConstraintLayout) rootView, lblTravelerType,
          txtTravelerContactName);
    }
    // Resolves the value left in id to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
