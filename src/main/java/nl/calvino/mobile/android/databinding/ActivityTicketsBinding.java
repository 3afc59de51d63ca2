/*
 * Binds the activity_tickets layout, a RelativeLayout root, to seven typed child views including a
 * ViewPager and a PageIndicatorView. inflate passes the inflated root to bind, which resolves each
 * id in order and builds the binding through the private constructor only if every view exists;
 * the first absent id instead ends in a NullPointerException that names it.
 */
package nl.calvino.mobile.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import nl.calvino.mobile.android.R;
import nl.dortaren.travelplanner.customview.PageIndicatorView;
import nl.calvino.components.textview.TextViewExtended;

public final class ActivityTicketsBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Found among the root's descendants, so it is a different RelativeLayout from rootView
     * despite sharing the type.
     */
    @NonNull
    public final RelativeLayout close;

    @NonNull
    public final TextViewExtended closeText;

    @NonNull
    public final TextViewExtended description;

    @NonNull
    public final ComposeView notificationView;

    @NonNull
    public final PageIndicatorView pageIndicator;

    @NonNull
    public final TextViewExtended passenger;

    @NonNull
    public final ViewPager viewPager;

    /**
     * Private; bind is the only caller and has already rejected any null view.
     */
    private ActivityTicketsBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout close,
            @NonNull TextViewExtended closeText, @NonNull TextViewExtended description,
            @NonNull ComposeView notificationView, @NonNull PageIndicatorView pageIndicator,
            @NonNull TextViewExtended passenger, @NonNull ViewPager viewPager) {
        this.rootView = rootView;
        this.close = close;
        this.closeText = closeText;
        this.description = description;
        this.notificationView = notificationView;
        this.pageIndicator = pageIndicator;
        this.passenger = passenger;
        this.viewPager = viewPager;
    }

    /**
     * Returns the root given to bind as a RelativeLayout.
     */
    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityTicketsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The root is inflated without attaching so bind gets the layout's own root; when
     * attachToParent is true it is then added to parent, which must not be null.
     */
    @NonNull
    public static ActivityTicketsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_tickets, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Order is close, closeText, description, notificationView, pageIndicator, passenger,
     * viewPager; only the first absent one is reported.
     */
    @NonNull
    public static ActivityTicketsBinding bind(@NonNull View rootView) {
        // On the first missing view, breaks out with its id still in "id".
        int id;
        missingId: {
            id = R.id.close;
            RelativeLayout close = ViewBindings.findChildViewById(rootView, id);
            if (close == null) {
                break missingId;
            }

            id = R.id.closeText;
            TextViewExtended closeText = ViewBindings.findChildViewById(rootView, id);
            if (closeText == null) {
                break missingId;
            }

            id = R.id.description;
            TextViewExtended description = ViewBindings.findChildViewById(rootView, id);
            if (description == null) {
                break missingId;
            }

            id = R.id.notificationView;
            ComposeView notificationView = ViewBindings.findChildViewById(rootView, id);
            if (notificationView == null) {
                break missingId;
            }

            id = R.id.pageIndicator;
            PageIndicatorView pageIndicator = ViewBindings.findChildViewById(rootView, id);
            if (pageIndicator == null) {
                break missingId;
            }

            id = R.id.passenger;
            TextViewExtended passenger = ViewBindings.findChildViewById(rootView, id);
            if (passenger == null) {
                break missingId;
            }

            id = R.id.viewPager;
            ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
            if (viewPager == null) {
                break missingId;
            }

            // The RelativeLayout cast comes after all seven lookups, so a root of another type
            // throws ClassCastException only when every child was found.
            return new ActivityTicketsBinding((RelativeLayout) rootView, close, closeText,
                    description, notificationView, pageIndicator, passenger, viewPager);
        }
        // For example, if close is found but closeText is not, id still holds R.id.closeText and
        // the message reads Missing required view with ID: followed by a name of the form
        // package:id/closeText.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
