/*
 * Binds the views of the booking ticket item layout to typed final fields, so callers can reach
 * its buttons and text without repeated lookups. Either inflate overload creates the layout and
 * hands the root to bind. bind finds each required child by ID and aborts with a
 * NullPointerException naming the first one absent. Otherwise it builds the instance through the
 * private constructor. The root is a RelativeLayout, and layout_2 holds that same root object
 * rather than a child.
 */
package nl.calvino.mobile.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import nl.calvino.mobile.android.R;
import nl.calvino.components.textview.TextViewExtended;

public final class ViewMybookingsTicketitemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout buttonSeat;

  @NonNull
  public final LinearLayout buttonTicket;

  @NonNull
  public final LinearLayout buttonView;

  @NonNull
  public final TextViewExtended description;

  @NonNull
  public final LinearLayout infoLayout;

  /**
   * Same object as rootView: bind assigns the cast root here rather than searching for a child.
   */
  @NonNull
  public final RelativeLayout layout_2;

  @NonNull
  public final TextViewExtended messageView;

  @NonNull
  public final TextViewExtended name;

  @NonNull
  public final TextViewExtended ticketLabel;

  @NonNull
  public final RelativeLayout topLayout;

  private ViewMybookingsTicketitemBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout buttonSeat, @NonNull LinearLayout buttonTicket,
      @NonNull LinearLayout buttonView, @NonNull TextViewExtended description,
      @NonNull LinearLayout infoLayout, @NonNull RelativeLayout layout2,
      @NonNull TextViewExtended messageView, @NonNull TextViewExtended name,
      @NonNull TextViewExtended ticketLabel, @NonNull RelativeLayout topLayout) {
    this.rootView = rootView;
    this.buttonSeat = buttonSeat;
    this.buttonTicket = buttonTicket;
    this.buttonView = buttonView;
    this.description = description;
    this.infoLayout = infoLayout;
    this.layout_2 = layout2;
    this.messageView = messageView;
    this.name = name;
    this.ticketLabel = ticketLabel;
    this.topLayout = topLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewMybookingsTicketitemBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the view detached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewMybookingsTicketitemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed even when attaching, because inflate would otherwise return the parent
    // instead of the layout root that bind needs.
    View root = inflater.inflate(R.layout.view_mybookings_ticketitem, parent, false);
    // A true flag requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewMybookingsTicketitemBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its ID.
    int id;
    // Each failed lookup breaks out of this block with id still set to the ID not found; reaching
    // the return means every lookup succeeded.
    missingId: {
      id = R.id.buttonSeat;
      LinearLayout buttonSeat = ViewBindings.findChildViewById(rootView, id);
      if (buttonSeat == null) {
        break missingId;
      }

      id = R.id.buttonTicket;
      LinearLayout buttonTicket = ViewBindings.findChildViewById(rootView, id);
      if (buttonTicket == null) {
        break missingId;
      }

      id = R.id.buttonView;
      LinearLayout buttonView = ViewBindings.findChildViewById(rootView, id);
      if (buttonView == null) {
        break missingId;
      }

      id = R.id.description;
      TextViewExtended description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.infoLayout;
      LinearLayout infoLayout = ViewBindings.findChildViewById(rootView, id);
      if (infoLayout == null) {
        break missingId;
      }

      // No lookup is needed here; a root that is not a RelativeLayout throws ClassCastException at
      // this cast.
      RelativeLayout layout2 = (RelativeLayout) rootView;

      id = R.id.messageView;
      TextViewExtended messageView = ViewBindings.findChildViewById(rootView, id);
      if (messageView == null) {
        break missingId;
      }

      id = R.id.name;
      TextViewExtended name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.ticketLabel;
      TextViewExtended ticketLabel = ViewBindings.findChildViewById(rootView, id);
      if (ticketLabel == null) {
        break missingId;
      }

      id = R.id.topLayout;
      RelativeLayout topLayout = ViewBindings.findChildViewById(rootView, id);
      if (topLayout == null) {
        break missingId;
      }

      return new ViewMybookingsTicketitemBinding((RelativeLayout) rootView, buttonSeat, buttonTicket,
          buttonView, description, infoLayout, layout2, messageView, name, ticketLabel, topLayout);
    }
    // If buttonSeat is found but buttonTicket is not, id is still R.id.buttonTicket, so the
    // message names that resource in package:id/buttonTicket form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
