/*
 * Binds the helpdesk layout by finding thirteen required child views under a ConstraintLayout root
 * and storing them in final fields. The inflate overloads turn the layout resource into views and
 * pass the root to bind. bind looks the children up in a fixed order and either builds the binding
 * or throws a NullPointerException carrying the resource name of the first missing ID. The fields
 * mix platform views, ConstraintLayout guidelines, a WebView and the component library's extended
 * text views.
 */
package nl.dortaren.travelplanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import nl.dortaren.travelplanner.R;
import nl.calvino.components.textview.MultipleFontTextViewExtended;
import nl.calvino.components.textview.TextViewExtended;

/**
 * Connects views as defined in R.layout.fragment_helpdesk.
 */
public final class FragmentHelpdeskBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextViewExtended directlyContactAgent;

    /**
     * Typed as a plain View, so any view type carrying this ID passes the lookup.
     */
    @NonNull
    public final View divider;

    /**
     * The three Guideline fields are ConstraintLayout helpers that position other views and draw
     * nothing themselves. Moving one at runtime, for example with setGuidelinePercent, shifts
     * every view constrained to it.
     */
    @NonNull
    public final Guideline guidelineLeft;

    @NonNull
    public final Guideline guidelineRight;

    @NonNull
    public final Guideline guidelineTop;

    @NonNull
    public final MultipleFontTextViewExtended keepBookingNumber;

    @NonNull
    public final ImageView logo;

    /**
     * A WebView rather than a text view, so its content is loaded as web content and not set as
     * plain text.
     */
    @NonNull
    public final WebView openingHoursIntro;

    @NonNull
    public final TextViewExtended orCall;

    @NonNull
    public final TextViewExtended phoneNumberCallCentre;

    @NonNull
    public final TextViewExtended subtitle;

    @NonNull
    public final TextViewExtended title;

    /**
     * A LinearLayout, not a button type, so any click handling is attached to the layout container
     * itself.
     */
    @NonNull
    public final LinearLayout whatsappButton;

    /**
     * Private; instances come only from bind, after all thirteen views have been found.
     */
    private FragmentHelpdeskBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull TextViewExtended directlyContactAgent,
            @NonNull View divider,
            @NonNull Guideline guidelineLeft,
            @NonNull Guideline guidelineRight,
            @NonNull Guideline guidelineTop,
            @NonNull MultipleFontTextViewExtended keepBookingNumber,
            @NonNull ImageView logo,
            @NonNull WebView openingHoursIntro,
            @NonNull TextViewExtended orCall,
            @NonNull TextViewExtended phoneNumberCallCentre,
            @NonNull TextViewExtended subtitle,
            @NonNull TextViewExtended title,
            @NonNull LinearLayout whatsappButton
    ) {
        this.rootView = rootView;
        this.directlyContactAgent = directlyContactAgent;
        this.divider = divider;
        this.guidelineLeft = guidelineLeft;
        this.guidelineRight = guidelineRight;
        this.guidelineTop = guidelineTop;
        this.keepBookingNumber = keepBookingNumber;
        this.logo = logo;
        this.openingHoursIntro = openingHoursIntro;
        this.orCall = orCall;
        this.phoneNumberCallCentre = phoneNumberCallCentre;
        this.subtitle = subtitle;
        this.title = title;
        this.whatsappButton = whatsappButton;
    }

    @NonNull
    public static FragmentHelpdeskBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static FragmentHelpdeskBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false, so a given parent contributes only layout parameters. With
        // attachToParent true, the parent must be non-null or addView fails.
        View root = layoutInflater.inflate(R.layout.fragment_helpdesk, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }

        return bind(root);
    }

    @NonNull
    public static FragmentHelpdeskBinding bind(@NonNull View rootView) {
        int id;
        // The lookups run in declaration order, and id always holds the ID currently being looked
        // up. A break therefore reports the earliest missing view: if logo and title were both
        // absent, the message names logo.
        missingId:
        {
            id = R.id.directly_contact_agent;
            TextViewExtended directlyContactAgent = ViewBindings.findChildViewById(rootView, id);
            if (directlyContactAgent == null) {
                break missingId;
            }

            id = R.id.divider;
            // findChildViewById returns null when rootView is not a ViewGroup, so such a root is
            // reported as missing directly_contact_agent at the first step, before this one.
            View divider = ViewBindings.findChildViewById(rootView, id);
            if (divider == null) {
                break missingId;
            }

            id = R.id.guideline_left;
            // The found view is cast to the declared type without a check. A view of another type
            // under this ID throws ClassCastException here rather than being reported as missing.
            Guideline guidelineLeft = ViewBindings.findChildViewById(rootView, id);
            if (guidelineLeft == null) {
                break missingId;
            }

            id = R.id.guideline_right;
            Guideline guidelineRight = ViewBindings.findChildViewById(rootView, id);
            if (guidelineRight == null) {
                break missingId;
            }

            id = R.id.guideline_top;
            Guideline guidelineTop = ViewBindings.findChildViewById(rootView, id);
            if (guidelineTop == null) {
                break missingId;
            }

            id = R.id.keep_booking_number;
            MultipleFontTextViewExtended keepBookingNumber = ViewBindings.findChildViewById(rootView, id);
            if (keepBookingNumber == null) {
                break missingId;
            }

            id = R.id.logo;
            ImageView logo = ViewBindings.findChildViewById(rootView, id);
            if (logo == null) {
                break missingId;
            }

            id = R.id.opening_hours_intro;
            WebView openingHoursIntro = ViewBindings.findChildViewById(rootView, id);
            if (openingHoursIntro == null) {
                break missingId;
            }

            id = R.id.or_call;
            TextViewExtended orCall = ViewBindings.findChildViewById(rootView, id);
            if (orCall == null) {
                break missingId;
            }

            id = R.id.phone_number_call_centre;
            TextViewExtended phoneNumberCallCentre = ViewBindings.findChildViewById(rootView, id);
            if (phoneNumberCallCentre == null) {
                break missingId;
            }

            id = R.id.subtitle;
            TextViewExtended subtitle = ViewBindings.findChildViewById(rootView, id);
            if (subtitle == null) {
                break missingId;
            }

            id = R.id.title;
            TextViewExtended title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            id = R.id.whatsapp_button;
            LinearLayout whatsappButton = ViewBindings.findChildViewById(rootView, id);
            if (whatsappButton == null) {
                break missingId;
            }

            // The root is cast, not looked up, because findChildViewById only searches beneath the
            // root and would never match the root itself.
            return new FragmentHelpdeskBinding((ConstraintLayout) rootView, directlyContactAgent, divider, guidelineLeft, guidelineRight, guidelineTop, keepBookingNumber, logo, openingHoursIntro, orCall, phoneNumberCallCentre, subtitle, title, whatsappButton);
        }
        // The numeric ID is resolved to its package:id/entry name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

}
