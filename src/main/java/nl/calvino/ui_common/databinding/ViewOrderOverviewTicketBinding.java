/*
 * Holds typed references to the child views of the view_order_overview_ticket layout: a
 * ConstraintLayout root with a close button, a title, a trip overview, a traveler item, a
 * travelers RecyclerView, a total-price view and a placeholder view. Both inflate overloads load
 * the layout and pass its root to bind. bind looks up each child by id and either builds the
 * binding or throws, naming the first id it could not find. The constructor is private, so bind is
 * the only way to get an instance, and every public field is non-null once one exists.
 */
package nl.calvino.ui_common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import nl.calvino.ui_common.R;
import nl.calvino.components.booker.overview.OrderOverviewTotalPrice;
import nl.calvino.components.booker.overview.TravelerItem;
import nl.calvino.components.booker.overview.TripOverview;
import nl.calvino.components.textview.TextViewExtended;

public final class ViewOrderOverviewTicketBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton btnClose;

  @NonNull
  public final OrderOverviewTotalPrice orderOverviewTotalPrice;

  @NonNull
  public final View placeholder;

  @NonNull
  public final TextViewExtended title;

  @NonNull
  public final TravelerItem travelerOverview;

  @NonNull
  public final RecyclerView travelersRecyclerView;

  @NonNull
  public final TripOverview tripOverview;

  /**
   * Only bind calls this, and only after every lookup has succeeded, so each argument has already
   * been checked for null.
   */
  private ViewOrderOverviewTicketBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton btnClose, @NonNull OrderOverviewTotalPrice orderOverviewTotalPrice,
      @NonNull View placeholder, @NonNull TextViewExtended title,
      @NonNull TravelerItem travelerOverview, @NonNull RecyclerView travelersRecyclerView,
      @NonNull TripOverview tripOverview) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.orderOverviewTotalPrice = orderOverviewTotalPrice;
    this.placeholder = placeholder;
    this.title = title;
    this.travelerOverview = travelerOverview;
    this.travelersRecyclerView = travelersRecyclerView;
    this.tripOverview = tripOverview;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewOrderOverviewTicketBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and nothing is attached. The
    // caller must add getRoot() somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewOrderOverviewTicketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the inflated root rather than parent, and that root is
    // what bind has to search. A non-null parent still supplies the root's layout params.
    View root = inflater.inflate(R.layout.view_order_overview_ticket, parent, false);
    if (attachToParent) {
      // Attaching happens after inflation and before binding. When attachToParent is true, parent
      // must not be null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewOrderOverviewTicketBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
      id = R.id.btnClose;
      // findChildViewById searches only the descendants of rootView, never rootView itself. Each
      // of these ids must therefore sit on a child inside the layout.
      ImageButton btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.orderOverviewTotalPrice;
      OrderOverviewTotalPrice orderOverviewTotalPrice = ViewBindings.findChildViewById(rootView, id);
      if (orderOverviewTotalPrice == null) {
        break missingId;
      }

      id = R.id.placeholder;
      View placeholder = ViewBindings.findChildViewById(rootView, id);
      if (placeholder == null) {
        break missingId;
      }

      id = R.id.title;
      TextViewExtended title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.travelerOverview;
      TravelerItem travelerOverview = ViewBindings.findChildViewById(rootView, id);
      if (travelerOverview == null) {
        break missingId;
      }

      id = R.id.travelersRecyclerView;
      RecyclerView travelersRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (travelersRecyclerView == null) {
        break missingId;
      }

      id = R.id.tripOverview;
      TripOverview tripOverview = ViewBindings.findChildViewById(rootView, id);
      if (tripOverview == null) {
        break missingId;
      }

      // The cast assumes the layout's root element is a ConstraintLayout. Any other root type
      // fails here with a ClassCastException, not through the missing-id path.
      return new ViewOrderOverviewTicketBinding((ConstraintLayout) rootView, btnClose,
          orderOverviewTotalPrice, placeholder, title, travelerOverview, travelersRecyclerView,
          tripOverview);
    }
    // id still holds the last value assigned before the break. For example, if btnClose and
    // orderOverviewTotalPrice are found but placeholder is not, the message names placeholder's
    // resource in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
