/*
 * Binds the price calendar layout. inflate creates the tree, and bind finds four required children
 * by id and returns an instance holding them with the ConstraintLayout root. One child is an
 * included layout, which is handed to ViewBookerPricecalendarLegendBookerBinding.bind so that its
 * own children are checked and typed too. A missing view in either layout ends in a
 * NullPointerException that names its id.
 */
package nl.calvino.ui_common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import nl.calvino.ui_common.R;
import nl.calvino.components.textview.TextViewExtended;

public final class ViewBookerPricecalendarCalendarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextViewExtended bookingHorizon;

  @NonNull
  public final ScrollView mainScrollView;

  /**
   * A nested binding rather than a view; its getRoot returns the included legend view.
   */
  @NonNull
  public final ViewBookerPricecalendarLegendBookerBinding priceCalendarLegend;

  @NonNull
  public final RecyclerView recyclerViewDays;

  private ViewBookerPricecalendarCalendarBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextViewExtended bookingHorizon, @NonNull ScrollView mainScrollView,
      @NonNull ViewBookerPricecalendarLegendBookerBinding priceCalendarLegend,
      @NonNull RecyclerView recyclerViewDays) {
    this.rootView = rootView;
    this.bookingHorizon = bookingHorizon;
    this.mainScrollView = mainScrollView;
    this.priceCalendarLegend = priceCalendarLegend;
    this.recyclerViewDays = recyclerViewDays;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewBookerPricecalendarCalendarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewBookerPricecalendarCalendarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here. The add happens below, and only when attachToParent
    // is true, in which case parent must be non-null.
    View root = inflater.inflate(R.layout.view_booker_pricecalendar_calendar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewBookerPricecalendarCalendarBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.bookingHorizon;
      TextViewExtended bookingHorizon = ViewBindings.findChildViewById(rootView, id);
      if (bookingHorizon == null) {
        break missingId;
      }

      id = R.id.mainScrollView;
      ScrollView mainScrollView = ViewBindings.findChildViewById(rootView, id);
      if (mainScrollView == null) {
        break missingId;
      }

      id = R.id.priceCalendarLegend;
      // Looked up as a plain View because this code only needs its children. The legend binding's
      // bind casts it to ConstraintLayout.
      View priceCalendarLegend = ViewBindings.findChildViewById(rootView, id);
      if (priceCalendarLegend == null) {
        break missingId;
      }
      // Runs before recyclerViewDays is checked. A missing legend child therefore throws from the
      // nested bind with that child's id, even when recyclerViewDays is also absent.
      ViewBookerPricecalendarLegendBookerBinding binding_priceCalendarLegend = ViewBookerPricecalendarLegendBookerBinding.bind(priceCalendarLegend);

      id = R.id.recyclerViewDays;
      RecyclerView recyclerViewDays = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewDays == null) {
        break missingId;
      }

      // The root is cast only here, after all lookups. A root that is not a ConstraintLayout fails
      // with ClassCastException rather than with the missing-view error.
      return new ViewBookerPricecalendarCalendarBinding((ConstraintLayout) rootView, bookingHorizon,
          mainScrollView, binding_priceCalendarLegend, recyclerViewDays);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
