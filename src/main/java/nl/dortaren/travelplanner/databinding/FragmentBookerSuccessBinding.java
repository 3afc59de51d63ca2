/*
 * Binds the booking-success layout by resolving thirteen required child views by ID and holding
 * them, with the root, in final fields. inflate builds the view tree from the layout resource and
 * hands its root to bind. bind checks the views one by one in the same order as the constructor
 * parameters and either returns a complete binding or throws a NullPointerException naming the
 * first ID it could not find. Several fields use the component library's ButtonExtended and
 * TextViewExtended types rather than the platform widgets.
 */
package nl.dortaren.travelplanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import nl.dortaren.travelplanner.R;
import nl.calvino.components.buttons.ButtonExtended;
import nl.calvino.components.textview.TextViewExtended;

/**
 * Connects views as defined in R.layout.fragment_booker_success.
 */
public final class FragmentBookerSuccessBinding implements ViewBinding {
    /**
     * Kept private and exposed only through getRoot, which returns it typed as the
     * ConstraintLayout the layout is expected to have at its root.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ButtonExtended backToHome;

    /**
     * A container typed as ConstraintLayout, not a text view, and looked up separately from
     * bookingsCodePrefix.
     */
    @NonNull
    public final ConstraintLayout bookingsCode;

    @NonNull
    public final TextViewExtended bookingsCodePrefix;

    @NonNull
    public final ConstraintLayout buttonsContainer;

    /**
     * Found by ID below the root, so it is a different view from rootView even though both are
     * ConstraintLayouts.
     */
    @NonNull
    public final ConstraintLayout containerView;

    @NonNull
    public final TextViewExtended dnrId;

    @NonNull
    public final ImageView emailIcon;

    @NonNull
    public final ButtonExtended goToBooking;

    @NonNull
    public final ScrollView mainScrollView;

    @NonNull
    public final TextViewExtended operationStatusText;

    @NonNull
    public final ImageView operationSuccess;

    @NonNull
    public final TextViewExtended ticketsEmailAddress;

    @NonNull
    public final TextViewExtended ticketsSendToEmailText;

    /**
     * Private; bind calls it only once every one of the thirteen lookups has returned a view.
     */
    private FragmentBookerSuccessBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull ButtonExtended backToHome,
            @NonNull ConstraintLayout bookingsCode,
            @NonNull TextViewExtended bookingsCodePrefix,
            @NonNull ConstraintLayout buttonsContainer,
            @NonNull ConstraintLayout containerView,
            @NonNull TextViewExtended dnrId,
            @NonNull ImageView emailIcon,
            @NonNull ButtonExtended goToBooking,
            @NonNull ScrollView mainScrollView,
            @NonNull TextViewExtended operationStatusText,
            @NonNull ImageView operationSuccess,
            @NonNull TextViewExtended ticketsEmailAddress,
            @NonNull TextViewExtended ticketsSendToEmailText
    ) {
        this.rootView = rootView;
        this.backToHome = backToHome;
        this.bookingsCode = bookingsCode;
        this.bookingsCodePrefix = bookingsCodePrefix;
        this.buttonsContainer = buttonsContainer;
        this.containerView = containerView;
        this.dnrId = dnrId;
        this.emailIcon = emailIcon;
        this.goToBooking = goToBooking;
        this.mainScrollView = mainScrollView;
        this.operationStatusText = operationStatusText;
        this.operationSuccess = operationSuccess;
        this.ticketsEmailAddress = ticketsEmailAddress;
        this.ticketsSendToEmailText = ticketsSendToEmailText;
    }

    @NonNull
    public static FragmentBookerSuccessBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Same as calling the three-argument overload with no parent, so the root gets no layout
        // parameters from a container.
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static FragmentBookerSuccessBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here. The parent, when given, only supplies layout
        // parameters, and the explicit addView below does the attaching.
        View root = layoutInflater.inflate(R.layout.fragment_booker_success, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }

        return bind(root);
    }

    @NonNull
    public static FragmentBookerSuccessBinding bind(@NonNull View rootView) {
        int id;
        // The labelled block gives every failed lookup a single exit. Because id is set before
        // each lookup, at that exit it names the view that was missing. For example, if both
        // dnr_id and go_to_booking were absent, the break happens at dnrId and only that ID is
        // reported.
        missingId:
        {
            id = R.id.back_to_home;
            // findChildViewById returns its result without a type check. If a layout gives this ID
            // to a view of another type, the assignment throws ClassCastException instead of
            // taking the missing-ID path.
            ButtonExtended backToHome = ViewBindings.findChildViewById(rootView, id);
            if (backToHome == null) {
                break missingId;
            }

            id = R.id.bookings_code;
            ConstraintLayout bookingsCode = ViewBindings.findChildViewById(rootView, id);
            if (bookingsCode == null) {
                break missingId;
            }

            id = R.id.bookings_code_prefix;
            TextViewExtended bookingsCodePrefix = ViewBindings.findChildViewById(rootView, id);
            if (bookingsCodePrefix == null) {
                break missingId;
            }

            id = R.id.buttons_container;
            ConstraintLayout buttonsContainer = ViewBindings.findChildViewById(rootView, id);
            if (buttonsContainer == null) {
                break missingId;
            }

            id = R.id.containerView;
            ConstraintLayout containerView = ViewBindings.findChildViewById(rootView, id);
            if (containerView == null) {
                break missingId;
            }

            id = R.id.dnrId;
            TextViewExtended dnrId = ViewBindings.findChildViewById(rootView, id);
            if (dnrId == null) {
                break missingId;
            }

            id = R.id.email_icon;
            ImageView emailIcon = ViewBindings.findChildViewById(rootView, id);
            if (emailIcon == null) {
                break missingId;
            }

            id = R.id.go_to_booking;
            ButtonExtended goToBooking = ViewBindings.findChildViewById(rootView, id);
            if (goToBooking == null) {
                break missingId;
            }

            id = R.id.mainScrollView;
            ScrollView mainScrollView = ViewBindings.findChildViewById(rootView, id);
            if (mainScrollView == null) {
                break missingId;
            }

            id = R.id.operation_status_text;
            TextViewExtended operationStatusText = ViewBindings.findChildViewById(rootView, id);
            if (operationStatusText == null) {
                break missingId;
            }

            id = R.id.operation_success;
            ImageView operationSuccess = ViewBindings.findChildViewById(rootView, id);
            if (operationSuccess == null) {
                break missingId;
            }

            id = R.id.tickets_email_address;
            TextViewExtended ticketsEmailAddress = ViewBindings.findChildViewById(rootView, id);
            if (ticketsEmailAddress == null) {
                break missingId;
            }

            id = R.id.tickets_send_to_email_text;
            TextViewExtended ticketsSendToEmailText = ViewBindings.findChildViewById(rootView, id);
            if (ticketsSendToEmailText == null) {
                break missingId;
            }

            // The root itself is only cast, not looked up, so a root that is not a
            // ConstraintLayout fails here with ClassCastException.
            return new FragmentBookerSuccessBinding((ConstraintLayout) rootView, backToHome, bookingsCode, bookingsCodePrefix, buttonsContainer, containerView, dnrId, emailIcon, goToBooking, mainScrollView, operationStatusText, operationSuccess, ticketsEmailAddress, ticketsSendToEmailText);
        }
        // getResourceName resolves the ID to a package:id/entry name so the message shows which
        // layout entry is absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Returns the same root object on every call, typed as ConstraintLayout so callers need no
     * cast.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

}
