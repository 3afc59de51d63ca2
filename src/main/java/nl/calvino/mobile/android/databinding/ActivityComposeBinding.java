/*
 * Binds the activity_compose layout, a RelativeLayout holding two ComposeView hosts for a bottom
 * sheet and main content, a fragment container and a notification host. inflate builds the tree
 * and forwards it to bind. bind finds each child by id and throws if one is absent. The root is
 * exposed both through getRoot and through the public root field, which refer to the same object.
 */
package nl.calvino.mobile.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import nl.calvino.mobile.android.R;

public final class ActivityComposeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ComposeView bottomSheetView;

  @NonNull
  public final ComposeView composeView;

  @NonNull
  public final FrameLayout fragmentContainer;

  @NonNull
  public final ComposeView notificationView;

  @NonNull
  public final RelativeLayout root;

  private ActivityComposeBinding(@NonNull RelativeLayout rootView,
      @NonNull ComposeView bottomSheetView, @NonNull ComposeView composeView,
      @NonNull FrameLayout fragmentContainer, @NonNull ComposeView notificationView,
      @NonNull RelativeLayout root) {
    this.rootView = rootView;
    this.bottomSheetView = bottomSheetView;
    this.composeView = composeView;
    this.fragmentContainer = fragmentContainer;
    this.notificationView = notificationView;
    this.root = root;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityComposeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityComposeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attaching happens in the next step so that it
    // occurs once, and only when attachToParent is true; that case needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_compose, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityComposeBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before every lookup, so after a break it names the first missing child,
    // checked in the order bottomSheetView, composeView, fragment_container, notificationView.
    missingId: {
      id = R.id.bottomSheetView;
      ComposeView bottomSheetView = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetView == null) {
        break missingId;
      }

      id = R.id.composeView;
      ComposeView composeView = ViewBindings.findChildViewById(rootView, id);
      if (composeView == null) {
        break missingId;
      }

      id = R.id.fragment_container;
      FrameLayout fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = R.id.notificationView;
      ComposeView notificationView = ViewBindings.findChildViewById(rootView, id);
      if (notificationView == null) {
        break missingId;
      }

      // No lookup is needed for root: the root view itself fills that field, so this step can
      // never take the missing-id path. It does throw ClassCastException if the root is not a
      // RelativeLayout.
      RelativeLayout root = (RelativeLayout) rootView;

      return new ActivityComposeBinding((RelativeLayout) rootView, bottomSheetView, composeView,
          fragmentContainer, notificationView, root);
    }
    // Builds the error text from the resource name of the id left by the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
