/*
 * Binds the subscription editor dialog to typed fields: three reminder bars for departure,
 * transfer and arrival, two switch bars, a transfer line, a message text, and save and cancel
 * buttons in a RelativeLayout root. bind resolves nine children by ID and reuses the root as
 * subscriptionEditorDialog, so that field and getRoot return the same object. As in the other
 * bindings, a missing child stops binding with its resource name and no instance is created.
 */
package nl.dortaren.travelplanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import nl.dortaren.travelplanner.R;
import nl.dortaren.travelplanner.customview.ReminderBar;
import nl.dortaren.travelplanner.customview.SwitchBar;
import nl.calvino.components.buttons.ButtonExtended;
import nl.calvino.components.textview.TextViewExtended;

public final class ViewSubscriptionEditorBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ReminderBar arrivalReminder;

  @NonNull
  public final ButtonExtended cancel;

  @NonNull
  public final ReminderBar departureReminder;

  @NonNull
  public final SwitchBar monitoringSwitch;

  @NonNull
  public final SwitchBar readyToGoSwitch;

  @NonNull
  public final ButtonExtended save;

  @NonNull
  public final TextViewExtended saveTripMessage;

  /**
   * Holds the root view again rather than a child found by ID.
   */
  @NonNull
  public final RelativeLayout subscriptionEditorDialog;

  /**
   * Typed as plain View, so any view class under R.id.transferLine satisfies the lookup.
   */
  @NonNull
  public final View transferLine;

  @NonNull
  public final ReminderBar transferReminder;

  /**
   * Two ButtonExtended, two SwitchBar and three ReminderBar parameters share types, so the
   * compiler does not catch a swapped argument in bind's call.
   */
  private ViewSubscriptionEditorBinding(@NonNull RelativeLayout rootView,
      @NonNull ReminderBar arrivalReminder, @NonNull ButtonExtended cancel,
      @NonNull ReminderBar departureReminder, @NonNull SwitchBar monitoringSwitch,
      @NonNull SwitchBar readyToGoSwitch, @NonNull ButtonExtended save,
      @NonNull TextViewExtended saveTripMessage,
      @NonNull RelativeLayout subscriptionEditorDialog, @NonNull View transferLine,
      @NonNull ReminderBar transferReminder) {
    this.rootView = rootView;
    this.arrivalReminder = arrivalReminder;
    this.cancel = cancel;
    this.departureReminder = departureReminder;
    this.monitoringSwitch = monitoringSwitch;
    this.readyToGoSwitch = readyToGoSwitch;
    this.save = save;
    this.saveTripMessage = saveTripMessage;
    this.subscriptionEditorDialog = subscriptionEditorDialog;
    this.transferLine = transferLine;
    this.transferReminder = transferReminder;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSubscriptionEditorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSubscriptionEditorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attachToParent true requires a non-null parent for
    // addView.
    View root = inflater.inflate(R.layout.view_subscription_editor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSubscriptionEditorBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one breaks out to report its ID.
    int id;
    missingId: {
      // A view of another class under this ID throws ClassCastException instead of producing null.
      id = R.id.arrivalReminder;
      ReminderBar arrivalReminder = ViewBindings.findChildViewById(rootView, id);
      if (arrivalReminder == null) {
        break missingId;
      }

      id = R.id.cancel;
      ButtonExtended cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.departureReminder;
      ReminderBar departureReminder = ViewBindings.findChildViewById(rootView, id);
      if (departureReminder == null) {
        break missingId;
      }

      id = R.id.monitoringSwitch;
      SwitchBar monitoringSwitch = ViewBindings.findChildViewById(rootView, id);
      if (monitoringSwitch == null) {
        break missingId;
      }

      id = R.id.readyToGoSwitch;
      SwitchBar readyToGoSwitch = ViewBindings.findChildViewById(rootView, id);
      if (readyToGoSwitch == null) {
        break missingId;
      }

      id = R.id.save;
      ButtonExtended save = ViewBindings.findChildViewById(rootView, id);
      if (save == null) {
        break missingId;
      }

      id = R.id.save_trip_message;
      TextViewExtended saveTripMessage = ViewBindings.findChildViewById(rootView, id);
      if (saveTripMessage == null) {
        break missingId;
      }

      // The dialog container is the root view itself.
      RelativeLayout subscriptionEditorDialog = (RelativeLayout) rootView;

      // The dialog step above does no lookup and does not change id, and it casts the root before
      // transferLine is checked. A non-RelativeLayout root therefore throws ClassCastException
      // before the last two children are looked up.
      id = R.id.transferLine;
      View transferLine = ViewBindings.findChildViewById(rootView, id);
      if (transferLine == null) {
        break missingId;
      }

      id = R.id.transferReminder;
      ReminderBar transferReminder = ViewBindings.findChildViewById(rootView, id);
      if (transferReminder == null) {
        break missingId;
      }

      // rootView is passed twice, as the root and as subscriptionEditorDialog, so both fields
      // refer to one object.
      return new ViewSubscriptionEditorBinding((RelativeLayout) rootView, arrivalReminder, cancel,
          departureReminder, monitoringSwitch, readyToGoSwitch, save, saveTripMessage,
          subscriptionEditorDialog, transferLine, transferReminder);
    }
    // id names the first child in lookup order that was missing; the dialog field never appears
    // here because it needs no lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
