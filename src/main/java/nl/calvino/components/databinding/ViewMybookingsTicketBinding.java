/*
 * Binds the view_mybookings_ticket layout: a RelativeLayout root with a label, a FrameLayout, a
 * ticket ImageView and an error TextView. inflate hands the new tree to bind, which finds each
 * child by id in a fixed order and casts the root. It constructs the binding only when all four
 * children exist, and otherwise throws with the name of the first id not found.
 */
package nl.calvino.components.databinding;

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

import nl.calvino.components.R;
import nl.calvino.components.textview.TextViewExtended;

public final class ViewMybookingsTicketBinding implements ViewBinding {
    @NonNull private final RelativeLayout rootView;

    @NonNull public final TextViewExtended label;

    /**
     * Holds the FrameLayout found under R.id.layout; the constructor parameter for it is named
     * layout.
     */
    @NonNull public final FrameLayout layout_2;

    /**
     * The root view again, identical to what getRoot returns.
     */
    @NonNull public final RelativeLayout root;

    @NonNull public final ImageView ticket;

    @NonNull public final TextView ticketError;

    private ViewMybookingsTicketBinding(@NonNull RelativeLayout rootView,
        @NonNull TextViewExtended label, @NonNull FrameLayout layout,
        @NonNull RelativeLayout root, @NonNull ImageView ticket, @NonNull TextView ticketError) {
        this.rootView = rootView;
        this.label = label;
        this.layout_2 = layout;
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
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewMybookingsTicketBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // parent may be null only when attachToParent is false, since addView is called on it
        // otherwise.
        View root = inflater.inflate(R.layout.view_mybookings_ticket, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewMybookingsTicketBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first required view that is missing.
        int id;
        // Lookup order is label, layout, ticket, ticketError; if label and layout are found but
        // ticket is not, id stays R.id.ticket and the message names it.
        missingId: {
            id = R.id.label;
            TextViewExtended label = ViewBindings.findChildViewById(rootView, id);
            if (label == null) {
                break missingId;
            }

            id = R.id.layout;
            FrameLayout layout = ViewBindings.findChildViewById(rootView, id);
            if (layout == null) {
                break missingId;
            }

            // The root is cast after label and layout are found; a root that is not a
            // RelativeLayout throws ClassCastException here.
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

            return new ViewMybookingsTicketBinding((RelativeLayout) rootView, label, layout, root,
                ticket, ticketError);
        }
        // Converts the numeric id to its package:id/entry resource name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
