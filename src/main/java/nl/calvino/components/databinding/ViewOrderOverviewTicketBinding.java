/*
 * Binds the view_order_overview_ticket layout, a ConstraintLayout root that holds a close
 * ImageButton, a title, a placeholder View, a RecyclerView and three custom views: an
 * OrderOverviewTotalPrice, a TravelerItem and a TripOverview. Callers obtain a binding only
 * through inflate or bind. inflate inflates without attaching, adds the root to the parent when
 * asked, then delegates to bind. bind finds the seven children by id in declaration order, fails
 * fast on the first one missing, and casts the root when it builds the instance.
 */
package nl.calvino.components.databinding;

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

import nl.calvino.components.R;
import nl.calvino.components.booker.overview.OrderOverviewTotalPrice;
import nl.calvino.components.booker.overview.TravelerItem;
import nl.calvino.components.booker.overview.TripOverview;
import nl.calvino.components.textview.TextViewExtended;

public final class ViewOrderOverviewTicketBinding implements ViewBinding {
    @NonNull private final ConstraintLayout rootView;

    @NonNull public final ImageButton btnClose;

    @NonNull public final OrderOverviewTotalPrice orderOverviewTotalPrice;

    @NonNull public final View placeholder;

    @NonNull public final TextViewExtended title;

    /**
     * The field name differs from its class: travelerOverview holds the TravelerItem found under
     * R.id.travelerOverview.
     */
    @NonNull public final TravelerItem travelerOverview;

    @NonNull public final RecyclerView travelersRecyclerView;

    @NonNull public final TripOverview tripOverview;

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
        // Same as inflate(inflater, null, false): a detached tree the caller must place in a
        // hierarchy.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewOrderOverviewTicketBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent true with a null parent fails at addView, after inflation has already
        // happened.
        View root = inflater.inflate(R.layout.view_order_overview_ticket, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewOrderOverviewTicketBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first required view that is missing.
        int id;
        // Seven lookups run in the order btnClose, orderOverviewTotalPrice, placeholder, title,
        // travelerOverview, travelersRecyclerView, tripOverview; if only tripOverview is missing,
        // all six earlier views are found first and the error names tripOverview.
        missingId: {
            id = R.id.btnClose;
            ImageButton btnClose = ViewBindings.findChildViewById(rootView, id);
            if (btnClose == null) {
                break missingId;
            }

            id = R.id.orderOverviewTotalPrice;
            // The generic return is cast to the custom view type at assignment, so a view of
            // another class under this id throws ClassCastException rather than the missing-view
            // exception.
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

            // The root is cast only here, after all seven lookups succeed.
            return new ViewOrderOverviewTicketBinding((ConstraintLayout) rootView, btnClose,
                orderOverviewTotalPrice, placeholder, title, travelerOverview, travelersRecyclerView,
                tripOverview);
        }
        // id holds the id of the failed lookup, and its resource name goes into the exception
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
