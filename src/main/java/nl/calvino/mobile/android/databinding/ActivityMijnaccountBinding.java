/*
 * Holds typed references to the eleven required child views of the activity_mijnaccount layout,
 * whose root is a RelativeLayout. Both inflate overloads inflate the layout and hand its root to
 * bind, and bind may also be called directly on a root inflated elsewhere. bind resolves every id,
 * stops with a NullPointerException at the first one absent, and otherwise builds the instance
 * through the private constructor. All fields are final and set once, so a binding reflects the
 * hierarchy as it was when bind ran.
 */
package nl.calvino.mobile.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.compose.ui.platform.ComposeView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import nl.calvino.mobile.android.R;
import nl.dortaren.travelplanner.account.AccountInfoView;
import nl.calvino.components.textview.TextViewExtended;

/**
 * getRoot is what the ViewBinding interface requires, letting code that knows only the interface
 * reach the root view.
 */
public final class ActivityMijnaccountBinding implements ViewBinding {
    /**
     * Kept private and exposed through getRoot; it is the view passed to bind, not a child found
     * by id.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final LinearLayout accountButtonsFrame;

    @NonNull
    public final AccountInfoView accountInfoView;

    @NonNull
    public final ImageView accountPlaceholder;

    @NonNull
    public final ComposeView deleteAccountView;

    @NonNull
    public final FrameLayout icon;

    @NonNull
    public final TextViewExtended initials;

    @NonNull
    public final Button logoutButton;

    @NonNull
    public final TextViewExtended name;

    @NonNull
    public final ComposeView notificationView;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final Toolbar toolbar;

    /**
     * Private, so every instance comes from bind, which has already checked each argument for
     * null.
     */
    private ActivityMijnaccountBinding(@NonNull RelativeLayout rootView,
            @NonNull LinearLayout accountButtonsFrame, @NonNull AccountInfoView accountInfoView,
            @NonNull ImageView accountPlaceholder, @NonNull ComposeView deleteAccountView,
            @NonNull FrameLayout icon, @NonNull TextViewExtended initials,
            @NonNull Button logoutButton, @NonNull TextViewExtended name,
            @NonNull ComposeView notificationView, @NonNull ProgressBar progressBar,
            @NonNull Toolbar toolbar) {
        this.rootView = rootView;
        this.accountButtonsFrame = accountButtonsFrame;
        this.accountInfoView = accountInfoView;
        this.accountPlaceholder = accountPlaceholder;
        this.deleteAccountView = deleteAccountView;
        this.icon = icon;
        this.initials = initials;
        this.logoutButton = logoutButton;
        this.name = name;
        this.notificationView = notificationView;
        this.progressBar = progressBar;
        this.toolbar = toolbar;
    }

    /**
     * Returns the root narrowed to RelativeLayout, so callers need no cast.
     */
    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Passes a null parent and false, so the root gets no layout params from a container and is
     * attached nowhere.
     */
    @NonNull
    public static ActivityMijnaccountBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Always inflates with attachToRoot false and adds the view afterwards, because inflating
     * attached would return the parent instead of the layout's root and bind would then search the
     * wrong view. When attachToParent is true, parent must be non-null since addView is called on
     * it.
     */
    @NonNull
    public static ActivityMijnaccountBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_mijnaccount, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Checks the ids in the order written, so only the first absent view is reported and the ones
     * after it are never looked up. findChildViewById searches the descendants of rootView, not
     * rootView itself.
     */
    @NonNull
    public static ActivityMijnaccountBinding bind(@NonNull View rootView) {
        // On the first missing view, breaks out with its id still in "id".
        int id;
        missingId: {
            id = R.id.accountButtonsFrame;
            LinearLayout accountButtonsFrame = ViewBindings.findChildViewById(rootView, id);
            if (accountButtonsFrame == null) {
                break missingId;
            }

            id = R.id.accountInfoView;
            AccountInfoView accountInfoView = ViewBindings.findChildViewById(rootView, id);
            if (accountInfoView == null) {
                break missingId;
            }

            id = R.id.account_placeholder;
            ImageView accountPlaceholder = ViewBindings.findChildViewById(rootView, id);
            if (accountPlaceholder == null) {
                break missingId;
            }

            id = R.id.deleteAccountView;
            ComposeView deleteAccountView = ViewBindings.findChildViewById(rootView, id);
            if (deleteAccountView == null) {
                break missingId;
            }

            id = R.id.icon;
            FrameLayout icon = ViewBindings.findChildViewById(rootView, id);
            if (icon == null) {
                break missingId;
            }

            id = R.id.initials;
            TextViewExtended initials = ViewBindings.findChildViewById(rootView, id);
            if (initials == null) {
                break missingId;
            }

            id = R.id.logoutButton;
            Button logoutButton = ViewBindings.findChildViewById(rootView, id);
            if (logoutButton == null) {
                break missingId;
            }

            id = R.id.name;
            TextViewExtended name = ViewBindings.findChildViewById(rootView, id);
            if (name == null) {
                break missingId;
            }

            id = R.id.notificationView;
            ComposeView notificationView = ViewBindings.findChildViewById(rootView, id);
            if (notificationView == null) {
                break missingId;
            }

            id = R.id.progressBar;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            id = R.id.toolbar;
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            // Reached only when all eleven lookups returned non-null; the RelativeLayout cast
            // comes last, so a root of another type throws ClassCastException only once every
            // child has been found.
            return new ActivityMijnaccountBinding((RelativeLayout) rootView, accountButtonsFrame,
                    accountInfoView, accountPlaceholder, deleteAccountView, icon, initials,
                    logoutButton, name, notificationView, progressBar, toolbar);
        }
        // Turns the int id into its full resource name. For example, if accountButtonsFrame is
        // found but accountInfoView is not, id still holds R.id.accountInfoView and the message
        // ends with a name of the form package:id/accountInfoView.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
