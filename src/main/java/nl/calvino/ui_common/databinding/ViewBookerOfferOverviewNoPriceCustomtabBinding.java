/*
 * Binds the custom tab layout variant that has no price: a root ConstraintLayout with a
 * TextViewExtended and a plain View. inflate builds the tree and passes it to bind. bind resolves
 * both children by id, stops at the first one missing, and reports it in a NullPointerException.
 * An instance therefore always has both fields set.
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

public final class ViewBookerOfferOverviewNoPriceCustomtabBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextViewExtended dayPartText;

  /**
   * Declared as a plain View, so any view type carrying this id is accepted.
   */
  @NonNull
  public final View indicationLine;

  /**
   * Private; bind is the only caller and passes only views it has found.
   */
  private ViewBookerOfferOverviewNoPriceCustomtabBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextViewExtended dayPartText, @NonNull View indicationLine) {
    this.rootView = rootView;
    this.dayPartText = dayPartText;
    this.indicationLine = indicationLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewBookerOfferOverviewNoPriceCustomtabBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Shortcut with no parent and no attaching; the root stays detached until a caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewBookerOfferOverviewNoPriceCustomtabBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false gives the root layout params from parent without
    // adding it. A true attachToParent then requires a non-null parent for addView.
    View root = inflater.inflate(R.layout.view_booker_offer_overview_no_price_customtab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewBookerOfferOverviewNoPriceCustomtabBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported below.
    int id;
    missingId: {
      id = R.id.dayPartText;
      TextViewExtended dayPartText = ViewBindings.findChildViewById(rootView, id);
      if (dayPartText == null) {
        break missingId;
      }

      id = R.id.indicationLine;
      View indicationLine = ViewBindings.findChildViewById(rootView, id);
      if (indicationLine == null) {
        break missingId;
      }

      // The root is cast only after both lookups succeed; a root of another type fails here with a
      // ClassCastException.
      return new ViewBookerOfferOverviewNoPriceCustomtabBinding((ConstraintLayout) rootView,
          dayPartText, indicationLine);
    }
    // Example: if dayPartText is absent, the search stops at once with id equal to
    // R.id.dayPartText, and indicationLine is not checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
