/*
 * Holds typed references to the views of the text_input_layout_floating_hint layout under a
 * ConstraintLayout root: an input field, its label, an icon, a validation message and a validation
 * Group. inflate creates the layout and passes the root to bind, or bind is called on an existing
 * root. The five children are checked in a fixed order and the first one missing stops binding
 * with an exception that names its resource.
 */
package nl.calvino.components.databinding;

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

import nl.calvino.components.R;
import nl.calvino.components.textview.EditTextViewExtended;
import nl.calvino.components.textview.TextViewExtended;

public final class TextInputLayoutFloatingHintBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A ConstraintLayout Group, which lets the views it references share visibility changes through
   * this one field.
   */
  @NonNull
  public final Group groupValidation;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final EditTextViewExtended inputEditText;

  @NonNull
  public final TextViewExtended label;

  /**
   * Typed as a plain TextView, unlike the label, so only the standard TextView methods are
   * available on it.
   */
  @NonNull
  public final TextView labelInvalidCardNumber;

  private TextInputLayoutFloatingHintBinding(@NonNull ConstraintLayout rootView,
      @NonNull Group groupValidation, @NonNull ImageView icon,
      @NonNull EditTextViewExtended inputEditText, @NonNull TextViewExtended label,
      @NonNull TextView labelInvalidCardNumber) {
    this.rootView = rootView;
    this.groupValidation = groupValidation;
    this.icon = icon;
    this.inputEditText = inputEditText;
    this.label = label;
    this.labelInvalidCardNumber = labelInvalidCardNumber;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TextInputLayoutFloatingHintBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TextInputLayoutFloatingHintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches by itself; the parent only affects layout params, and a true
    // attachToParent needs a non-null parent for the addView below.
    View root = inflater.inflate(R.layout.text_input_layout_floating_hint, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TextInputLayoutFloatingHintBinding bind(@NonNull View rootView) {
    int id;
    // Each null lookup breaks out of this block with id still naming the missing view, which is
    // then turned into the error message.
    missingId: {
      id = R.id.groupValidation;
      Group groupValidation = ViewBindings.findChildViewById(rootView, id);
      if (groupValidation == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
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

      // Casts the root to ConstraintLayout, so bind fails with a ClassCastException if given a
      // root of another type, even when every child was found.
      return new TextInputLayoutFloatingHintBinding((ConstraintLayout) rootView, groupValidation,
          icon, inputEditText, label, labelInvalidCardNumber);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
