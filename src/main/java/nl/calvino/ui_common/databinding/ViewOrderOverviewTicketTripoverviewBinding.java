/*
 * Binds the view_order_overview_ticket_tripoverview layout: a ConstraintLayout root with a title,
 * a date, departure and arrival names and times, and an OriginDestinationDrawer. The inflate
 * overloads load the resource and pass its root to bind. bind looks up each of the seven children
 * by id in field order and returns the binding only when all of them exist. Otherwise it throws an
 * exception naming the first id it could not find.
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
import nl.calvino.components.drawer.OriginDestinationDrawer;
import nl.calvino.components.textview.TextViewExtended;

public final class ViewOrderOverviewTicketTripoverviewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextViewExtended date;

  @NonNull
  public final OriginDestinationDrawer drawer;

  /**
   * Uses R.id.title, the same id as the title in the order overview ticket layout. Lookups are
   * confined to this root's descendants, so the two never resolve to each other.
   */
  @NonNull
  public final TextViewExtended title;

  @NonNull
  public final TextViewExtended txtArrivalName;

  @NonNull
  public final TextViewExtended txtArrivalTime;

  @NonNull
  public final TextViewExtended txtDepartureName;

  @NonNull
  public final TextViewExtended txtDepartureTime;

  private ViewOrderOverviewTicketTripoverviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextViewExtended date, @NonNull OriginDestinationDrawer drawer,
      @NonNull TextViewExtended title, @NonNull TextViewExtended txtArrivalName,
      @NonNull TextViewExtended txtArrivalTime, @NonNull TextViewExtended txtDepartureName,
      @NonNull TextViewExtended txtDepartureTime) {
    this.rootView = rootView;
    this.date = date;
    this.drawer = drawer;
    this.title = title;
    this.txtArrivalName = txtArrivalName;
    this.txtArrivalTime = txtArrivalTime;
    this.txtDepartureName = txtDepartureName;
    this.txtDepartureTime = txtDepartureTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewOrderOverviewTicketTripoverviewBinding inflate(
      @NonNull LayoutInflater inflater) {
    // No parent and no attach, so the root carries no container layout params until the caller
    // adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewOrderOverviewTicketTripoverviewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflated root as the return value for bind, while a non-null parent still
    // provides layout params.
    View root = inflater.inflate(R.layout.view_order_overview_ticket_tripoverview, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null. The view is attached before bind
      // checks its children.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewOrderOverviewTicketTripoverviewBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
      id = R.id.date;
      TextViewExtended date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.drawer;
      // Lookup order decides only which id gets reported. If both date and drawer were absent, the
      // message names date, because its check runs first.
      OriginDestinationDrawer drawer = ViewBindings.findChildViewById(rootView, id);
      if (drawer == null) {
        break missingId;
      }

      id = R.id.title;
      TextViewExtended title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.txtArrivalName;
      TextViewExtended txtArrivalName = ViewBindings.findChildViewById(rootView, id);
      if (txtArrivalName == null) {
        break missingId;
      }

      id = R.id.txtArrivalTime;
      TextViewExtended txtArrivalTime = ViewBindings.findChildViewById(rootView, id);
      if (txtArrivalTime == null) {
        break missingId;
      }

      id = R.id.txtDepartureName;
      TextViewExtended txtDepartureName = ViewBindings.findChildViewById(rootView, id);
      if (txtDepartureName == null) {
        break missingId;
      }

      id = R.id.txtDepartureTime;
      TextViewExtended txtDepartureTime = ViewBindings.findChildViewById(rootView, id);
      if (txtDepartureTime == null) {
        break missingId;
      }

      // Every child is now known to be non-null. The root cast is the only remaining way to fail,
      // with a ClassCastException if the root is not a ConstraintLayout.
      return new ViewOrderOverviewTicketTripoverviewBinding((ConstraintLayout) rootView, date,
          drawer, title, txtArrivalName, txtArrivalTime, txtDepartureName, txtDepartureTime);
    }
    // Example: if only txtDepartureTime is absent, the six earlier lookups pass, id is
    // R.id.txtDepartureTime, and its resource name is put in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
