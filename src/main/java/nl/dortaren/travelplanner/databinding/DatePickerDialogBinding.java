/*
 * Binds the date_picker_dialog layout: a RelativeLayout root holding a CalendarView and a
 * RelativeLayout with two ButtonExtended actions. inflate builds the layout and passes its root to
 * bind, which resolves the four children by id in order and throws a NullPointerException naming
 * the first one that is absent.
 */
package nl.dortaren.travelplanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CalendarView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import nl.dortaren.travelplanner.R;
import nl.calvino.components.buttons.ButtonExtended;

public final class DatePickerDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout actionButtons;

  @NonNull
  public final CalendarView calendarView;

  @NonNull
  public final ButtonExtended cancelSelectDate;

  @NonNull
  public final ButtonExtended doneSelectDate;

  /**
   * Private, so instances come only from bind, after every child has been found non-null.
   */
  private DatePickerDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout actionButtons, @NonNull CalendarView calendarView,
      @NonNull ButtonExtended cancelSelectDate, @NonNull ButtonExtended doneSelectDate) {
    this.rootView = rootView;
    this.actionButtons = actionButtons;
    this.calendarView = calendarView;
    this.cancelSelectDate = cancelSelectDate;
    this.doneSelectDate = doneSelectDate;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DatePickerDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing parent with attachToRoot false lets the root get layout params from parent; with
   * attachToParent true the root is then added explicitly, which requires parent to be non-null.
   */
  @NonNull
  public static DatePickerDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.date_picker_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DatePickerDialogBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    // Each failed lookup leaves id set to the view it was looking for, so the code after the block
    // knows which one to report; with calendarView missing, the two button lookups are skipped.
    missingId: {
      id = R.id.actionButtons;
      RelativeLayout actionButtons = ViewBindings.findChildViewById(rootView, id);
      if (actionButtons == null) {
        break missingId;
      }

      id = R.id.calendarView;
      CalendarView calendarView = ViewBindings.findChildViewById(rootView, id);
      if (calendarView == null) {
        break missingId;
      }

      id = R.id.cancelSelectDate;
      ButtonExtended cancelSelectDate = ViewBindings.findChildViewById(rootView, id);
      if (cancelSelectDate == null) {
        break missingId;
      }

      id = R.id.doneSelectDate;
      ButtonExtended doneSelectDate = ViewBindings.findChildViewById(rootView, id);
      if (doneSelectDate == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout only here, after all four lookups succeed.
      return new DatePickerDialogBinding((RelativeLayout) rootView, actionButtons, calendarView,
          cancelSelectDate, doneSelectDate);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
