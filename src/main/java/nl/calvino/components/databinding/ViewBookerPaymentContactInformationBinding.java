/*
 * Binds the view_booker_payment_contact_information layout: a ConstraintLayout root holding an
 * ImageView, several nested ConstraintLayouts, a RecyclerView and a set of TextViewExtended views.
 * inflate builds the view tree and passes it to bind, which looks up all thirteen children by id
 * and hands them to the private constructor, which stores them as final public fields. Callers
 * then reach each view through the returned binding without further lookups, and getRoot gives the
 * top view of the tree.
 */
package nl.calvino.components.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import nl.calvino.components.R;
import nl.calvino.components.textview.TextViewExtended;

public final class ViewBookerPaymentContactInformationBinding implements ViewBinding {
  /**
   * The inflated root, kept private and exposed only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnEdit;

  @NonNull
  public final ConstraintLayout contactLayout;

  @NonNull
  public final TextViewExtended contactTitle;

  @NonNull
  public final ConstraintLayout editTravelersInformation;

  @NonNull
  public final TextViewExtended lblContactEmail;

  @NonNull
  public final TextViewExtended lblContactName;

  @NonNull
  public final ConstraintLayout travelerEditLayout;

  @NonNull
  public final ConstraintLayout travelersOverviewLayout;

  @NonNull
  public final TextViewExtended travelersOverviewTitle;

  /**
   * Only the RecyclerView reference is held here; this class sets no adapter or layout manager on
   * it.
   */
  @NonNull
  public final RecyclerView travelersRecyclerView;

  @NonNull
  public final TextViewExtended txtContact;

  @NonNull
  public final TextViewExtended txtContactMail;

  @NonNull
  public final TextViewExtended txtContactName;

  /**
   * Private, so instances come only from bind, which has already checked that every argument was
   * found.
   */
  private ViewBookerPaymentContactInformationBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView btnEdit, @NonNull ConstraintLayout contactLayout,
      @NonNull TextViewExtended contactTitle, @NonNull ConstraintLayout editTravelersInformation,
      @NonNull TextViewExtended lblContactEmail, @NonNull TextViewExtended lblContactName,
      @NonNull ConstraintLayout travelerEditLayout,
      @NonNull ConstraintLayout travelersOverviewLayout,
      @NonNull TextViewExtended travelersOverviewTitle,
      @NonNull RecyclerView travelersRecyclerView, @NonNull TextViewExtended txtContact,
      @NonNull TextViewExtended txtContactMail, @NonNull TextViewExtended txtContactName) {
    this.rootView = rootView;
    this.btnEdit = btnEdit;
    this.contactLayout = contactLayout;
    this.contactTitle = contactTitle;
    this.editTravelersInformation = editTravelersInformation;
    this.lblContactEmail = lblContactEmail;
    this.lblContactName = lblContactName;
    this.travelerEditLayout = travelerEditLayout;
    this.travelersOverviewLayout = travelersOverviewLayout;
    this.travelersOverviewTitle = travelersOverviewTitle;
    this.travelersRecyclerView = travelersRecyclerView;
    this.txtContact = txtContact;
    this.txtContactMail = txtContactMail;
    this.txtContactName = txtContactName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewBookerPaymentContactInformationBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates without a parent, so nothing is attached and the root gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewBookerPaymentContactInformationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here; when attachToParent is true the root is added afterwards,
    // which needs a non-null parent, and bind runs on the root in both cases.
    View root = inflater.inflate(R.layout.view_booker_payment_contact_information, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewBookerPaymentContactInformationBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the exception.
    int id;
    // The thirteen lookups run in the order of the constructor's parameters, and a null from
    // findChildViewById means no view under rootView has that id. The first miss skips all later
    // lookups: if btnEdit and contactLayout are found but contactTitle is not, id is
    // R.id.contactTitle at the break and the remaining ten views are never searched for.
    missingId: {
      id = R.id.btnEdit;
      ImageView btnEdit = ViewBindings.findChildViewById(rootView, id);
      if (btnEdit == null) {
        break missingId;
      }

      id = R.id.contactLayout;
      ConstraintLayout contactLayout = ViewBindings.findChildViewById(rootView, id);
      if (contactLayout == null) {
        break missingId;
      }

      id = R.id.contactTitle;
      TextViewExtended contactTitle = ViewBindings.findChildViewById(rootView, id);
      if (contactTitle == null) {
        break missingId;
      }

      id = R.id.editTravelersInformation;
      ConstraintLayout editTravelersInformation = ViewBindings.findChildViewById(rootView, id);
      if (editTravelersInformation == null) {
        break missingId;
      }

      id = R.id.lblContactEmail;
      TextViewExtended lblContactEmail = ViewBindings.findChildViewById(rootView, id);
      if (lblContactEmail == null) {
        break missingId;
      }

      id = R.id.lblContactName;
      TextViewExtended lblContactName = ViewBindings.findChildViewById(rootView, id);
      if (lblContactName == null) {
        break missingId;
      }

      id = R.id.travelerEditLayout;
      ConstraintLayout travelerEditLayout = ViewBindings.findChildViewById(rootView, id);
      if (travelerEditLayout == null) {
        break missingId;
      }

      id = R.id.travelersOverviewLayout;
      ConstraintLayout travelersOverviewLayout = ViewBindings.findChildViewById(rootView, id);
      if (travelersOverviewLayout == null) {
        break missingId;
      }

      id = R.id.travelersOverviewTitle;
      TextViewExtended travelersOverviewTitle = ViewBindings.findChildViewById(rootView, id);
      if (travelersOverviewTitle == null) {
        break missingId;
      }

      id = R.id.travelersRecyclerView;
      // findChildViewById is generic, so its result takes the type of the variable it is assigned
      // to; a view with this id but of another class fails with ClassCastException rather than the
      // missing-view exception.
      RecyclerView travelersRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (travelersRecyclerView == null) {
        break missingId;
      }

      id = R.id.txtContact;
      TextViewExtended txtContact = ViewBindings.findChildViewById(rootView, id);
      if (txtContact == null) {
        break missingId;
      }

      id = R.id.txtContactMail;
      TextViewExtended txtContactMail = ViewBindings.findChildViewById(rootView, id);
      if (txtContactMail == null) {
        break missingId;
      }

      id = R.id.txtContactName;
      TextViewExtended txtContactName = ViewBindings.findChildViewById(rootView, id);
      if (txtContactName == null) {
        break missingId;
      }

      // Reached only when all thirteen views were found; the cast requires the layout's top
      // element to be a ConstraintLayout.
      return new ViewBookerPaymentContactInformationBinding((ConstraintLayout) rootView, btnEdit,
          contactLayout, contactTitle, editTravelersInformation, lblContactEmail, lblContactName,
          travelerEditLayout, travelersOverviewLayout, travelersOverviewTitle,
          travelersRecyclerView, txtContact, txtContactMail, txtContactName);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the message names
    // the view as the layout does instead of showing a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
