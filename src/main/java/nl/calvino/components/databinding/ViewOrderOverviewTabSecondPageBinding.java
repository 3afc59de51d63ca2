/*
 * Binds the view_order_overview_tab_second_page layout, which has the same five child ids as the
 * first-page layout but a MultipleFontButtonExtended as btnProceed. inflate builds the tree
 * without attaching, adds it to the parent when asked, and passes it to bind. bind resolves each
 * id in turn and either returns a binding whose fields are all non-null or throws a
 * NullPointerException carrying the resource name of the first missing view.
 */
package nl.calvino.components.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import nl.calvino.components.R;
import nl.calvino.components.buttons.MultipleFontButtonExtended;
import nl.calvino.components.textview.TextViewExtended;

public final class ViewOrderOverviewTabSecondPageBinding implements ViewBinding {
    @NonNull private final ConstraintLayout rootView;

    @NonNull public final MultipleFontButtonExtended btnProceed;

    @NonNull public final View firstLine;

    @NonNull public final View secondLine;

    @NonNull public final View thirdLine;

    @NonNull public final TextViewExtended txtStepInOverview;

    private ViewOrderOverviewTabSecondPageBinding(@NonNull ConstraintLayout rootView,
        @NonNull MultipleFontButtonExtended btnProceed, @NonNull View firstLine,
        @NonNull View secondLine, @NonNull View thirdLine,
        @NonNull TextViewExtended txtStepInOverview) {
        this.rootView = rootView;
        this.btnProceed = btnProceed;
        this.firstLine = firstLine;
        this.secondLine = secondLine;
        this.thirdLine = thirdLine;
        this.txtStepInOverview = txtStepInOverview;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewOrderOverviewTabSecondPageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewOrderOverviewTabSecondPageBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with false lets the inflater take layout parameters from parent without
        // attaching the root; addView below does the attaching and needs a non-null parent.
        View root = inflater.inflate(R.layout.view_order_overview_tab_second_page, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewOrderOverviewTabSecondPageBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first required view that is missing.
        int id;
        // For example, if btnProceed and firstLine exist but secondLine does not, id is
        // R.id.secondLine when the block is left, and thirdLine and txtStepInOverview are never
        // searched.
        missingId: {
            id = R.id.btnProceed;
            // findChildViewById is generic, so the cast to MultipleFontButtonExtended happens at
            // this assignment; a btnProceed view of another class throws ClassCastException here
            // instead of the missing-view error.
            MultipleFontButtonExtended btnProceed = ViewBindings.findChildViewById(rootView, id);
            if (btnProceed == null) {
                break missingId;
            }

            id = R.id.firstLine;
            View firstLine = ViewBindings.findChildViewById(rootView, id);
            if (firstLine == null) {
                break missingId;
            }

            id = R.id.secondLine;
            View secondLine = ViewBindings.findChildViewById(rootView, id);
            if (secondLine == null) {
                break missingId;
            }

            id = R.id.thirdLine;
            View thirdLine = ViewBindings.findChildViewById(rootView, id);
            if (thirdLine == null) {
                break missingId;
            }

            id = R.id.txtStepInOverview;
            TextViewExtended txtStepInOverview = ViewBindings.findChildViewById(rootView, id);
            if (txtStepInOverview == null) {
                break missingId;
            }

            // All lookups succeeded; the root is cast to ConstraintLayout, which throws
            // ClassCastException for any other root type.
            return new ViewOrderOverviewTabSecondPageBinding((ConstraintLayout) rootView, btnProceed,
                firstLine, secondLine, thirdLine, txtStepInOverview);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
