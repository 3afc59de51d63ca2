/*
 * Binds the offer-overview custom tab layout: a root ConstraintLayout with two TextViewExtended
 * children and a plain View. inflate builds the tree and passes the root to bind. bind resolves
 * the three children by id in a fixed order and builds the binding only when all of them are
 * found, so the public fields are non-null afterwards.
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

public final class ViewBookerOfferOverviewCustomtabBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextViewExtended daypartText;

  /**
   * Typed as a plain View, so any view class with this id satisfies the lookup.
   */
  @NonNull
  public final View indicationLine;

  @NonNull
  public final TextViewExtended priceText;

  /**
   * Private; only bind constructs instances, and only with views it has found.
   */
  private ViewBookerOfferOverviewCustomtabBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextViewExtended daypartText, @NonNull View indicationLine,
      @NonNull TextViewExtended priceText) {
    this.rootView = rootView;
    this.daypartText = daypartText;
    this.indicationLine = indicationLine;
    this.priceText = priceText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewBookerOfferOverviewCustomtabBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching; the caller must add the returned root to a
    // hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewBookerOfferOverviewCustomtabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater derive layout params while attach stays false. If
    // attachToParent is true, parent must not be null.
    View root = inflater.inflate(R.layout.view_booker_offer_overview_customtab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewBookerOfferOverviewCustomtabBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported below.
    int id;
    missingId: {
      id = R.id.daypartText;
      TextViewExtended daypartText = ViewBindings.findChildViewById(rootView, id);
      if (daypartText == null) {
        break missingId;
      }

      id = R.id.indicationLine;
      View indicationLine = ViewBindings.findChildViewById(rootView, id);
      if (indicationLine == null) {
        break missingId;
      }

      id = R.id.priceText;
      TextViewExtended priceText = ViewBindings.findChildViewById(rootView, id);
      if (priceText == null) {
        break missingId;
      }

      // The root is cast after the lookups; a root that is not a ConstraintLayout throws a
      // ClassCastException here.
      return new ViewBookerOfferOverviewCustomtabBinding((ConstraintLayout) rootView, daypartText,
          indicationLine, priceText);
    }
    // Example: if daypartText is found but indicationLine is not, id is R.id.indicationLine, and
    // priceText is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
