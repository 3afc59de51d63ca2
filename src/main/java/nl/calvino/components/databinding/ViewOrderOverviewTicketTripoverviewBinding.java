/*
 * Inflates the view_order_overview_ticket_tripoverview layout and binds seven children to public
 * fields: six TextViewExtended views for the title, date and the departure and arrival names and
 * times, and one OriginDestinationDrawer. bind checks the children in a fixed order, date first
 * and txtDepartureTime last, and leaves at the first that cannot be found. Only when all seven
 * resolve does it cast the root and build the binding. Callers read the fields straight after
 * inflate or bind, and getRoot gives the view to place in a container.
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
import nl.calvino.components.drawer.OriginDestinationDrawer;
import nl.calvino.components.textview.TextViewExtended;

/**
 * Each field is assigned once in the constructor and never changes, so the binding keeps pointing
 * at one hierarchy for its whole life.
 */
public final class ViewOrderOverviewTicketTripoverviewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextViewExtended date;

  @NonNull
  public final OriginDestinationDrawer drawer;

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

  /**
   * Takes the root and the seven views in the same order in which bind resolves them.
   */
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

  /**
   * The single-argument form inflates with a null parent, so the layout root gets no layout params
   * from any container.
   */
  @NonNull
  public static ViewOrderOverviewTicketTripoverviewBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewOrderOverviewTicketTripoverviewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is always false, and attachment is handled by the if below. This way the
    // inflater returns the layout root itself and not the parent.
    View root = inflater.inflate(R.layout.view_order_overview_ticket_tripoverview, parent, false);
    // parent is nullable in the signature but is dereferenced here, so it must be supplied
    // whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewOrderOverviewTicketTripoverviewBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out with its id.
    int id;
    missingId: {
      // Lookup order matters for the error: when several children are missing, the first one in
      // this sequence is the one reported.
      id = R.id.date;
      TextViewExtended date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.drawer;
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

      // Reached only after all seven lookups return non-null views; the cast fails with
      // ClassCastException if the root is not a ConstraintLayout.
      return new ViewOrderOverviewTicketTripoverviewBinding((ConstraintLayout) rootView, date,
          drawer, title, txtArrivalName, txtArrivalTime, txtDepartureName, txtDepartureTime);
    }
    // id holds the id of the child that was not found. For drawer, for example, the message ends
    // in id/drawer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
