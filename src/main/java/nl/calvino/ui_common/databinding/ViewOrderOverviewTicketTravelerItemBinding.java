/*
 * Binds the view_order_overview_ticket_traveler_item layout: a ConstraintLayout root with four
 * text views for the passenger type, the traveler price, a loyalty card and its description.
 * inflate builds the view tree from the resource and passes the root to bind. bind resolves each
 * text view by id among the root's descendants. It either returns a binding whose fields are all
 * non-null or throws with the first absent id.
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
   * Private so that instances come only from bind, which guarantees that no field is null.
   */
  private ViewOrderOverviewTicketTravelerItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextViewExtended txtLoyaltyCard,
      @NonNull TextViewExtended txtLoyaltyCardDescription,
      @NonNull TextViewExtended txtPassengerTypeTitle, @NonNull TextViewExtended txtTravelerPrice) {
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

  @NonNull
  public static ViewOrderOverviewTicketTravelerItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    // No parent means the root gets no container layout params. Callers that need the root sized
    // by a container should use the three-argument form and pass that container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewOrderOverviewTicketTravelerItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view as the inflated root. parent, when given, still supplies the
    // root's layout params.
    View root = inflater.inflate(R.layout.view_order_overview_ticket_traveler_item, parent, false);
    if (attachToParent) {
      // Added before bind runs, so a failed bind still leaves the root attached to parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewOrderOverviewTicketTravelerItemBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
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

      // The cast throws a ClassCastException if the resource's root element is not a
      // ConstraintLayout. That happens before the exception path below can be reached.
      return new ViewOrderOverviewTicketTravelerItemBinding((ConstraintLayout) rootView,
          txtLoyaltyCard, txtLoyaltyCardDescription, txtPassengerTypeTitle, txtTravelerPrice);
    }
    // id holds the last id tried. For example, it is R.id.txtPassengerTypeTitle when the first two
    // lookups succeed and the third returns null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
