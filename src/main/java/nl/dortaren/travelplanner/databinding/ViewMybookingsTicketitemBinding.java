/*
 * Inflates the R.layout.view_mybookings_ticketitem tree and exposes its nine required descendants,
 * plus the root, as final fields. Both inflate overloads end in bind, which resolves the children
 * in a fixed order. It either returns a fully populated binding or throws, so no field is ever
 * null after construction. The root is stored twice: once as rootView behind getRoot, and once as
 * layout_2.
 */
package nl.dortaren.travelplanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import nl.dortaren.travelplanner.R;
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

  /**
   * Private, so instances come only from bind, which has already checked every argument; the
   * rootView and layout2 arguments are the same object.
   */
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
    // Delegates with a null parent and no attach, so the root is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewMybookingsTicketitemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can create layout params for the root. Attaching
    // is done by addView below, so bind sees the same root in both cases. An attachToParent of
    // true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.view_mybookings_ticketitem, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewMybookingsTicketitemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error below can name the missing view.
    int id;
    // The labeled block is the success path: any null lookup breaks out to the throw below, with
    // id still holding the failed id. For example, if buttonSeat and buttonTicket are found but
    // buttonView is not, id is R.id.buttonView at the break and the message names that entry.
    missingId: {
      id = R.id.buttonSeat;
      LinearLayout buttonSeat = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (buttonSeat == null) {
        break missingId;
      }

      id = R.id.buttonTicket;
      LinearLayout buttonTicket = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (buttonTicket == null) {
        break missingId;
      }

      id = R.id.buttonView;
      LinearLayout buttonView = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (buttonView == null) {
        break missingId;
      }

      id = R.id.description;
      TextViewExtended description = (TextViewExtended) ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.infoLayout;
      LinearLayout infoLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (infoLayout == null) {
        break missingId;
      }

      // layout_2 is the root itself, so it is taken by cast rather than by lookup, because
      // findChildViewById searches only the root's descendants. The cast fails with
      // ClassCastException if the layout root is not a RelativeLayout.
      RelativeLayout layout2 = (RelativeLayout) rootView;

      id = R.id.messageView;
      TextViewExtended messageView = (TextViewExtended) ViewBindings.findChildViewById(rootView, id);
      if (messageView == null) {
        break missingId;
      }

      id = R.id.name;
      TextViewExtended name = (TextViewExtended) ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.ticketLabel;
      TextViewExtended ticketLabel = (TextViewExtended) ViewBindings.findChildViewById(rootView, id);
      if (ticketLabel == null) {
        break missingId;
      }

      id = R.id.topLayout;
      RelativeLayout topLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (topLayout == null) {
        break missingId;
      }

      // Reached only when all nine lookups have succeeded.
      return new ViewMybookingsTicketitemBinding((RelativeLayout) rootView, buttonSeat, buttonTicket,
          buttonView, description, infoLayout, layout2, messageView, name, ticketLabel, topLayout);
    }
    // getResourceName turns the numeric id into a readable package:type/entry name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
