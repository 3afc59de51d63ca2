/*
 * Binds the view_booker_payment_contact_information layout, holding fifteen child views with the
 * ConstraintLayout root: contact labels and values, edit controls, traveler layouts and a
 * RecyclerView. inflate creates the views and hands them to bind. bind looks up each child by id
 * in a fixed order and builds the instance only when all fifteen are present. A single missing id
 * aborts with a NullPointerException that names it, so an instance never holds a null view.
 */
package nl.calvino.ui_common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import nl.calvino.ui_common.R;
import nl.calvino.components.textview.TextViewExtended;

public final class ViewBookerPaymentContactInformationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnEdit;

  @NonNull
  public final LinearLayout contactEmailContainer;

  @NonNull
  public final ConstraintLayout contactLayout;

  @NonNull
  public final LinearLayout contactNameContainer;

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

  @NonNull
  public final RecyclerView travelersRecyclerView;

  @NonNull
  public final TextViewExtended txtContact;

  @NonNull
  public final TextViewExtended txtContactMail;

  @NonNull
  public final TextViewExtended txtContactName;

  private ViewBookerPaymentContactInformationBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView btnEdit, @NonNull LinearLayout contactEmailContainer,
      @NonNull ConstraintLayout contactLayout, @NonNull LinearLayout contactNameContainer,
      @NonNull TextViewExtended contactTitle, @NonNull ConstraintLayout editTravelersInformation,
      @NonNull TextViewExtended lblContactEmail, @NonNull TextViewExtended lblContactName,
      @NonNull ConstraintLayout travelerEditLayout,
      @NonNull ConstraintLayout travelersOverviewLayout,
      @NonNull TextViewExtended travelersOverviewTitle,
      @NonNull RecyclerView travelersRecyclerView, @NonNull TextViewExtended txtContact,
      @NonNull TextViewExtended txtContactMail, @NonNull TextViewExtended txtContactName) {
    this.rootView = rootView;
    this.btnEdit = btnEdit;
    this.contactEmailContainer = contactEmailContainer;
    this.contactLayout = contactLayout;
    this.contactNameContainer = contactNameContainer;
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
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewBookerPaymentContactInformationBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, when given, supplies layout parameters for the root, but attachment is left to the
    // addView call below. This way bind always receives the inflated root itself.
    View root = inflater.inflate(R.layout.view_booker_payment_contact_information, parent, false);
    // attachToParent true with a null parent fails here on addView, so callers wanting attachment
    // must pass a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewBookerPaymentContactInformationBinding bind(@NonNull View rootView) {
    // id always holds the id most recently looked up, so after a break it names the view that was
    // not found.
    int id;
    // Each lookup breaks out of this labelled block on null, skipping the return and falling
    // through to the throw below.
    missingId: {
      // Lookups run in this order and stop at the first miss. If btnEdit is found but
      // contactEmailContainer is not, id stays R.id.contactEmailContainer and later views are not
      // checked, so only that one is reported even when several are absent.
      id = R.id.btnEdit;
      ImageView btnEdit = ViewBindings.findChildViewById(rootView, id);
      if (btnEdit == null) {
        break missingId;
      }

      id = R.id.contactEmailContainer;
      LinearLayout contactEmailContainer = ViewBindings.findChildViewById(rootView, id);
      if (contactEmailContainer == null) {
        break missingId;
      }

      id = R.id.contactLayout;
      ConstraintLayout contactLayout = ViewBindings.findChildViewById(rootView, id);
      if (contactLayout == null) {
        break missingId;
      }

      id = R.id.contactNameContainer;
      LinearLayout contactNameContainer = ViewBindings.findChildViewById(rootView, id);
      if (contactNameContainer == null) {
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

      // findChildViewById is generic, so the cast to RecyclerView happens in this assignment. A
      // view with this id of another class throws ClassCastException here instead of reaching the
      // null check.
      id = R.id.travelersRecyclerView;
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

      // The root is cast to ConstraintLayout only after all children were found, so a root of
      // another type throws ClassCastException here, not a missing-view error.
      return new ViewBookerPaymentContactInformationBinding((ConstraintLayout) rootView, btnEdit,
          contactEmailContainer, contactLayout, contactNameContainer, contactTitle,
          editTravelersInformation, lblContactEmail, lblContactName, travelerEditLayout,
          travelersOverviewLayout, travelersOverviewTitle, travelersRecyclerView, txtContact,
          txtContactMail, txtContactName);
    }
    // Turns the numeric id into its resource name, so the message shows the layout's id rather
    // than an integer.
    String missingId = rootView.getResources().getResourceName(id);
    // For example, a layout without txtContactName throws with that id's resource name appended to
    // the fixed prefix.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
