/*
 * Binds the views of the activity_compose layout to final fields: a RelativeLayout root with
 * bottom-sheet, main and notification ComposeViews and a fragment container. inflate creates the
 * layout and delegates to bind, which checks the four children by id in order before building the
 * instance.
 */
package nl.dortaren.travelplanner.databinding;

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

import nl.dortaren.travelplanner.R;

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

  /**
   * Refers to the same object as rootView; it is public, while rootView is reachable only through
   * getRoot.
   */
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
    // attachToRoot is false so that inflate returns this layout's root, which bind needs; parent
    // must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_compose, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityComposeBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this block leaves id at the first child that was not found, which the code
    // after the block reports by name.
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

      // The root is taken by casting rather than by lookup because ViewBindings.findChildViewById
      // searches only the children of rootView, never rootView itself; a root that is not a
      // RelativeLayout throws ClassCastException here.
      RelativeLayout root = (RelativeLayout) rootView;

      return new ActivityComposeBinding((RelativeLayout) rootView, bottomSheetView, composeView,
          fragmentContainer, notificationView, root);
    }
    // getResourceName expands the int into a package:type/entry name, which the
    // NullPointerException carries.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
