/*
 * Binds the view_mybookings_seats layout: a RelativeLayout root with a TextViewExtended label, an
 * error TextView, a TouchImageView and a zoom ImageView. The root appears twice, as the private
 * rootView returned by getRoot and as the public field root. Inflation goes through inflate into
 * bind, which resolves the four children in order and returns a binding only if all of them are
 * present.
 */
package nl.calvino.components.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import nl.calvino.components.R;
import nl.calvino.components.imageview.TouchImageView;
import nl.calvino.components.textview.TextViewExtended;

public final class ViewMybookingsSeatsBinding implements ViewBinding {
    @NonNull private final RelativeLayout rootView;

    @NonNull public final TextViewExtended label;

    /**
     * Same object as getRoot, assigned from the cast root rather than from a lookup.
     */
    @NonNull public final RelativeLayout root;

    @NonNull public final TextView seatError;

    @NonNull public final TouchImageView seatImageView;

    @NonNull public final ImageView zoomButton;

    private ViewMybookingsSeatsBinding(@NonNull RelativeLayout rootView,
        @NonNull TextViewExtended label, @NonNull RelativeLayout root, @NonNull TextView seatError,
        @NonNull TouchImageView seatImageView, @NonNull ImageView zoomButton) {
        this.rootView = rootView;
        this.label = label;
        this.root = root;
        this.seatError = seatError;
        this.seatImageView = seatImageView;
        this.zoomButton = zoomButton;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewMybookingsSeatsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewMybookingsSeatsBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater receives false, so attaching happens only through the explicit addView
        // below; a non-null parent still lets the inflater apply the root's layout parameters.
        View root = inflater.inflate(R.layout.view_mybookings_seats, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewMybookingsSeatsBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first required view that is missing.
        int id;
        // Order is label, seatError, seatImageView, zoomButton; for example, with seatError and
        // zoomButton both absent, the exception names only seatError.
        missingId: {
            id = R.id.label;
            TextViewExtended label = ViewBindings.findChildViewById(rootView, id);
            if (label == null) {
                break missingId;
            }

            // The cast precedes the seatError lookup, so once label is found, a root that is not a
            // RelativeLayout throws ClassCastException before any later check.
            RelativeLayout root = (RelativeLayout) rootView;

            id = R.id.seatError;
            TextView seatError = ViewBindings.findChildViewById(rootView, id);
            if (seatError == null) {
                break missingId;
            }

            id = R.id.seatImageView;
            TouchImageView seatImageView = ViewBindings.findChildViewById(rootView, id);
            if (seatImageView == null) {
                break missingId;
            }

            id = R.id.zoomButton;
            ImageView zoomButton = ViewBindings.findChildViewById(rootView, id);
            if (zoomButton == null) {
                break missingId;
            }

            return new ViewMybookingsSeatsBinding((RelativeLayout) rootView, label, root, seatError,
                seatImageView, zoomButton);
        }
        // Only reached through break, when id holds the id of the view that was not found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
