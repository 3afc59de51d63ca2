/*
 * Wraps the view_message layout, whose root is a LinearLayout, in typed references to an arrow
 * ImageView, to the root again as infoMessageView, and to a RecyclerView. inflate builds the tree
 * and hands it to bind. bind looks up the two child views, casts the root, and either returns a
 * complete binding or throws with the name of the first missing id.
 */
package nl.calvino.components.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import nl.calvino.components.R;

public final class ViewMessageBinding implements ViewBinding {
    @NonNull private final LinearLayout rootView;

    @NonNull public final ImageView arrowUpIcon;

    @NonNull public final LinearLayout infoMessageView;

    @NonNull public final RecyclerView messagesList;

    private ViewMessageBinding(@NonNull LinearLayout rootView, @NonNull ImageView arrowUpIcon,
        @NonNull LinearLayout infoMessageView, @NonNull RecyclerView messagesList) {
        this.rootView = rootView;
        this.arrowUpIcon = arrowUpIcon;
        this.infoMessageView = infoMessageView;
        this.messagesList = messagesList;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewMessageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewMessageBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching is deferred to the addView call below; with attachToParent true, parent must
        // be non-null.
        View root = inflater.inflate(R.layout.view_message, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewMessageBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first required view that is missing.
        int id;
        missingId: {
            id = R.id.arrowUpIcon;
            ImageView arrowUpIcon = ViewBindings.findChildViewById(rootView, id);
            if (arrowUpIcon == null) {
                break missingId;
            }

            // Taken from the root by cast, not by id, so infoMessageView and getRoot refer to the
            // same LinearLayout; a root of another type throws ClassCastException.
            LinearLayout infoMessageView = (LinearLayout) rootView;

            // The id constant is messages_list while the field is messagesList, so an error names
            // messages_list.
            id = R.id.messages_list;
            RecyclerView messagesList = ViewBindings.findChildViewById(rootView, id);
            if (messagesList == null) {
                break missingId;
            }

            return new ViewMessageBinding((LinearLayout) rootView, arrowUpIcon, infoMessageView,
                messagesList);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
