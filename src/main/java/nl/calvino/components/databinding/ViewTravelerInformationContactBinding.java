/*
 * Inflates the view_traveler_information_contact layout and binds a SwitchExtended, a
 * ConstraintLayout, five EditTextViewExtended fields, two TextViewExtended titles and two included
 * warning layouts. Each warning is first found as a plain View and then handed to
 * ViewTravelerContactDetailsWarningBinding.bind, so the nested bindings exist only after their own
 * image lookup succeeds. bind goes through the children in a fixed order and stops at the first
 * failure. A failure can be a missing child here, which raises a NullPointerException naming its
 * id, or an error raised while a nested warning is bound. The finished object exposes every view
 * and both nested bindings as final fields.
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
import nl.calvino.components.widgets.SwitchExtended;

public final class ViewTravelerInformationContactBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SwitchExtended checkbox;

  @NonNull
  public final ConstraintLayout contactInformation;

  @NonNull
  public final EditTextViewExtended editTextEmail;

  @NonNull
  public final EditTextViewExtended editTextFirstName;

  @NonNull
  public final EditTextViewExtended editTextSurname;

  @NonNull
  public final EditTextViewExtended editTextTravelerFirstName;

  @NonNull
  public final EditTextViewExtended editTextTravelerSurname;

  /**
   * A nested binding over an included warning layout, not a raw view; its alertView and imgAlert
   * fields give access to the views inside it.
   */
  @NonNull
  public final ViewTravelerContactDetailsWarningBinding travelerNamesMustMatchAlertContact;

  /**
   * Second nested warning binding, bound from the view with id
   * travelerNamesMustMatchAlertPassenger1.
   */
  @NonNull
  public final ViewTravelerContactDetailsWarningBinding travelerNamesMustMatchAlertPassenger1;

  @NonNull
  public final TextViewExtended txtFirstTravelerTitle;

  @NonNull
  public final TextViewExtended txtTitle;

  /**
   * Parameters follow the order of the lookups in bind; the two warning arguments are bindings
   * already built by the nested bind calls.
   */
  private ViewTravelerInformationContactBinding(@NonNull ConstraintLayout rootView,
      @NonNull SwitchExtended checkbox, @NonNull ConstraintLayout contactInformation,
      @NonNull EditTextViewExtended editTextEmail,
      @NonNull EditTextViewExtended editTextFirstName,
      @NonNull EditTextViewExtended editTextSurname,
      @NonNull EditTextViewExtended editTextTravelerFirstName,
      @NonNull EditTextViewExtended editTextTravelerSurname,
      @NonNull ViewTravelerContactDetailsWarningBinding travelerNamesMustMatchAlertContact,
      @NonNull ViewTravelerContactDetailsWarningBinding travelerNamesMustMatchAlertPassenger1,
      @NonNull TextViewExtended txtFirstTravelerTitle, @NonNull TextViewExtended txtTitle) {
    this.rootView = rootView;
    this.checkbox = checkbox;
    this.contactInformation = contactInformation;
    this.editTextEmail = editTextEmail;
    this.editTextFirstName = editTextFirstName;
    this.editTextSurname = editTextSurname;
    this.editTextTravelerFirstName = editTextTravelerFirstName;
    this.editTextTravelerSurname = editTextTravelerSurname;
    this.travelerNamesMustMatchAlertContact = travelerNamesMustMatchAlertContact;
    this.travelerNamesMustMatchAlertPassenger1 = travelerNamesMustMatchAlertPassenger1;
    this.txtFirstTravelerTitle = txtFirstTravelerTitle;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewTravelerInformationContactBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates unattached, with a null parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewTravelerInformationContactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so the layout root is returned and bound; addView below does
    // the attaching and needs a non-null parent.
    View root = inflater.inflate(R.layout.view_traveler_information_contact, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewTravelerInformationContactBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out with its id.
    int id;
    missingId: {
      // The first lookup, for the switch, is the first candidate named in the error if several
      // children are absent.
      id = R.id.checkbox;
      SwitchExtended checkbox = ViewBindings.findChildViewById(rootView, id);
      if (checkbox == null) {
        break missingId;
      }

      id = R.id.contactInformation;
      ConstraintLayout contactInformation = ViewBindings.findChildViewById(rootView, id);
      if (contactInformation == null) {
        break missingId;
      }

      id = R.id.editTextEmail;
      EditTextViewExtended editTextEmail = ViewBindings.findChildViewById(rootView, id);
      if (editTextEmail == null) {
        break missingId;
      }

      id = R.id.editTextFirstName;
      EditTextViewExtended editTextFirstName = ViewBindings.findChildViewById(rootView, id);
      if (editTextFirstName == null) {
        break missingId;
      }

      id = R.id.editTextSurname;
      EditTextViewExtended editTextSurname = ViewBindings.findChildViewById(rootView, id);
      if (editTextSurname == null) {
        break missingId;
      }

      id = R.id.editTextTravelerFirstName;
      EditTextViewExtended editTextTravelerFirstName = ViewBindings.findChildViewById(rootView, id);
      if (editTextTravelerFirstName == null) {
        break missingId;
      }

      id = R.id.editTextTravelerSurname;
      EditTextViewExtended editTextTravelerSurname = ViewBindings.findChildViewById(rootView, id);
      if (editTextTravelerSurname == null) {
        break missingId;
      }

      id = R.id.travelerNamesMustMatchAlertContact;
      // Found as a plain View, because the nested binding does its own typing. Its bind casts the
      // view to ConstraintLayout and looks up imgAlert inside it.
      View travelerNamesMustMatchAlertContact = ViewBindings.findChildViewById(rootView, id);
      if (travelerNamesMustMatchAlertContact == null) {
        break missingId;
      }
      // If the included view has no imgAlert, the NullPointerException comes from the nested bind.
      // Its message then names imgAlert, not travelerNamesMustMatchAlertContact, and the lookups
      // after this point never run.
      ViewTravelerContactDetailsWarningBinding binding_travelerNamesMustMatchAlertContact = ViewTravelerContactDetailsWarningBinding.bind(travelerNamesMustMatchAlertContact);

      // Looked up only after the contact warning has bound successfully, so a failure in the first
      // warning hides any problem with this one.
      id = R.id.travelerNamesMustMatchAlertPassenger1;
      View travelerNamesMustMatchAlertPassenger1 = ViewBindings.findChildViewById(rootView, id);
      if (travelerNamesMustMatchAlertPassenger1 == null) {
        break missingId;
      }
      // Builds a separate nested binding; the two warnings share no state, and each holds its own
      // root and image.
      ViewTravelerContactDetailsWarningBinding binding_travelerNamesMustMatchAlertPassenger1 = ViewTravelerContactDetailsWarningBinding.bind(travelerNamesMustMatchAlertPassenger1);

      id = R.id.txtFirstTravelerTitle;
      TextViewExtended txtFirstTravelerTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtFirstTravelerTitle == null) {
        break missingId;
      }

      id = R.id.txtTitle;
      TextViewExtended txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      // Casting the root happens last, so every missing child and nested failure is reported
      // before a wrong root type would be.
      return new ViewTravelerInformationContactBinding((ConstraintLayout) rootView, checkbox,
          contactInformation, editTextEmail, editTextFirstName, editTextSurname,
          editTextTravelerFirstName, editTextTravelerSurname,
          binding_travelerNamesMustMatchAlertContact,
          binding_travelerNamesMustMatchAlertPassenger1, txtFirstTravelerTitle, txtTitle);
    }
    // id is the last outer id that was assigned. For example, if txtFirstTravelerTitle is absent,
    // the message ends in id/txtFirstTravelerTitle.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
