/*
 * Binds the view_message_item layout: a LinearLayout root holding an AppCompatImageView and a
 * TextViewExtended, both found by id. Both inflate overloads end in bind, which checks the image
 * first and the text second and throws a NullPointerException naming the first id it cannot find,
 * so a returned binding always holds both views.
 */
package nl.calvino.components.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import nl.calvino.components.R;
import nl.calvino.components.textview.TextViewExtended;

public final class ViewMessageItemBinding implements ViewBinding {
    @NonNull private final LinearLayout rootView;

    @NonNull public final AppCompatImageView messageButton;

    @NonNull public final TextViewExtended messageText;

    private ViewMessageItemBinding(@NonNull LinearLayout rootView,
        @NonNull AppCompatImageView messageButton, @NonNull TextViewExtended messageText) {
        this.rootView = rootView;
        this.messageButton = messageButton;
        this.messageText = messageText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewMessageItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewMessageItemBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching, so the root is added to parent before bind runs only when
        // asked; a null parent with attachToParent true fails at addView.
        View root = inflater.inflate(R.layout.view_message_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewMessageItemBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first required view that is missing.
        int id;
        missingId: {
            // If message_button is absent, the text is never looked up, so the error names
            // message_button even when both views are missing.
            id = R.id.message_button;
            AppCompatImageView messageButton = ViewBindings.findChildViewById(rootView, id);
            if (messageButton == null) {
                break missingId;
            }

            id = R.id.message_text;
            TextViewExtended messageText = ViewBindings.findChildViewById(rootView, id);
            if (messageText == null) {
                break missingId;
            }

            // The root is cast to LinearLayout only here, after both lookups succeed, so a wrong
            // root type surfaces as ClassCastException rather than as a missing-view error.
            return new ViewMessageItemBinding((LinearLayout) rootView, messageButton, messageText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
