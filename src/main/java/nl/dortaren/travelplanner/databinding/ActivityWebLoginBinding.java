/*
 * Binds the web-login screen: inflate creates the tree from R.layout.activity_web_login and bind
 * pulls three child views from under its ConstraintLayout root. A binding is built only when every
 * lookup succeeds; otherwise bind throws a NullPointerException naming the first id it could not
 * resolve.
 */
package nl.dortaren.travelplanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import nl.dortaren.travelplanner.R;

public final class ActivityWebLoginBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ProgressBar loading;

  @NonNull
  public final ComposeView notificationView;

  @NonNull
  public final Toolbar toolbar;

  private ActivityWebLoginBinding(@NonNull ConstraintLayout rootView,
      @NonNull ProgressBar loading, @NonNull ComposeView notificationView,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.loading = loading;
    this.notificationView = notificationView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWebLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // The layout is inflated with no parent and left detached, so the root's layout_ attributes
    // are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWebLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies LayoutParams to the inflater; attaching happens through addView, which
    // needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_web_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWebLoginBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups go loading, notificationView, toolbar: with the first two present but toolbar
    // absent, id ends on R.id.toolbar and the message names ":id/toolbar".
    missingId: {
      id = R.id.loading;
      ProgressBar loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.notificationView;
      ComposeView notificationView = ViewBindings.findChildViewById(rootView, id);
      if (notificationView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout.
      return new ActivityWebLoginBinding((ConstraintLayout) rootView, loading, notificationView,
          toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
