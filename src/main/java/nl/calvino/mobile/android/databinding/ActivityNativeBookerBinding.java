/*
 * Binds the activity_native_booker layout, whose root is a ConstraintLayout, to five typed view
 * fields. inflate forwards the inflated root to bind, which resolves each child by id in turn; the
 * first one absent ends the search with a NullPointerException naming it, and otherwise the
 * private constructor sets every field once with a non-null view.
 */
package nl.calvino.mobile.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import nl.calvino.mobile.android.R;
import nl.dortaren.travelplanner.customview.AnimLoaderView;
import nl.calvino.components.booker.MessageView;
import nl.calvino.components.booker.header.Header;

public final class ActivityNativeBookerBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final FrameLayout fragmentContainer;

    @NonNull
    public final AnimLoaderView loader;

    @NonNull
    public final MessageView messageView;

    @NonNull
    public final ComposeView notificationView;

    @NonNull
    public final Header travelOfferHeader;

    /**
     * Only bind calls this, after confirming each view is present.
     */
    private ActivityNativeBookerBinding(@NonNull ConstraintLayout rootView,
            @NonNull FrameLayout fragmentContainer, @NonNull AnimLoaderView loader,
            @NonNull MessageView messageView, @NonNull ComposeView notificationView,
            @NonNull Header travelOfferHeader) {
        this.rootView = rootView;
        this.fragmentContainer = fragmentContainer;
        this.loader = loader;
        this.messageView = messageView;
        this.notificationView = notificationView;
        this.travelOfferHeader = travelOfferHeader;
    }

    /**
     * Returns the ConstraintLayout given to bind, so callers reach the root without casting.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityNativeBookerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The parent, when given, only shapes the root's layout params during inflation; attaching is
     * a separate step so bind always sees the layout's own root. A null parent with attachToParent
     * true fails at addView.
     */
    @NonNull
    public static ActivityNativeBookerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_native_booker, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Lookup order is fragment_container, loader, messageView, notificationView,
     * travelOfferHeader; rootView must be a ConstraintLayout for the cast that follows the last
     * lookup.
     */
    @NonNull
    public static ActivityNativeBookerBinding bind(@NonNull View rootView) {
        // On the first missing view, breaks out with its id still in "id".
        int id;
        missingId: {
            id = R.id.fragment_container;
            FrameLayout fragmentContainer = ViewBindings.findChildViewById(rootView, id);
            if (fragmentContainer == null) {
                break missingId;
            }

            id = R.id.loader;
            AnimLoaderView loader = ViewBindings.findChildViewById(rootView, id);
            if (loader == null) {
                break missingId;
            }

            id = R.id.messageView;
            MessageView messageView = ViewBindings.findChildViewById(rootView, id);
            if (messageView == null) {
                break missingId;
            }

            id = R.id.notificationView;
            ComposeView notificationView = ViewBindings.findChildViewById(rootView, id);
            if (notificationView == null) {
                break missingId;
            }

            id = R.id.travelOfferHeader;
            Header travelOfferHeader = ViewBindings.findChildViewById(rootView, id);
            if (travelOfferHeader == null) {
                break missingId;
            }

            return new ActivityNativeBookerBinding((ConstraintLayout) rootView, fragmentContainer,
                    loader, messageView, notificationView, travelOfferHeader);
        }
        // For example, with every view but travelOfferHeader present, id still holds
        // R.id.travelOfferHeader here and the exception message ends with a resource name of the
        // form package:id/travelOfferHeader.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
