/*
 * Binds the views of the activity_mijnaccount layout to typed final fields for screen code to use.
 * Both inflate methods inflate that layout and pass its root to bind, which callers may also call
 * with a root they inflated themselves. bind looks up eleven ids among the root's descendants in a
 * fixed order. It returns a binding only when all of them are present, and otherwise throws with
 * the name of the first missing id. The root must be a RelativeLayout, and getRoot returns it as
 * given.
 */
package nl.dortaren.travelplanner.databinding;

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

import nl.dortaren.travelplanner.R;
import nl.dortaren.travelplanner.account.AccountInfoView;
import nl.calvino.components.textview.TextViewExtended;

/**
 * A binding does not change once built: all fields are final and set in the private constructor,
 * so it reflects one inflated view tree.
 */
public final class ActivityMijnaccountBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout accountButtonsFrame;

  @NonNull
  public final AccountInfoView accountInfoView;

  /**
   * Looked up under the id account_placeholder; the field uses the camel-case form of that name.
   */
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
   * Called only from bind once every lookup returned a view, so none of these parameters is null.
   */
  private ActivityMijnaccountBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout accountButtonsFrame, @NonNull AccountInfoView accountInfoView,
      @NonNull ImageView accountPlaceholder, @NonNull ComposeView deleteAccountView,
      @NonNull FrameLayout icon, @NonNull TextViewExtended initials, @NonNull Button logoutButton,
      @NonNull TextViewExtended name, @NonNull ComposeView notificationView,
      @NonNull ProgressBar progressBar, @NonNull Toolbar toolbar) {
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

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Behaves like the three-argument inflate with no parent and no attaching, so the returned root
   * carries no LayoutParams from its layout attributes.
   */
  @NonNull
  public static ActivityMijnaccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation always runs with attach false, and the parent serves only to build LayoutParams.
   * When attachToParent is true the root is added afterwards, which requires a non-null parent.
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
   * Example: accountButtonsFrame, accountInfoView and account_placeholder are found but
   * deleteAccountView is missing, so the exception names R.id.deleteAccountView and the seven
   * later lookups are skipped. If several views are absent, only the earliest in this order is
   * reported.
   */
  @NonNull
  public static ActivityMijnaccountBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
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

      // Casting rootView to RelativeLayout throws ClassCastException when the root is of another
      // type, even though all eleven children were found.
      return new ActivityMijnaccountBinding((RelativeLayout) rootView, accountButtonsFrame,
          accountInfoView, accountPlaceholder, deleteAccountView, icon, initials, logoutButton, name,
          notificationView, progressBar, toolbar);
    }
    // getResourceName gives the full package:type/entry name of the missing id, which the
    // exception below reports.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
