/*
 * Wraps the view_calamity layout in typed, final references to its ConstraintLayout root, six
 * child views found by id, and the root a second time as mainConstraintLayout. Callers either
 * inflate the layout through one of the two inflate methods, both of which end in bind, or pass an
 * already inflated tree straight to bind. bind resolves each child by id and builds the instance
 * through the private constructor, so every reference a caller reads comes from that one tree and
 * is non-null. A missing child, or a root that is not a ConstraintLayout, stops construction with
 * an exception instead of producing a partial binding.
 */
package nl.calvino.components.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import nl.calvino.components.R;
import nl.calvino.components.textview.TextViewExtended;

public final class ViewCalamityBinding implements ViewBinding {
    @NonNull private final ConstraintLayout rootView;

    @NonNull public final View buttonOpenCalamity;

    @NonNull public final ImageView imgAlert;

    @NonNull public final ImageView imgInfo;

    @NonNull public final ImageView imgRightChevron;

    @NonNull public final ConstraintLayout innerView;

    /**
     * Set to the root view itself rather than looked up by id, so it is the same object getRoot
     * returns.
     */
    @NonNull public final ConstraintLayout mainConstraintLayout;

    @NonNull public final TextViewExtended txtCalamityMessage;

    private ViewCalamityBinding(@NonNull ConstraintLayout rootView,
        @NonNull View buttonOpenCalamity, @NonNull ImageView imgAlert,
        @NonNull ImageView imgInfo, @NonNull ImageView imgRightChevron,
        @NonNull ConstraintLayout innerView, @NonNull ConstraintLayout mainConstraintLayout,
        @NonNull TextViewExtended txtCalamityMessage) {
        this.rootView = rootView;
        this.buttonOpenCalamity = buttonOpenCalamity;
        this.imgAlert = imgAlert;
        this.imgInfo = imgInfo;
        this.imgRightChevron = imgRightChevron;
        this.innerView = innerView;
        this.mainConstraintLayout = mainConstraintLayout;
        this.txtCalamityMessage = txtCalamityMessage;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewCalamityBinding inflate(@NonNull LayoutInflater inflater) {
        // Produces a detached tree; with no parent given, the inflater does not apply the layout
        // parameters of the XML root.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewCalamityBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // Passes false even when attachToParent is true, so parent only supplies layout parameters
        // here and attaching is done separately below; a true flag with a null parent fails at
        // addView.
        View root = inflater.inflate(R.layout.view_calamity, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewCalamityBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first required view that is missing.
        int id;
        // Lookups run in field order; for example, if buttonOpenCalamity and imgAlert are found
        // but imgInfo is not, id is left at R.id.imgInfo and only that name is reported.
        missingId: {
            id = R.id.buttonOpenCalamity;
            View buttonOpenCalamity = ViewBindings.findChildViewById(rootView, id);
            if (buttonOpenCalamity == null) {
                break missingId;
            }

            id = R.id.imgAlert;
            ImageView imgAlert = ViewBindings.findChildViewById(rootView, id);
            if (imgAlert == null) {
                break missingId;
            }

            id = R.id.imgInfo;
            ImageView imgInfo = ViewBindings.findChildViewById(rootView, id);
            if (imgInfo == null) {
                break missingId;
            }

            id = R.id.imgRightChevron;
            ImageView imgRightChevron = ViewBindings.findChildViewById(rootView, id);
            if (imgRightChevron == null) {
                break missingId;
            }

            id = R.id.innerView;
            ConstraintLayout innerView = ViewBindings.findChildViewById(rootView, id);
            if (innerView == null) {
                break missingId;
            }

            // No lookup here: the root is cast directly, which throws ClassCastException if bind
            // is given a view that is not a ConstraintLayout.
            ConstraintLayout mainConstraintLayout = (ConstraintLayout) rootView;

            id = R.id.txtCalamityMessage;
            TextViewExtended txtCalamityMessage = ViewBindings.findChildViewById(rootView, id);
            if (txtCalamityMessage == null) {
                break missingId;
            }

            return new ViewCalamityBinding((ConstraintLayout) rootView, buttonOpenCalamity,
                imgAlert, imgInfo, imgRightChevron, innerView, mainConstraintLayout,
                txtCalamityMessage);
        }
        // getResourceName gives the full name in the form package:id/entry, which goes into the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
