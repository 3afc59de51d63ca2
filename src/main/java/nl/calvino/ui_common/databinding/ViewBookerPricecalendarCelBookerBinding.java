/*
 * Binds one price calendar cell layout. bind checks that three child views exist beneath the root
 * and wraps them, with the root, in an immutable instance. inflate creates the tree first and then
 * calls bind. The root is stored twice, as rootView and as cel, so it must be a ConstraintLayout.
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

public final class ViewBookerPricecalendarCelBookerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout cel;

  @NonNull
  public final TextViewExtended dayTextView;

  /**
   * Typed as a plain View, so a view of any class with this id satisfies the lookup.
   */
  @NonNull
  public final View indicationLine;

  @NonNull
  public final TextViewExtended priceTextView;

  private ViewBookerPricecalendarCelBookerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout cel, @NonNull TextViewExtended dayTextView,
      @NonNull View indicationLine, @NonNull TextViewExtended priceTextView) {
    this.rootView = rootView;
    this.cel = cel;
    this.dayTextView = dayTextView;
    this.indicationLine = indicationLine;
    this.priceTextView = priceTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewBookerPricecalendarCelBookerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewBookerPricecalendarCelBookerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params. When attachToParent is true, the view is added below,
    // and parent must then be non-null.
    View root = inflater.inflate(R.layout.view_booker_pricecalendar_cel_booker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewBookerPricecalendarCelBookerBinding bind(@NonNull View rootView) {
    int id;
    // id is set before every lookup so the code after the block can name the first missing view.
    // For example, with dayTextView present and indicationLine absent, the message names
    // indicationLine, and priceTextView is never looked up.
    missingId: {
      // This cast runs before any lookup, so a root that is not a ConstraintLayout fails with
      // ClassCastException before any id is checked.
      ConstraintLayout cel = (ConstraintLayout) rootView;

      id = R.id.dayTextView;
      TextViewExtended dayTextView = ViewBindings.findChildViewById(rootView, id);
      if (dayTextView == null) {
        break missingId;
      }

      id = R.id.indicationLine;
      View indicationLine = ViewBindings.findChildViewById(rootView, id);
      if (indicationLine == null) {
        break missingId;
      }

      id = R.id.priceTextView;
      TextViewExtended priceTextView = ViewBindings.findChildViewById(rootView, id);
      if (priceTextView == null) {
        break missingId;
      }

      return new ViewBookerPricecalendarCelBookerBinding((ConstraintLayout) rootView, cel,
          dayTextView, indicationLine, priceTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
