/*
 * Wraps R.layout.number_picker_dialog: a FrameLayout root holding a title, two buttons, the
 * LinearLayout named buttons and a NumberPicker. inflate builds the tree, and bind resolves the
 * five views by id in a fixed order, returning a binding only when each one exists. The first
 * lookup that yields null ends the search and turns into a NullPointerException carrying that
 * view's resource name.
 */
package nl.dortaren.travelplanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import nl.dortaren.travelplanner.R;
import nl.calvino.components.buttons.ButtonExtended;
import nl.calvino.components.textview.TextViewExtended;

public final class NumberPickerDialogBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextViewExtended addWekkerDialogTitle;

  @NonNull
  public final ButtonExtended buttonCancel;

  @NonNull
  public final ButtonExtended buttonOk;

  @NonNull
  public final LinearLayout buttons;

  @NonNull
  public final NumberPicker minutes;

  private NumberPickerDialogBinding(@NonNull FrameLayout rootView,
      @NonNull TextViewExtended addWekkerDialogTitle, @NonNull ButtonExtended buttonCancel,
      @NonNull ButtonExtended buttonOk, @NonNull LinearLayout buttons,
      @NonNull NumberPicker minutes) {
    this.rootView = rootView;
    this.addWekkerDialogTitle = addWekkerDialogTitle;
    this.buttonCancel = buttonCancel;
    this.buttonOk = buttonOk;
    this.buttons = buttons;
    this.minutes = minutes;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NumberPickerDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and false, so the root is returned unattached and without
    // parent layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NumberPickerDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.number_picker_dialog, parent, false);
    // Only here is the root attached; passing true with a null parent throws NullPointerException
    // on addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NumberPickerDialogBinding bind(@NonNull View rootView) {
    // Each lookup sets id first so that a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.addWekkerDialogTitle;
      // Each typed assignment casts the found view, so a view of another class under this id
      // throws ClassCastException here instead of returning null.
      TextViewExtended addWekkerDialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (addWekkerDialogTitle == null) {
        break missingId;
      }

      id = R.id.buttonCancel;
      ButtonExtended buttonCancel = ViewBindings.findChildViewById(rootView, id);
      if (buttonCancel == null) {
        break missingId;
      }

      id = R.id.buttonOk;
      ButtonExtended buttonOk = ViewBindings.findChildViewById(rootView, id);
      if (buttonOk == null) {
        break missingId;
      }

      id = R.id.buttons;
      LinearLayout buttons = ViewBindings.findChildViewById(rootView, id);
      if (buttons == null) {
        break missingId;
      }

      id = R.id.minutes;
      NumberPicker minutes = ViewBindings.findChildViewById(rootView, id);
      if (minutes == null) {
        break missingId;
      }

      // The root passed to bind must be a FrameLayout, or this cast fails.
      return new NumberPickerDialogBinding((FrameLayout) rootView, addWekkerDialogTitle,
          buttonCancel, buttonOk, buttons, minutes);
    }
    // getResourceName maps the saved int id back to its full resource name in package:type/entry
    // form, ending in id/minutes when only the NumberPicker is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
