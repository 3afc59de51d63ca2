/*
 * Binds the view_traveler_information_field layout, an editable field with a text label under a
 * ConstraintLayout root. inflate creates the hierarchy and calls bind. bind looks up editTextField
 * and then label, and builds the binding only if both exist. Otherwise it throws a
 * NullPointerException that names the first missing id.
 */
package nl.calvino.components.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import nl.calvino.components.R;
import nl.calvino.components.textview.EditTextViewExtended;
import nl.calvino.components.textview.TextViewExtended;

public final class ViewTravelerInformationFieldBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditTextViewExtended editTextField;

  @NonNull
  public final TextViewExtended label;

  /**
   * Called only from bind, so both child references are known to be non-null.
   */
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
    // Inflates with no parent, so the caller is responsible for adding getRoot to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewTravelerInformationFieldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated unattached so the inflater returns the layout root; the manual addView below
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.view_traveler_information_field, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewTravelerInformationFieldBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.editTextField;
      EditTextViewExtended editTextField = ViewBindings.findChildViewById(rootView, id);
      if (editTextField == null) {
        break missingId;
      }

      // Checked after editTextField, so if both are absent only editTextField is named.
      id = R.id.label;
      TextViewExtended label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout fails here with ClassCastException, after both
      // lookups have passed.
      return new ViewTravelerInformationFieldBinding((ConstraintLayout) rootView, editTextField,
          label);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
