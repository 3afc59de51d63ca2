/*
 * Binds the month cell layout. bind uses the root itself as cel, finds six required children by id
 * and returns an immutable instance holding all of them. inflate creates the tree and passes its
 * root to bind. The layout has two ConstraintLayout children, withPrice and withoutPrice, plus two
 * month-year text views. bind requires every one of them. A missing child stops bind with a
 * NullPointerException that names its id.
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

public final class ViewBookerPricecalendarMonthBookerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout cel;

  /**
   * Typed as a plain View, so a view of any class with this id passes the lookup.
   */
  @NonNull
  public final View indicationLine;

  @NonNull
  public final TextViewExtended monthYearTextView;

  /**
   * A second month-year text view, separate from monthYearTextView; both ids must exist in the
   * layout.
   */
  @NonNull
  public final TextViewExtended monthYearTextViewWithout;

  @NonNull
  public final TextViewExtended priceTextView;

  @NonNull
  public final ConstraintLayout withPrice;

  @NonNull
  public final ConstraintLayout withoutPrice;

  private ViewBookerPricecalendarMonthBookerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout cel, @NonNull View indicationLine,
      @NonNull TextViewExtended monthYearTextView,
      @NonNull TextViewExtended monthYearTextViewWithout,
      @NonNull TextViewExtended priceTextView, @NonNull ConstraintLayout withPrice,
      @NonNull ConstraintLayout withoutPrice) {
    this.rootView = rootView;
    this.cel = cel;
    this.indicationLine = indicationLine;
    this.monthYearTextView = monthYearTextView;
    this.monthYearTextViewWithout = monthYearTextViewWithout;
    this.priceTextView = priceTextView;
    this.withPrice = withPrice;
    this.withoutPrice = withoutPrice;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewBookerPricecalendarMonthBookerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewBookerPricecalendarMonthBookerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params. The view is added below when attachToParent is true, and
    // parent must then be non-null.
    View root = inflater.inflate(R.layout.view_booker_pricecalendar_month_booker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewBookerPricecalendarMonthBookerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Cast before any lookup, so a root that is not a ConstraintLayout throws ClassCastException
      // before any child id is checked.
      ConstraintLayout cel = (ConstraintLayout) rootView;

      // id is reassigned before each lookup. For example, if indicationLine is found but
      // monthYearTextView is not, the block exits with id equal to R.id.monthYearTextView, and the
      // four later lookups never run.
      id = R.id.indicationLine;
      View indicationLine = ViewBindings.findChildViewById(rootView, id);
      if (indicationLine == null) {
        break missingId;
      }

      id = R.id.monthYearTextView;
      TextViewExtended monthYearTextView = ViewBindings.findChildViewById(rootView, id);
      if (monthYearTextView == null) {
        break missingId;
      }

      id = R.id.monthYearTextViewWithout;
      TextViewExtended monthYearTextViewWithout = ViewBindings.findChildViewById(rootView, id);
      if (monthYearTextViewWithout == null) {
        break missingId;
      }

      id = R.id.priceTextView;
      TextViewExtended priceTextView = ViewBindings.findChildViewById(rootView, id);
      if (priceTextView == null) {
        break missingId;
      }

      id = R.id.withPrice;
      ConstraintLayout withPrice = ViewBindings.findChildViewById(rootView, id);
      if (withPrice == null) {
        break missingId;
      }

      id = R.id.withoutPrice;
      ConstraintLayout withoutPrice = ViewBindings.findChildViewById(rootView, id);
      if (withoutPrice == null) {
        break missingId;
      }

      return new ViewBookerPricecalendarMonthBookerBinding((ConstraintLayout) rootView, cel,
          indicationLine, monthYearTextView, monthYearTextViewWithout, priceTextView, withPrice,
          withoutPrice);
    }
    // getResourceName turns the failing id into its package:id/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
