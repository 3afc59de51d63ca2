/*
 * Binds the flippable_ticket_view_v4 layout, which is inflated straight into a parent supplied by
 * the caller instead of getting its own root. inflate adds the layout's views to parent and then
 * binds parent itself, so getRoot returns that parent. bind expects the back seats view, the front
 * ticket view and ticketFlipper to be found beneath it.
 */
package nl.calvino.ui_common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import nl.calvino.ui_common.R;
import nl.calvino.components.booking.tickets.SeatsViewV4;
import nl.calvino.components.booking.tickets.TicketViewV4;

public final class FlippableTicketViewV4Binding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final SeatsViewV4 back;

  @NonNull
  public final TicketViewV4 front;

  @NonNull
  public final ViewFlipper ticketFlipper;

  private FlippableTicketViewV4Binding(@NonNull View rootView, @NonNull SeatsViewV4 back,
      @NonNull TicketViewV4 front, @NonNull ViewFlipper ticketFlipper) {
    this.rootView = rootView;
    this.back = back;
    this.front = front;
    this.ticketFlipper = ticketFlipper;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FlippableTicketViewV4Binding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // This explicit check runs despite the annotation, so a null parent fails here with the
    // message parent instead of inside the inflater.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the content to parent, so the views already exist under
    // parent when bind searches it.
    inflater.inflate(R.layout.flippable_ticket_view_v4, parent);
    return bind(parent);
  }

  @NonNull
  public static FlippableTicketViewV4Binding bind(@NonNull View rootView) {
    // When a child is missing, id holds the id that was not found.
    int id;
    missingId: {
      id = R.id.back;
      SeatsViewV4 back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.front;
      TicketViewV4 front = ViewBindings.findChildViewById(rootView, id);
      if (front == null) {
        break missingId;
      }

      id = R.id.ticketFlipper;
      ViewFlipper ticketFlipper = ViewBindings.findChildViewById(rootView, id);
      if (ticketFlipper == null) {
        break missingId;
      }

      return new FlippableTicketViewV4Binding(rootView, back, front, ticketFlipper);
    }
    // Reached only through a break, with id still holding the id of the first missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
