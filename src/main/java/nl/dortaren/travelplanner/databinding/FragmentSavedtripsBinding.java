/*
 * Binds the saved-trips layout, a ConstraintLayout root holding two ComposeView hosts and a
 * RecyclerView. inflate turns the layout resource into views and hands the root to bind. bind
 * looks up the three children by ID and throws a NullPointerException naming the first one that is
 * absent. The root is kept twice: once privately for getRoot and once in the public root field.
 */
package nl.dortaren.travelplanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import nl.dortaren.travelplanner.R;

/**
 * Connects views as defined in R.layout.fragment_savedtrips.
 */
public final class FragmentSavedtripsBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ComposeView emptyState;

    @NonNull
    public final ComposeView loader;

    /**
     * Refers to the same object as rootView, since bind assigns both from the root view passed in.
     */
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final RecyclerView savedTrips;

    private FragmentSavedtripsBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull ComposeView emptyState,
            @NonNull ComposeView loader,
            @NonNull ConstraintLayout root,
            @NonNull RecyclerView savedTrips
    ) {
        this.rootView = rootView;
        this.emptyState = emptyState;
        this.loader = loader;
        this.root = root;
        this.savedTrips = savedTrips;
    }

    @NonNull
    public static FragmentSavedtripsBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static FragmentSavedtripsBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated without attaching, so a parent only supplies layout parameters. Attaching
        // happens below only when asked for, and then parent must be non-null.
        View root = layoutInflater.inflate(R.layout.fragment_savedtrips, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }

        return bind(root);
    }

    @NonNull
    public static FragmentSavedtripsBinding bind(@NonNull View rootView) {
        int id;
        // Because id is set before each lookup, the break leaves id naming the missing view. If
        // loader and savedTrips were both absent, loader is reported.
        missingId:
        {
            id = R.id.emptyState;
            ComposeView emptyState = ViewBindings.findChildViewById(rootView, id);
            if (emptyState == null) {
                break missingId;
            }

            id = R.id.loader;
            ComposeView loader = ViewBindings.findChildViewById(rootView, id);
            if (loader == null) {
                break missingId;
            }

            // The root is not searched for by ID, because findChildViewById looks only below the
            // root. A ViewGroup root of another type throws ClassCastException here, before
            // savedTrips is checked.
            ConstraintLayout root = (ConstraintLayout) rootView;

            id = R.id.savedTrips;
            RecyclerView savedTrips = ViewBindings.findChildViewById(rootView, id);
            if (savedTrips == null) {
                break missingId;
            }

            return new FragmentSavedtripsBinding((ConstraintLayout) rootView, emptyState, loader, root, savedTrips);
        }
        // The ID is resolved to a readable resource name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

}
