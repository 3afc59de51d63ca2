/*
 * Binds view_traveler_information_field, a ConstraintLayout root holding a label and an editable
 * text field. inflate loads the resource and passes its root to bind. bind finds the edit field
 * first and then the label. It throws with the first absent id, or returns a binding with both
 * fields set.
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
import nl.calvino.components.textview.EditTextViewExtended;
import nl.calvino.components.textview.TextViewExtended;

public final class ViewTravelerInformationFieldBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditTextViewExtended editTextField;

  @NonNull
  public final TextViewExtended label;

  private ViewTravelerInformationFieldBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditTextViewExtended editTextField, @NonNull TextViewExtended label) {
    this.rootView = rootView;
    this.editTextField = editTextField;
    this.label = label;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewTravelerInformationFieldBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is created without container layout params and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewTravelerInformationFieldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes inflate return the inflated root rather than parent. Attaching, if requested,
    // happens on the next line and needs a non-null parent.
    View root = inflater.inflate(R.layout.view_traveler_information_field, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewTravelerInformationFieldBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
      id = R.id.editTextField;
      // Searches only the root's descendants, so the edit field must be a child element of the
      // layout.
      EditTextViewExtended editTextField = ViewBindings.findChildViewById(rootView, id);
      if (editTextField == null) {
        break missingId;
      }

      id = R.id.label;
      TextViewExtended label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      // The root cast throws a ClassCastException if the layout's root element is not a
      // ConstraintLayout.
      return new ViewTravelerInformationFieldBinding((ConstraintLayout) rootView, editTextField,
          label);
    }
    // Example: if editTextField exists but label does not, id is R.id.label here and the message
    // carries its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
