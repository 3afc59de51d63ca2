/*
 * Wraps the activity_single_fragment layout: a ConstraintLayout root holding a
 * FragmentContainerView and a ComposeView. inflate hands the inflated root to bind, which looks up
 * the two children by id, throws a NullPointerException naming the first one absent, and otherwise
 * builds the binding with the root also stored in its own field.
 */
package nl.calvino.mobile.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import nl.calvino.mobile.android.R;

public final class ActivitySingleFragmentBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final FragmentContainerView fragmentContainerView;

    @NonNull
    public final ComposeView notificationView;

    /**
     * Same object as rootView: bind fills it by casting the root rather than by a lookup, so root
     * and getRoot() always return one instance.
     */
    @NonNull
    public final ConstraintLayout root;

    private ActivitySingleFragmentBinding(@NonNull ConstraintLayout rootView,
            @NonNull FragmentContainerView fragmentContainerView,
            @NonNull ComposeView notificationView, @NonNull ConstraintLayout root) {
        this.rootView = rootView;
        this.fragmentContainerView = fragmentContainerView;
        this.notificationView = notificationView;
        this.root = root;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivitySingleFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Attaches only after inflating detached, so bind receives the layout's root; a null parent
     * with attachToParent true fails at addView.
     */
    @NonNull
    public static ActivitySingleFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_single_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivitySingleFragmentBinding bind(@NonNull View rootView) {
        // On the first missing view, breaks out with its id still in "id".
        int id;
        missingId: {
            id = R.id.fragment_container_view;
            FragmentContainerView fragmentContainerView = ViewBindings.findChildViewById(rootView,
                    id);
            if (fragmentContainerView == null) {
                break missingId;
            }

            id = R.id.notificationView;
            ComposeView notificationView = ViewBindings.findChildViewById(rootView, id);
            if (notificationView == null) {
                break missingId;
            }

            // findChildViewById never returns the view it searches from, so the root is taken by
            // cast; a root that is not a ConstraintLayout throws ClassCastException here.
            ConstraintLayout root = (ConstraintLayout) rootView;

            return new ActivitySingleFragmentBinding((ConstraintLayout) rootView,
                    fragmentContainerView, notificationView, root);
        }
        // If fragment_container_view is present but notificationView is not, id holds
        // R.id.notificationView and the message ends with a name of the form
        // package:id/notificationView.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
