/*
 * Gives typed access to the views of the text_input_layout_floating_hint layout. Either inflate
 * overload creates the root view and passes it to bind. bind searches beneath the root for each
 * required child by id, in a fixed order, and calls the private constructor only after every
 * lookup succeeds. If any child is missing, bind throws instead of returning a partial binding, so
 * every public field of an existing instance is non-null.
 */
package nl.calvino.ui_common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import nl.calvino.ui_common.R;
import nl.calvino.components.textview.EditTextViewExtended;
import nl.calvino.components.textview.TextViewExtended;

/**
 * A view binding implementation for the {@code R.layout.text_input_layout_floating_hint} layout resource.
 */
@SuppressWarnings({"unused", "ResourceType"})
public final class TextInputLayoutFloatingHintBinding implements ViewBinding {
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout rootView;

  @NonNull
  public final androidx.constraintlayout.widget.Group groupValidation;

  @NonNull
  public final android.widget.ImageView icon;

  @NonNull
  public final EditTextViewExtended inputEditText;

  @NonNull
  public final TextViewExtended label;

  @NonNull
  public final TextView labelInvalidCardNumber;

  private TextInputLayoutFloatingHintBinding(@NonNull
      androidx.constraintlayout.widget.ConstraintLayout rootView,
      @NonNull androidx.constraintlayout.widget.Group groupValidation,
      @NonNull android.widget.ImageView icon, @NonNull EditTextViewExtended inputEditText,
      @NonNull TextViewExtended label, @NonNull TextView labelInvalidCardNumber) {
    this.rootView = rootView;
    this.groupValidation = groupValidation;
    this.icon = icon;
    this.inputEditText = inputEditText;
    this.label = label;
    this.labelInvalidCardNumber = labelInvalidCardNumber;
  }

  @Override
  @NonNull
  public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TextInputLayoutFloatingHintBinding inflate(@NonNull LayoutInflater inflater) {
    // Because the parent is null, the root gets no parent-derived layout params and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TextInputLayoutFloatingHintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated with attachToRoot false, so parent only supplies layout params
    // and the addView below does the attaching. Passing attachToParent true therefore requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.text_input_layout_floating_hint, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TextInputLayoutFloatingHintBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before its lookup. When a lookup returns null and breaks out of this
    // block, id still holds the missing view's id, and later views are not searched.
    missingId: {
      id = R.id.groupValidation;
      androidx.constraintlayout.widget.Group groupValidation = ViewBindings.findChildViewById(rootView, id);
      if (groupValidation == null) {
        break missingId;
      }

      id = R.id.icon;
      android.widget.ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.inputEditText;
      EditTextViewExtended inputEditText = ViewBindings.findChildViewById(rootView, id);
      if (inputEditText == null) {
        break missingId;
      }

      id = R.id.label;
      TextViewExtended label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      id = R.id.labelInvalidCardNumber;
      TextView labelInvalidCardNumber = ViewBindings.findChildViewById(rootView, id);
      if (labelInvalidCardNumber == null) {
        break missingId;
      }

      // The cast runs only after all five lookups succeed, so a root that is not a
      // ConstraintLayout causes a ClassCastException rather than the missing-view error.
      return new TextInputLayoutFloatingHintBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView, groupValidation, icon, inputEditText, label, labelInvalidCardNumber);
    }
    // This turns the numeric id into its resource name. For example, a layout without the icon
    // view arrives here with id equal to R.id.icon, and the message ends with a name of the form
    // package:id/icon.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
