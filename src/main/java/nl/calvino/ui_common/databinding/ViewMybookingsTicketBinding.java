/*
 * Binds the booking ticket layout. `inflate` builds the tree, and `bind` resolves four required
 * children of the RelativeLayout root. It returns them with the root in one holder, whose public
 * `root` field and `getRoot` give the same view. Binding stops at the first missing child with a
 * NullPointerException naming its id, so no field of a returned binding is null.
 */
package nl.calvino.ui_common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import nl.calvino.ui_common.R;
import nl.calvino.components.textview.TextViewExtended;

public final class ViewMybookingsTicketBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextViewExtended label;

  /**
   * Resolved from `R.id.layout`, not from an id named `layout_2`.
   */
  @NonNull
  public final FrameLayout layout_2;

  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final ImageView ticket;

  @NonNull
  public final TextView ticketError;

  private ViewMybookingsTicketBinding(@NonNull RelativeLayout rootView,
      @NonNull TextViewExtended label, @NonNull FrameLayout layout_2, @NonNull RelativeLayout root,
      @NonNull ImageView ticket, @NonNull TextView ticketError) {
    this.rootView = rootView;
    this.label = label;
    this.layout_2 = layout_2;
    this.root = root;
    this.ticket = ticket;
    this.ticketError = ticketError;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewMybookingsTicketBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the ticket view returns detached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewMybookingsTicketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the inflated ticket root, not the parent, goes to `bind`. The
    // `addView` below does the attaching and needs a non-null parent.
    View root = inflater.inflate(R.layout.view_mybookings_ticket, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewMybookingsTicketBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block and is reported by its resource name.
    int id;
    missingId: {
      id = R.id.label;
      TextViewExtended label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      // The field name and the id differ, so a missing view reported from here reads `layout`, not
      // `layout_2`.
      id = R.id.layout;
      FrameLayout layout_2 = ViewBindings.findChildViewById(rootView, id);
      if (layout_2 == null) {
        break missingId;
      }

      // The root is cast, not looked up. Because this sits between lookups, a wrong root type is
      // only hit after `label` and `layout` resolve.
      RelativeLayout root = (RelativeLayout) rootView;

      id = R.id.ticket;
      ImageView ticket = ViewBindings.findChildViewById(rootView, id);
      if (ticket == null) {
        break missingId;
      }

      id = R.id.ticketError;
      TextView ticketError = ViewBindings.findChildViewById(rootView, id);
      if (ticketError == null) {
        break missingId;
      }

      return new ViewMybookingsTicketBinding((RelativeLayout) rootView, label, layout_2, root,
          ticket, ticketError);
    }
    // For example, with the ticket absent, `id` holds `R.id.ticket` and the message ends with its
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
