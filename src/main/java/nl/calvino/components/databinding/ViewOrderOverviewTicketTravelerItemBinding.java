/*
 * Holds typed references to the four text views of the view_order_overview_ticket_traveler_item
 * layout, plus its ConstraintLayout root. inflate creates the hierarchy and hands it to bind, and
 * bind can also be called directly on a view inflated elsewhere. The binding is built only once
 * every child is present, so no field is ever null.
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
import nl.calvino.components.textview.TextViewExtended;

public final class ViewOrderOverviewTicketTravelerItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextViewExtended txtLoyaltyCard;

  @NonNull
  public final TextViewExtended txtLoyaltyCardDescription;

  @NonNull
  public final TextViewExtended txtPassengerTypeTitle;

  @NonNull
  public final TextViewExtended txtTravelerPrice;

  /**
   * Private so that every instance comes out of bind with all four views already checked for null.
   */
  private ViewOrderOverviewTicketTravelerItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextViewExtended txtLoyaltyCard,
      @NonNull TextViewExtended txtLoyaltyCardDescription,
      @NonNull TextViewExtended txtPassengerTypeTitle,
      @NonNull TextViewExtended txtTravelerPrice) {
    this.rootView = rootView;
    this.txtLoyaltyCard = txtLoyaltyCard;
    this.txtLoyaltyCardDescription = txtLoyaltyCardDescription;
    this.txtPassengerTypeTitle = txtPassengerTypeTitle;
    this.txtTravelerPrice = txtTravelerPrice;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut for an unattached inflation with no parent; the caller adds getRoot to a container
   * itself.
   */
  @NonNull
  public static ViewOrderOverviewTicketTravelerItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewOrderOverviewTicketTravelerItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never left to the inflater, so the value passed to bind is always the layout
    // root and never the parent.
    View root = inflater.inflate(R.layout.view_order_overview_ticket_traveler_item, parent, false);
    // This path assumes a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewOrderOverviewTicketTravelerItemBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.txtLoyaltyCard;
      TextViewExtended txtLoyaltyCard = ViewBindings.findChildViewById(rootView, id);
      if (txtLoyaltyCard == null) {
        break missingId;
      }

      id = R.id.txtLoyaltyCardDescription;
      TextViewExtended txtLoyaltyCardDescription = ViewBindings.findChildViewById(rootView, id);
      if (txtLoyaltyCardDescription == null) {
        break missingId;
      }

      id = R.id.txtPassengerTypeTitle;
      TextViewExtended txtPassengerTypeTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtPassengerTypeTitle == null) {
        break missingId;
      }

      id = R.id.txtTravelerPrice;
      TextViewExtended txtTravelerPrice = ViewBindings.findChildViewById(rootView, id);
      if (txtTravelerPrice == null) {
        break missingId;
      }

      // The root is cast only here, at the end, so a missing child is reported before a root of
      // the wrong type is.
      return new ViewOrderOverviewTicketTravelerItemBinding((ConstraintLayout) rootView,
          txtLoyaltyCard, txtLoyaltyCardDescription, txtPassengerTypeTitle, txtTravelerPrice);
    }
    // If, say, txtPassengerTypeTitle is absent, id equals R.id.txtPassengerTypeTitle at the break,
    // and its resource name goes into the message. getResourceName throws its own exception if the
    // id has no resource entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
