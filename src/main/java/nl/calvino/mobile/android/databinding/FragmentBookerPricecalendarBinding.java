/*
 * Binds the price calendar layout, whose four children use only framework and AndroidX view
 * classes: a LinearLayout, a TextView and two ViewPagers. inflate creates the hierarchy and calls
 * bind. bind resolves each child by id and builds the binding only when all four are found,
 * otherwise it throws a NullPointerException that names the first missing id.
 */
package nl.calvino.mobile.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import nl.calvino.mobile.android.R;

public final class FragmentBookerPricecalendarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout bookerErrorView;

  @NonNull
  public final ViewPager calendarViewPager;

  @NonNull
  public final TextView errorTryAgain;

  /**
   * Same ViewPager type as calendarViewPager. Because bind passes both by position, their order in
   * the constructor call must not be swapped.
   */
  @NonNull
  public final ViewPager monthViewPager;

  private FragmentBookerPricecalendarBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout bookerErrorView, @NonNull ViewPager calendarViewPager,
      @NonNull TextView errorTryAgain, @NonNull ViewPager monthViewPager) {
    this.rootView = rootView;
    this.bookerErrorView = bookerErrorView;
    this.calendarViewPager = calendarViewPager;
    this.errorTryAgain = errorTryAgain;
    this.monthViewPager = monthViewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBookerPricecalendarBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so root-level layout_ attributes cannot be resolved against a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBookerPricecalendarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only provides layout params during inflation. addView below attaches the view and
    // needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_booker_pricecalendar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBookerPricecalendarBinding bind(@NonNull View rootView) {
    int id;
    // Every step records its id first, so a break leaves id at the first view not found. For
    // example, if bookerErrorView and calendarViewPager exist but errorTryAgain does not, the
    // message ends in id/errorTryAgain and monthViewPager is never looked up.
    missingId: {
      id = R.id.bookerErrorView;
      // Declared as LinearLayout, so the generic lookup casts to that type. A view of another
      // class with this id throws ClassCastException.
      LinearLayout bookerErrorView = ViewBindings.findChildViewById(rootView, id);
      if (bookerErrorView == null) {
        break missingId;
      }

      id = R.id.calendarViewPager;
      ViewPager calendarViewPager = ViewBindings.findChildViewById(rootView, id);
      if (calendarViewPager == null) {
        break missingId;
      }

      id = R.id.errorTryAgain;
      TextView errorTryAgain = ViewBindings.findChildViewById(rootView, id);
      if (errorTryAgain == null) {
        break missingId;
      }

      id = R.id.monthViewPager;
      ViewPager monthViewPager = ViewBindings.findChildViewById(rootView, id);
      if (monthViewPager == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the top element is not a ConstraintLayout.
      return new FragmentBookerPricecalendarBinding((ConstraintLayout) rootView, bookerErrorView,
          calendarViewPager, errorTryAgain, monthViewPager);
    }
    // getResourceName yields the package:type/name form of the failing id for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
