/*
 * Binds view_order_overview_total_price: a ConstraintLayout root with an image, a total label, a
 * total price and a travelers label. inflate loads the resource and hands its root to bind, which
 * finds the four child views by id. The totalView field is not looked up; it is the root itself,
 * so totalView and getRoot() return the same object. bind throws with the first missing id and
 * otherwise returns a binding with every field set.
 */
package nl.calvino.ui_common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import nl.calvino.ui_common.R;
import nl.calvino.components.textview.TextViewExtended;

public final class ViewOrderOverviewTotalPriceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView appCompatImageView;

  @NonNull
  public final TextViewExtended labelTotal;

  @NonNull
  public final TextViewExtended totalPrice;

  /**
   * The same object as rootView, so changes such as visibility or padding made through this field
   * affect the whole layout.
   */
  @NonNull
  public final ConstraintLayout totalView;

  @NonNull
  public final TextViewExtended travelersLabel;

  private ViewOrderOverviewTotalPriceBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView appCompatImageView, @NonNull TextViewExtended labelTotal,
      @NonNull TextViewExtended totalPrice, @NonNull ConstraintLayout totalView,
      @NonNull TextViewExtended travelersLabel) {
    this.rootView = rootView;
    this.appCompatImageView = appCompatImageView;
    this.labelTotal = labelTotal;
    this.totalPrice = totalPrice;
    this.totalView = totalView;
    this.travelersLabel = travelersLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewOrderOverviewTotalPriceBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewOrderOverviewTotalPriceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflated root, not parent, is returned and bound.
    View root = inflater.inflate(R.layout.view_order_overview_total_price, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewOrderOverviewTotalPriceBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
      id = R.id.appCompatImageView;
      AppCompatImageView appCompatImageView = ViewBindings.findChildViewById(rootView, id);
      if (appCompatImageView == null) {
        break missingId;
      }

      id = R.id.labelTotal;
      TextViewExtended labelTotal = ViewBindings.findChildViewById(rootView, id);
      if (labelTotal == null) {
        break missingId;
      }

      id = R.id.totalPrice;
      TextViewExtended totalPrice = ViewBindings.findChildViewById(rootView, id);
      if (totalPrice == null) {
        break missingId;
      }

      // Taken from the root instead of looked up, because findChildViewById searches only
      // descendants and could never return the root. No null check is needed. The cast fails with
      // ClassCastException if the root is not a ConstraintLayout.
      ConstraintLayout totalView = (ConstraintLayout) rootView;

      id = R.id.travelersLabel;
      TextViewExtended travelersLabel = ViewBindings.findChildViewById(rootView, id);
      if (travelersLabel == null) {
        break missingId;
      }

      // rootView and totalView are passed as two arguments but refer to the same view.
      return new ViewOrderOverviewTotalPriceBinding((ConstraintLayout) rootView,
          appCompatImageView, labelTotal, totalPrice, totalView, travelersLabel);
    }
    // Example: if the image and labelTotal are found but totalPrice is missing, id is
    // R.id.totalPrice at this point.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
