/*
 * Binds the views of the activity_compose_with_bottom_navigation layout to final fields: a bottom
 * LinearLayout, a BottomNavigationView, three ComposeViews, a fragment container, and the
 * RelativeLayout root under two names. inflate creates the layout and passes its root to bind.
 * bind looks up the six children by id in a fixed order, casts the root, and only then constructs
 * the binding; a missing child ends in a NullPointerException naming its id.
 */
package nl.dortaren.travelplanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import nl.dortaren.travelplanner.R;
import nl.dortaren.travelplanner.bottommenu.BottomNavigationView;

public final class ActivityComposeWithBottomNavigationBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout bottom;

  @NonNull
  public final BottomNavigationView bottomNavigation;

  @NonNull
  public final ComposeView bottomSheetView;

  @NonNull
  public final ComposeView composeView;

  @NonNull
  public final FrameLayout fragmentContainer;

  @NonNull
  public final ComposeView notificationView;

  /**
   * The same object as rootView, exposed as a public field.
   */
  @NonNull
  public final RelativeLayout root;

  private ActivityComposeWithBottomNavigationBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout bottom, @NonNull BottomNavigationView bottomNavigation,
      @NonNull ComposeView bottomSheetView, @NonNull ComposeView composeView,
      @NonNull FrameLayout fragmentContainer, @NonNull ComposeView notificationView,
      @NonNull RelativeLayout root) {
    this.rootView = rootView;
    this.bottom = bottom;
    this.bottomNavigation = bottomNavigation;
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
  public static ActivityComposeWithBottomNavigationBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so no layout params come from a container and the root is
    // not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityComposeWithBottomNavigationBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the inflated root itself, which bind expects;
    // attaching follows only on request, and then parent must be non-null.
    View root = inflater.inflate(R.layout.activity_compose_with_bottom_navigation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityComposeWithBottomNavigationBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, so a break here leaves id naming the view that
    // was missing; if bottom and bottomNavigation resolve but bottomSheetView does not, the error
    // names bottomSheetView.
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

      // ViewBindings.findChildViewById searches the children only, so the root comes from a cast;
      // a root that is not a RelativeLayout throws ClassCastException.
      RelativeLayout root = (RelativeLayout) rootView;

      return new ActivityComposeWithBottomNavigationBinding((RelativeLayout) rootView, bottom,
          bottomNavigation, bottomSheetView, composeView, fragmentContainer, notificationView, root);
    }
    // Reached only through a break; getResourceName gives the package:type/entry name used in the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
