/*
 * Binds the date_time_picker layout, which combines a DatePicker, a TimePicker, a TabNavigator, a
 * tooltip view and several buttons and containers under a RelativeLayout root. inflate builds the
 * layout and hands its root to bind. bind resolves all 21 children by id in a fixed order and
 * constructs the binding only once each one is found. The first missing id stops the search and
 * becomes a NullPointerException carrying its resource name, so callers get either a complete set
 * of non-null references or no binding at all.
 */
package nl.dortaren.travelplanner.databinding;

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

import com.appenguin.onboarding.AbsoluteToolTipView;

import nl.dortaren.travelplanner.R;
import nl.dortaren.travelplanner.customview.TabNavigator;
import nl.calvino.components.buttons.ButtonExtended;

/**
 * Every field is final and set once by the constructor, so a binding keeps the views it was built
 * with for its whole life.
 */
public final class DateTimePickerBinding implements ViewBinding {
  /**
   * Root of the inflated layout as returned by getRoot, the same view that was passed to bind.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout actionButtonHolder;

  @NonNull
  public final RelativeLayout actionButtons;

  @NonNull
  public final ButtonExtended arrival;

  @NonNull
  public final Button asSoonAsPossible;

  /**
   * A ViewSwitcher shows one child at a time; which child is visible is left to the code using
   * this binding.
   */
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

  /**
   * nextButton and previousButton are FrameLayouts, not Button instances, so they are held as
   * plain containers.
   */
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
   * Private, so the only way to get an instance is bind, which supplies every argument non-null in
   * declaration order.
   */
  private DateTimePickerBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout actionButtonHolder, @NonNull RelativeLayout actionButtons,
      @NonNull ButtonExtended arrival, @NonNull Button asSoonAsPossible,
      @NonNull ViewSwitcher buttonHolder, @NonNull FrameLayout calendar,
      @NonNull ButtonExtended cancel, @NonNull DatePicker datePicker,
      @NonNull TextSwitcher dateSwitcher, @NonNull ButtonExtended departure,
      @NonNull ButtonExtended done, @NonNull RelativeLayout horizontalDateSelector,
      @NonNull Button latest, @NonNull FrameLayout nextButton, @NonNull ButtonExtended nowButton,
      @NonNull ImageButton openDatePicker, @NonNull FrameLayout previousButton,
      @NonNull TabNavigator tabNavigator, @NonNull RelativeLayout timeHolder,
      @NonNull TimePicker timePicker, @NonNull AbsoluteToolTipView tooltip) {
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
    return rootView;
  }

  /**
   * With no parent, the root's layout_ attributes from the XML are not turned into layout params,
   * since there is no parent to create them.
   */
  @NonNull
  public static DateTimePickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true with a null parent fails at addView with a NullPointerException before
   * bind runs.
   */
  @NonNull
  public static DateTimePickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here even when attaching, so the inflater only uses parent to build
    // the root's layout params; the explicit addView below does the attaching.
    View root = inflater.inflate(R.layout.date_time_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind receives the inflated layout root, not parent, so its lookups stay within this layout.
    return bind(root);
  }

  @NonNull
  public static DateTimePickerBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    // The labelled block lets any failed lookup jump past the constructor call with id still
    // holding the failed id; if tooltip is the only absent view, all twenty earlier lookups
    // succeed and the message names tooltip.
    missingId: {
      id = R.id.actionButtonHolder;
      // findChildViewById is generic, so a view found with this id but of another class fails with
      // ClassCastException at this assignment, not with the missing-view message.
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

      // rootView is cast to RelativeLayout only now, so a wrong root type surfaces after every
      // child has been found.
      return new DateTimePickerBinding((RelativeLayout) rootView, actionButtonHolder, actionButtons,
          arrival, asSoonAsPossible, buttonHolder, calendar, cancel, datePicker, dateSwitcher,
          departure, done, horizontalDateSelector, latest, nextButton, nowButton, openDatePicker,
          previousButton, tabNavigator, timeHolder, timePicker, tooltip);
    }
    // getResourceName turns the numeric id into its package:id/name form for the message; this
    // line is reached only through a break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
