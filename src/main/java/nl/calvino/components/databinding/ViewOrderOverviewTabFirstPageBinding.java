/*
 * Binds the view_order_overview_tab_first_page layout: a ConstraintLayout root with a
 * ButtonExtended proceed button, three plain View lines and a TextViewExtended step label. Both
 * inflate overloads inflate without attaching, add the root to the parent when asked, and then
 * call bind. bind looks up all five children by id, stops at the first absent one with a
 * NullPointerException, and only then casts the root and calls the private constructor.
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
import nl.calvino.components.buttons.ButtonExtended;
import nl.calvino.components.textview.TextViewExtended;

public final class ViewOrderOverviewTabFirstPageBinding implements ViewBinding {
    @NonNull private final ConstraintLayout rootView;

    @NonNull public final ButtonExtended btnProceed;

    /**
     * Typed only as View, so callers get no widget-specific methods from firstLine, secondLine or
     * thirdLine.
     */
    @NonNull public final View firstLine;

    @NonNull public final View secondLine;

    @NonNull public final View thirdLine;

    @NonNull public final TextViewExtended txtStepInOverview;

    private ViewOrderOverviewTabFirstPageBinding(@NonNull ConstraintLayout rootView,
        @NonNull ButtonExtended btnProceed, @NonNull View firstLine, @NonNull View secondLine,
        @NonNull View thirdLine, @NonNull TextViewExtended txtStepInOverview) {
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
    public static ViewOrderOverviewTabFirstPageBinding inflate(@NonNull LayoutInflater inflater) {
        // Equivalent to inflating with no parent and no attaching; the caller must add getRoot to
        // a hierarchy itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewOrderOverviewTabFirstPageBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.view_order_overview_tab_first_page, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewOrderOverviewTabFirstPageBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first required view that is missing.
        int id;
        // Checked in the order btnProceed, firstLine, secondLine, thirdLine, txtStepInOverview;
        // with secondLine missing, id is R.id.secondLine and the later two are never searched.
        missingId: {
            id = R.id.btnProceed;
            ButtonExtended btnProceed = ViewBindings.findChildViewById(rootView, id);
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

            // The cast happens only after all five lookups pass, so a wrong root type throws
            // ClassCastException, never the missing-view exception.
            return new ViewOrderOverviewTabFirstPageBinding((ConstraintLayout) rootView, btnProceed,
                firstLine, secondLine, thirdLine, txtStepInOverview);
        }
        // Reached only through break; id is the last one assigned before the failed lookup.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
