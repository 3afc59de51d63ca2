/*
 * Gives typed access to the nine required child views of the activity_planatrip layout, whose root
 * is a RelativeLayout. Callers either use inflate, which inflates the layout and forwards the root
 * to bind, or call bind on a root inflated elsewhere. bind resolves each id in turn and builds the
 * instance only when all are present, so the final fields stay fixed and non-null for the
 * binding's lifetime.
 */
package nl.calvino.mobile.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import nl.calvino.mobile.android.R;
import nl.dortaren.travelplanner.bottommenu.BottomNavigationView;
import nl.dortaren.travelplanner.planatrip.journeyplanner.PlanHeaderView;
import nl.dortaren.travelplanner.planatrip.journeyplanner.TravelLocationsView;
import nl.dortaren.travelplanner.planatrip.journeyplanner.TravelOptionsView;
import nl.dortaren.travelplanner.planatrip.journeyplanner.TravelTimeView;

public final class ActivityPlanatripBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final LinearLayout bottom;

    @NonNull
    public final BottomNavigationView bottomNavigation;

    @NonNull
    public final TravelOptionsView extraOptions;

    @NonNull
    public final ComposeView notificationView;

    @NonNull
    public final Button plan;

    @NonNull
    public final PlanHeaderView planHeader;

    /**
     * A RelativeLayout nested under the root and distinct from rootView even though both share the
     * type, because findChildViewById skips the view it is called on.
     */
    @NonNull
    public final RelativeLayout planner;

    @NonNull
    public final TravelTimeView plannerDate;

    @NonNull
    public final TravelLocationsView plannerLocations;

    /**
     * Private so instances only come from bind, where each argument has already passed its null
     * check.
     */
    private ActivityPlanatripBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout bottom,
            @NonNull BottomNavigationView bottomNavigation,
            @NonNull TravelOptionsView extraOptions, @NonNull ComposeView notificationView,
            @NonNull Button plan, @NonNull PlanHeaderView planHeader,
            @NonNull RelativeLayout planner, @NonNull TravelTimeView plannerDate,
            @NonNull TravelLocationsView plannerLocations) {
        this.rootView = rootView;
        this.bottom = bottom;
        this.bottomNavigation = bottomNavigation;
        this.extraOptions = extraOptions;
        this.notificationView = notificationView;
        this.plan = plan;
        this.planHeader = planHeader;
        this.planner = planner;
        this.plannerDate = plannerDate;
        this.plannerLocations = plannerLocations;
    }

    /**
     * Returns the root from bind, typed as RelativeLayout.
     */
    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Shorthand for the three-argument inflate with no parent and no attaching.
     */
    @NonNull
    public static ActivityPlanatripBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates with attachToRoot false so the returned view is the layout's root, then attaches
     * manually if asked; that keeps bind searching under the right view. attachToParent true
     * requires a non-null parent.
     */
    @NonNull
    public static ActivityPlanatripBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_planatrip, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up bottom first and plannerLocations last; a missing view stops the search there, so
     * only one absent id is ever reported per call.
     */
    @NonNull
    public static ActivityPlanatripBinding bind(@NonNull View rootView) {
        // On the first missing view, breaks out with its id still in "id".
        int id;
        missingId: {
            id = R.id.bottom;
            LinearLayout bottom = ViewBindings.findChildViewById(rootView, id);
            if (bottom == null) {
                break missingId;
            }

            id = R.id.bottomNavigation;
            BottomNavigationView bottomNavigation = ViewBindings.findChildViewById(rootView, id);
            if (bottomNavigation == null) {
                break missingId;
            }

            id = R.id.extraOptions;
            TravelOptionsView extraOptions = ViewBindings.findChildViewById(rootView, id);
            if (extraOptions == null) {
                break missingId;
            }

            id = R.id.notificationView;
            ComposeView notificationView = ViewBindings.findChildViewById(rootView, id);
            if (notificationView == null) {
                break missingId;
            }

            id = R.id.plan;
            Button plan = ViewBindings.findChildViewById(rootView, id);
            if (plan == null) {
                break missingId;
            }

            id = R.id.planHeader;
            PlanHeaderView planHeader = ViewBindings.findChildViewById(rootView, id);
            if (planHeader == null) {
                break missingId;
            }

            id = R.id.planner;
            RelativeLayout planner = ViewBindings.findChildViewById(rootView, id);
            if (planner == null) {
                break missingId;
            }

            id = R.id.plannerDate;
            TravelTimeView plannerDate = ViewBindings.findChildViewById(rootView, id);
            if (plannerDate == null) {
                break missingId;
            }

            id = R.id.plannerLocations;
            TravelLocationsView plannerLocations = ViewBindings.findChildViewById(rootView, id);
            if (plannerLocations == null) {
                break missingId;
            }

            // The RelativeLayout cast runs only after all nine lookups succeed, so a root of
            // another type throws ClassCastException rather than the missing-view exception.
            return new ActivityPlanatripBinding((RelativeLayout) rootView, bottom, bottomNavigation,
                    extraOptions, notificationView, plan, planHeader, planner, plannerDate,
                    plannerLocations);
        }
        // For example, if bottom through plan are found but planHeader is not, id is
        // R.id.planHeader here and the message ends with a name of the form package:id/planHeader.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
