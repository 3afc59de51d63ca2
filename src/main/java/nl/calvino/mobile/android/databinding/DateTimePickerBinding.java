/*
 * Holds typed references to the views of the date_time_picker layout, so callers read fields
 * instead of looking views up by id. A caller gets an instance from inflate, which builds the
 * layout and hands its root to bind, or calls bind directly on a root that already exists. The
 * private constructor is reached only from bind. bind checks all twenty-one child ids before
 * constructing, so a returned instance never has a null field. Every reference is fixed at bind
 * time and points into the one view tree that getRoot returns.
 */
package nl.calvino.mobile.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextSwitcher;
import android.widget.TimePicker;
import android.widget.ViewSwitcher;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import nl.calvino.mobile.android.R;
import nl.dortaren.travelplanner.customview.TabNavigator;
import com.appenguin.onboarding.AbsoluteToolTipView;
import nl.calvino.components.buttons.ButtonExtended;

public final class DateTimePickerBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot. bind fills it by casting the supplied view to
   * RelativeLayout, so a root of any other class fails there with ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each public field below is final and set once by the constructor from a lookup in bind, so it
   * refers to a view found under rootView and is not null after construction.
   */
  @NonNull
  public final LinearLayout actionButtonHolder;

  @NonNull
  public final RelativeLayout actionButtons;

  @NonNull
  public final ButtonExtended arrival;

  @NonNull
  public final Button asSoonAsPossible;

  @NonNull
  public final ViewSwitcher buttonHolder;

  @NonNull
  public final FrameLayout calendar;

  @NonNull
  public final ButtonExtended cancel;

  @NonNull
  public final DatePicker datePicker;

  @NonNull
  public final TextSwitcher dateSwitcher;

  @NonNull
  public final ButtonExtended departure;

  @NonNull
  public final ButtonExtended done;

  @NonNull
  public final RelativeLayout horizontalDateSelector;

  @NonNull
  public final Button latest;

  @NonNull
  public final FrameLayout nextButton;

  @NonNull
  public final ButtonExtended nowButton;

  @NonNull
  public final ImageButton openDatePicker;

  @NonNull
  public final FrameLayout previousButton;

  @NonNull
  public final TabNavigator tabNavigator;

  @NonNull
  public final RelativeLayout timeHolder;

  @NonNull
  public final TimePicker timePicker;

  @NonNull
  public final AbsoluteToolTipView tooltip;

  /**
   * Arguments must arrive in exactly this order. Several parameters share a type (five
   * ButtonExtended, three FrameLayout, three RelativeLayout besides the root, two Button), so
   * swapped arguments would still compile and silently bind the wrong view to a field.
   */
  private DateTimePickerBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout actionButtonHolder, @NonNull RelativeLayout actionButtons,
      @NonNull ButtonExtended arrival, @NonNull Button asSoonAsPossible,
      @NonNull ViewSwitcher buttonHolder, @NonNull FrameLayout calendar,
      @NonNull ButtonExtended cancel, @NonNull DatePicker datePicker,
      @NonNull TextSwitcher dateSwitcher, @NonNull ButtonExtended departure,
      @NonNull ButtonExtended done, @NonNull RelativeLayout horizontalDateSelector,
      @NonNull Button latest, @NonNull FrameLayout nextButton,
      @NonNull ButtonExtended nowButton, @NonNull ImageButton openDatePicker,
      @NonNull FrameLayout previousButton, @NonNull TabNavigator tabNavigator,
      @NonNull RelativeLayout timeHolder, @NonNull TimePicker timePicker,
      @NonNull AbsoluteToolTipView tooltip) {
    this.rootView = rootView;
    this.actionButtonHolder = actionButtonHolder;
    this.actionButtons = actionButtons;
    this.arrival = arrival;
    this.asSoonAsPossible = asSoonAsPossible;
    this.buttonHolder = buttonHolder;
    this.calendar = calendar;
    this.cancel = cancel;
    this.datePicker = datePicker;
    this.dateSwitcher = dateSwitcher;
    this.departure = departure;
    this.done = done;
    this.horizontalDateSelector = horizontalDateSelector;
    this.latest = latest;
    this.nextButton = nextButton;
    this.nowButton = nowButton;
    this.openDatePicker = openDatePicker;
    this.previousButton = previousButton;
    this.tabNavigator = tabNavigator;
    this.timeHolder = timeHolder;
    this.timePicker = timePicker;
    this.tooltip = tooltip;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the same object passed to bind, typed as RelativeLayout so callers can use
    // layout-specific methods without casting.
    return rootView;
  }

  /**
   * Uses no parent, so the inflater does not turn the root's layout_ attributes into LayoutParams
   * and the root is left detached; the caller must add it to a hierarchy.
   */
  @NonNull
  public static DateTimePickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates, optionally attaches, then binds. A true attachToParent requires a non-null parent,
   * because that branch calls parent.addView without a check.
   */
  @NonNull
  public static DateTimePickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build LayoutParams of the parent's type for the root.
    // attachToRoot false makes inflate return the new root itself rather than parent, which bind
    // needs, so attaching is done by hand below.
    View root = inflater.inflate(R.layout.date_time_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Returns a complete binding or throws; a partial result is never produced.
   */
  @NonNull
  public static DateTimePickerBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that after a break it still holds the id whose lookup
    // failed, and the error message is built from that id.
    int id;
    missingId: {
      // Each step assigns id before its lookup, and the first miss ends all lookups. If datePicker
      // is absent, the seven lookups before it succeed, the eighth breaks, and the message names
      // datePicker even when later ids are also missing.
      id = R.id.actionButtonHolder;
      // findChildViewById is generic and its type is inferred from this variable. A view found
      // under the id but of another class therefore fails with ClassCastException at this
      // assignment rather than coming back as null.
      LinearLayout actionButtonHolder = ViewBindings.findChildViewById(rootView, id);
      if (actionButtonHolder == null) {
        break missingId;
      }

      id = R.id.actionButtons;
      RelativeLayout actionButtons = ViewBindings.findChildViewById(rootView, id);
      if (actionButtons == null) {
        break missingId;
      }

      id = R.id.arrival;
      ButtonExtended arrival = ViewBindings.findChildViewById(rootView, id);
      if (arrival == null) {
        break missingId;
      }

      id = R.id.asSoonAsPossible;
      Button asSoonAsPossible = ViewBindings.findChildViewById(rootView, id);
      if (asSoonAsPossible == null) {
        break missingId;
      }

      id = R.id.buttonHolder;
      ViewSwitcher buttonHolder = ViewBindings.findChildViewById(rootView, id);
      if (buttonHolder == null) {
        break missingId;
      }

      id = R.id.calendar;
      FrameLayout calendar = ViewBindings.findChildViewById(rootView, id);
      if (calendar == null) {
        break missingId;
      }

      id = R.id.cancel;
      ButtonExtended cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.datePicker;
      DatePicker datePicker = ViewBindings.findChildViewById(rootView, id);
      if (datePicker == null) {
        break missingId;
      }

      id = R.id.dateSwitcher;
      TextSwitcher dateSwitcher = ViewBindings.findChildViewById(rootView, id);
      if (dateSwitcher == null) {
        break missingId;
      }

      id = R.id.departure;
      ButtonExtended departure = ViewBindings.findChildViewById(rootView, id);
      if (departure == null) {
        break missingId;
      }

      id = R.id.done;
      ButtonExtended done = ViewBindings.findChildViewById(rootView, id);
      if (done == null) {
        break missingId;
      }

      id = R.id.horizontalDateSelector;
      RelativeLayout horizontalDateSelector = ViewBindings.findChildViewById(rootView, id);
      if (horizontalDateSelector == null) {
        break missingId;
      }

      id = R.id.latest;
      Button latest = ViewBindings.findChildViewById(rootView, id);
      if (latest == null) {
        break missingId;
      }

      id = R.id.nextButton;
      FrameLayout nextButton = ViewBindings.findChildViewById(rootView, id);
      if (nextButton == null) {
        break missingId;
      }

      id = R.id.nowButton;
      ButtonExtended nowButton = ViewBindings.findChildViewById(rootView, id);
      if (nowButton == null) {
        break missingId;
      }

      id = R.id.openDatePicker;
      ImageButton openDatePicker = ViewBindings.findChildViewById(rootView, id);
      if (openDatePicker == null) {
        break missingId;
      }

      id = R.id.previousButton;
      FrameLayout previousButton = ViewBindings.findChildViewById(rootView, id);
      if (previousButton == null) {
        break missingId;
      }

      id = R.id.tabNavigator;
      TabNavigator tabNavigator = ViewBindings.findChildViewById(rootView, id);
      if (tabNavigator == null) {
        break missingId;
      }

      id = R.id.timeHolder;
      RelativeLayout timeHolder = ViewBindings.findChildViewById(rootView, id);
      if (timeHolder == null) {
        break missingId;
      }

      id = R.id.timePicker;
      TimePicker timePicker = ViewBindings.findChildViewById(rootView, id);
      if (timePicker == null) {
        break missingId;
      }

      id = R.id.tooltip;
      AbsoluteToolTipView tooltip = ViewBindings.findChildViewById(rootView, id);
      if (tooltip == null) {
        break missingId;
      }

      // Reached only after all lookups succeed. The root is cast only here, so a root of the wrong
      // class is reported after the id checks, not before them.
      return new DateTimePickerBinding((RelativeLayout) rootView, actionButtonHolder, actionButtons,
          arrival, asSoonAsPossible, buttonHolder, calendar, cancel, datePicker, dateSwitcher,
          departure, done, horizontalDateSelector, latest, nextButton, nowButton, openDatePicker,
          previousButton, tabNavigator, timeHolder, timePicker, tooltip);
    }
    // getResourceName turns the numeric id into its package:type/entry form, so the message names
    // the missing view rather than printing a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
