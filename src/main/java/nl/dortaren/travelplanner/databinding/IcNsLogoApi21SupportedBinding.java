/*
 * Wraps a layout whose root is a LinearLayout and that has no child views with IDs, so the binding
 * holds only the root. inflate builds the view, and bind checks for null and casts it.
 */
package nl.dortaren.travelplanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import nl.dortaren.travelplanner.R;

/**
 * Connects views as defined in R.layout.ic_ns_logo_api_21_supported.
 */
public final class IcNsLogoApi21SupportedBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    private IcNsLogoApi21SupportedBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
    }

    @NonNull
    public static IcNsLogoApi21SupportedBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static IcNsLogoApi21SupportedBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = layoutInflater.inflate(R.layout.ic_ns_logo_api_21_supported, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }

        return bind(root);
    }

    @NonNull
    public static IcNsLogoApi21SupportedBinding bind(@NonNull View rootView) {
        // Without this check, casting null would succeed and produce a binding whose root is null.
        // The check turns that into an immediate NullPointerException with the message rootView.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // Throws ClassCastException if the root is not a LinearLayout. No child lookups happen, so
        // bind cannot fail with a missing-ID message.
        return new IcNsLogoApi21SupportedBinding((LinearLayout) rootView);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

}
