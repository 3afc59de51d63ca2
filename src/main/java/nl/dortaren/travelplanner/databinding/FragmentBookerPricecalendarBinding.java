/*
 * Binds the price-calendar layout by turning the layout resource into views and keeping direct
 * references to four required children next to the root. The inflate overloads build the view tree
 * and pass its root to bind. bind looks up each child by ID and builds the binding only when all
 * four are found; otherwise it throws a NullPointerException naming the first missing ID. Callers
 * read the children through the public fields and the root through getRoot.
 */
package nl.dortaren.travelplanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import nl.dortaren.travelplanner.R;

/**
 * Connects views as defined in R.layout.fragment_booker_pricecalendar.
 */
public final class FragmentBookerPricecalendarBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final LinearLayout bookerErrorView;

    @NonNull
    public final ViewPager calendarViewPager;

    @NonNull
    public final TextView errorTryAgain;

    @NonNull
    public final ViewPager monthViewPager;

    /**
     * Private, so instances come only from bind, and only after every lookup has succeeded.
     */
    private FragmentBookerPricecalendarBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull LinearLayout bookerErrorView,
            @NonNull ViewPager calendarViewPager,
            @NonNull TextView errorTryAgain,
            @NonNull ViewPager monthViewPager
    ) {
        this.rootView = rootView;
        this.bookerErrorView = bookerErrorView;
        this.calendarViewPager = calendarViewPager;
        this.errorTryAgain = errorTryAgain;
        this.monthViewPager = monthViewPager;
    }

    @NonNull
    public static FragmentBookerPricecalendarBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static FragmentBookerPricecalendarBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The view is inflated with attachToRoot false even when a parent is given, so the parent
        // only supplies layout parameters. Attaching is done separately below, and passing
        // attachToParent true with a null parent fails at addView.
        View root = layoutInflater.inflate(R.layout.fragment_booker_pricecalendar, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }

        return bind(root);
    }

    @NonNull
    public static FragmentBookerPricecalendarBinding bind(@NonNull View rootView) {
        int id;
        // Each step stores its ID in id before the lookup, so breaking out of this labelled block
        // leaves id holding the view that was not found. If both view pagers are missing, the
        // break happens at calendarViewPager and that ID is the one reported.
        missingId:
        {
            id = R.id.bookerErrorView;
            LinearLayout bookerErrorView = ViewBindings.findChildViewById(rootView, id);
            if (bookerErrorView == null) {
                break missingId;
            }

            id = R.id.calendarViewPager;
            ViewPager calendarViewPager = ViewBindings.findChildViewById(rootView, id);
            if (calendarViewPager == null) {
                break missingId;
            }

            id = R.id.errorTryAgain;
            TextView errorTryAgain = ViewBindings.findChildViewById(rootView, id);
            if (errorTryAgain == null) {
                break missingId;
            }

            id = R.id.monthViewPager;
            ViewPager monthViewPager = ViewBindings.findChildViewById(rootView, id);
            if (monthViewPager == null) {
                break missingId;
            }

            // Throws ClassCastException if the root view is not a ConstraintLayout.
            return new FragmentBookerPricecalendarBinding((ConstraintLayout) rootView, bookerErrorView, calendarViewPager, errorTryAgain, monthViewPager);
        }
        // getResourceName turns the numeric ID into a readable name of the form package:id/entry
        // for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

}
