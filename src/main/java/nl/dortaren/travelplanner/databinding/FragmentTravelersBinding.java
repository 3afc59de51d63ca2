/*
 * Binds the travelers layout, whose root is a LinearLayout holding a confirm button, a toolbar and
 * a RecyclerView list. The inflate overloads build the views and pass the root to bind. bind finds
 * the three children by ID in that order and either returns the binding or throws a
 * NullPointerException naming the first absent ID. getRoot returns the root typed as LinearLayout.
 */
package nl.dortaren.travelplanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import nl.dortaren.travelplanner.R;
import nl.calvino.components.buttons.ButtonExtended;

/**
 * Connects views as defined in R.layout.fragment_travelers.
 */
public final class FragmentTravelersBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ButtonExtended confirmButton;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final RecyclerView travelerList;

    /**
     * Private, so a binding exists only after bind has found all three views.
     */
    private FragmentTravelersBinding(
            @NonNull LinearLayout rootView,
            @NonNull ButtonExtended confirmButton,
            @NonNull Toolbar toolbar,
            @NonNull RecyclerView travelerList
    ) {
        this.rootView = rootView;
        this.confirmButton = confirmButton;
        this.toolbar = toolbar;
        this.travelerList = travelerList;
    }

    @NonNull
    public static FragmentTravelersBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static FragmentTravelersBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false, so a given parent only supplies layout parameters. Attaching is
        // done below, and attachToParent true with a null parent fails at addView.
        View root = layoutInflater.inflate(R.layout.fragment_travelers, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }

        return bind(root);
    }

    @NonNull
    public static FragmentTravelersBinding bind(@NonNull View rootView) {
        int id;
        // id tracks the lookup in progress, so on a break it names the missing view. With toolbar
        // and traveler_list both absent, toolbar is reported.
        missingId:
        {
            id = R.id.confirm_button;
            ButtonExtended confirmButton = ViewBindings.findChildViewById(rootView, id);
            if (confirmButton == null) {
                break missingId;
            }

            id = R.id.toolbar;
            // The result is assigned to the appcompat Toolbar without a type check, so a platform
            // Toolbar or any other view under this ID throws ClassCastException.
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.traveler_list;
            RecyclerView travelerList = ViewBindings.findChildViewById(rootView, id);
            if (travelerList == null) {
                break missingId;
            }

            // A root that is not a LinearLayout throws ClassCastException here, after all three
            // children were found.
            return new FragmentTravelersBinding((LinearLayout) rootView, confirmButton, toolbar, travelerList);
        }
        // Converts the ID to a package:id/entry name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

}
