/*
 * Binds the activity_compose_with_bottom_navigation layout. It holds the same Compose hosts and
 * fragment container as the plain compose screen, plus a bottom LinearLayout and a
 * BottomNavigationView. The inflate overloads create the tree and pass it to bind. bind resolves
 * six children by id, in field order, before the constructor runs. The root RelativeLayout is
 * reachable both through getRoot and through the root field, which hold one object. If any lookup
 * fails, bind throws with the resource name of the first missing id instead of returning a
 * binding.
 */
package nl.calvino.mobile.android.databinding;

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

import nl.calvino.mobile.android.R;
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
    // Delegates with no parent and no attaching, so the caller decides later where the returned
    // root goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityComposeWithBottomNavigationBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params. Passing false avoids adding the view here, and
    // the conditional below adds it once when requested. A caller asking to attach must pass a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_compose_with_bottom_navigation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityComposeWithBottomNavigationBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id first, so a break carries the failing id out of the block. With six
    // required children, the message names the earliest one absent in this order. For example, if
    // bottom is present but bottomNavigation is not, the bottomNavigation id is reported and the
    // remaining four are never looked up.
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

      // Taken directly from rootView instead of being searched for, so it never sends control to
      // the missing-id path. The cast throws ClassCastException if the root is not a
      // RelativeLayout.
      RelativeLayout root = (RelativeLayout) rootView;

      return new ActivityComposeWithBottomNavigationBinding((RelativeLayout) rootView, bottom,
          bottomNavigation, bottomSheetView, composeView, fragmentContainer, notificationView, root);
    }
    // Uses the id left from the failed step to get a readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
