/*
 * Inflates the view_order_overview_total_price layout and binds an AppCompatImageView, three
 * TextViewExtended views and the root ConstraintLayout. bind checks the children for null one
 * after another and throws a NullPointerException naming the first one missing. The totalView
 * field is not looked up: it is the root itself, so totalView and getRoot return the same object.
 */
package nl.calvino.components.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import nl.calvino.components.R;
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
   * Refers to the same view as rootView, so changing one changes the other.
   */
  @NonNull
  public final ConstraintLayout totalView;

  @NonNull
  public final TextViewExtended travelersLabel;

  /**
   * Receives the root twice, once as rootView and once as totalView, both from bind.
   */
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

  /**
   * Inflates without a parent and without attaching.
   */
  @NonNull
  public static ViewOrderOverviewTotalPriceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewOrderOverviewTotalPriceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated with attachToParent false, so the inflater returns the layout root; a
    // requested attachment is done by addView below.
    View root = inflater.inflate(R.layout.view_order_overview_total_price, parent, false);
    // Requires a non-null parent when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewOrderOverviewTotalPriceBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out with its id.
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

      // The root is cast here, between lookups, so if it is not a ConstraintLayout a
      // ClassCastException is thrown before travelersLabel is checked. This happens even if
      // travelersLabel is missing.
      ConstraintLayout totalView = (ConstraintLayout) rootView;

      id = R.id.travelersLabel;
      TextViewExtended travelersLabel = ViewBindings.findChildViewById(rootView, id);
      if (travelersLabel == null) {
        break missingId;
      }

      // The same cast object is passed as both rootView and totalView.
      return new ViewOrderOverviewTotalPriceBinding((ConstraintLayout) rootView,
          appCompatImageView, labelTotal, totalPrice, totalView, travelersLabel);
    }
    // If travelersLabel is missing, id is still R.id.travelersLabel here, because the cast above
    // does not change id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
