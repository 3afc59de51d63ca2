/*
 * Gives typed access to the views that flippable_ticket_view_v4 places inside a caller-supplied
 * parent: a ViewFlipper plus a SeatsViewV4 and a TicketViewV4. Unlike the layouts that inflate
 * their own root, this one is always inflated straight into the parent, so a parent is required.
 * That parent becomes the binding's root. bind finds the three children beneath it by ID and
 * throws naming the first one missing.
 */
package nl.calvino.components.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import nl.calvino.components.R;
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
    // @NonNull is not enforced at run time, so a null parent is rejected here with the parameter
    // name.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated views to parent. Binding parent therefore
    // makes the caller's ViewGroup the root.
    inflater.inflate(R.layout.flippable_ticket_view_v4, parent);
    return bind(parent);
  }

  @NonNull
  public static FlippableTicketViewV4Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // The lookups run back, front, then flipper. If all three are missing, the message names
      // back.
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

      // No cast is applied, so bind accepts any View type as the root, unlike the
      // ConstraintLayout-rooted bindings.
      return new FlippableTicketViewV4Binding(rootView, back, front, ticketFlipper);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
