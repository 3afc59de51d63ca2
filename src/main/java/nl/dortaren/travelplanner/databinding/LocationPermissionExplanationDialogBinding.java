/*
 * Binds the location-permission explanation dialog, a FrameLayout root holding close and dialog
 * icons, an explanation text, an OK button and a title. inflate builds the views from the layout
 * resource and passes the root to bind. bind finds the five children by ID in a fixed order and
 * builds the binding only when all are present; otherwise it throws a NullPointerException naming
 * the first absent ID.
 */
package nl.dortaren.travelplanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import nl.dortaren.travelplanner.R;
import nl.calvino.components.buttons.ButtonExtended;
import nl.calvino.components.textview.TextViewExtended;

/**
 * Connects views as defined in R.layout.location_permission_explanation_dialog.
 */
public final class LocationPermissionExplanationDialogBinding implements ViewBinding {
    /**
     * Kept private and reached through getRoot, which returns it typed as FrameLayout.
     */
    @NonNull
    private final FrameLayout rootView;

    /**
     * close and dialogIcon are both ImageViews, so the type alone does not tell them apart; only
     * their IDs do.
     */
    @NonNull
    public final ImageView close;

    @NonNull
    public final ImageView dialogIcon;

    @NonNull
    public final TextViewExtended explanation;

    @NonNull
    public final ButtonExtended okButton;

    @NonNull
    public final TextViewExtended title;

    /**
     * Private; bind creates the binding only after finding all five views.
     */
    private LocationPermissionExplanationDialogBinding(
            @NonNull FrameLayout rootView,
            @NonNull ImageView close,
            @NonNull ImageView dialogIcon,
            @NonNull TextViewExtended explanation,
            @NonNull ButtonExtended okButton,
            @NonNull TextViewExtended title
    ) {
        this.rootView = rootView;
        this.close = close;
        this.dialogIcon = dialogIcon;
        this.explanation = explanation;
        this.okButton = okButton;
        this.title = title;
    }

    @NonNull
    public static LocationPermissionExplanationDialogBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static LocationPermissionExplanationDialogBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated with attachToRoot false; a given parent only lends layout parameters. Attaching
        // happens only on request, and then parent must not be null.
        View root = layoutInflater.inflate(R.layout.location_permission_explanation_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }

        return bind(root);
    }

    @NonNull
    public static LocationPermissionExplanationDialogBinding bind(@NonNull View rootView) {
        int id;
        // Since id is set before every lookup, a break leaves it at the missing view. If
        // explanation and okButton were both absent, explanation is reported.
        missingId:
        {
            id = R.id.close;
            ImageView close = ViewBindings.findChildViewById(rootView, id);
            if (close == null) {
                break missingId;
            }

            id = R.id.dialogIcon;
            ImageView dialogIcon = ViewBindings.findChildViewById(rootView, id);
            if (dialogIcon == null) {
                break missingId;
            }

            id = R.id.explanation;
            TextViewExtended explanation = ViewBindings.findChildViewById(rootView, id);
            if (explanation == null) {
                break missingId;
            }

            id = R.id.okButton;
            ButtonExtended okButton = ViewBindings.findChildViewById(rootView, id);
            if (okButton == null) {
                break missingId;
            }

            id = R.id.title;
            // R.id.title is one constant shared across the app's layouts, including the helpdesk
            // binding. This lookup searches only below this root, so the same ID elsewhere does
            // not interfere.
            TextViewExtended title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            // A root that is not a FrameLayout throws ClassCastException here, even when all five
            // children were found.
            return new LocationPermissionExplanationDialogBinding((FrameLayout) rootView, close, dialogIcon, explanation, okButton, title);
        }
        // Resolves the ID to its package:id/entry name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

}
