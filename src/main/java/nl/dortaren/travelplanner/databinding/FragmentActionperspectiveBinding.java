/*
 * Binds the fragment_actionperspective layout under a ConstraintLayout root that mixes platform,
 * AndroidX and project views, including a ComposeView. inflate creates the layout and passes its
 * root to bind. bind resolves the seven children by id in declaration order and builds the binding
 * only when each is found. Otherwise it throws a NullPointerException naming the first missing id.
 */
package nl.dortaren.travelplanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import nl.dortaren.travelplanner.R;
import nl.dortaren.travelplanner.bottommenu.BottomNavigationView;
import nl.dortaren.travelplanner.customview.AnimLoaderView;

public final class FragmentActionperspectiveBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout bottom;

  @NonNull
  public final BottomNavigationView bottomNavigation;

  /**
   * ComposeView places Compose UI inside this view hierarchy; it shows nothing until content is
   * set on it, which the binding does not do.
   */
  @NonNull
  public final ComposeView bottomSheetView;

  @NonNull
  public final AnimLoaderView loader;

  /**
   * messagesScrollView and messagesView are separate lookups; nothing in bind checks that one sits
   * inside the other.
   */
  @NonNull
  public final ScrollView messagesScrollView;

  @NonNull
  public final LinearLayout messagesView;

  /**
   * This is the AndroidX appcompat Toolbar, not the platform android.widget.Toolbar, so the view
   * in the layout must be of the appcompat class.
   */
  @NonNull
  public final Toolbar toolbar;

  private FragmentActionperspectiveBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout bottom, @NonNull BottomNavigationView bottomNavigation,
      @NonNull ComposeView bottomSheetView, @NonNull AnimLoaderView loader,
      @NonNull ScrollView messagesScrollView, @NonNull LinearLayout messagesView,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.bottom = bottom;
    this.bottomNavigation = bottomNavigation;
    this.bottomSheetView = bottomSheetView;
    this.loader = loader;
    this.messagesScrollView = messagesScrollView;
    this.messagesView = messagesView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentActionperspectiveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent only supplies layout params to the inflater; the root is added to parent explicitly
   * when attachToParent is true, which then requires a non-null parent.
   */
  @NonNull
  public static FragmentActionperspectiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_actionperspective, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentActionperspectiveBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    // Lookups follow the order of the fields, so with both loader and toolbar missing the
    // exception names loader.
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

      id = R.id.loader;
      AnimLoaderView loader = ViewBindings.findChildViewById(rootView, id);
      if (loader == null) {
        break missingId;
      }

      id = R.id.messagesScrollView;
      ScrollView messagesScrollView = ViewBindings.findChildViewById(rootView, id);
      if (messagesScrollView == null) {
        break missingId;
      }

      id = R.id.messagesView;
      LinearLayout messagesView = ViewBindings.findChildViewById(rootView, id);
      if (messagesView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The ConstraintLayout cast runs last, after all seven children are found.
      return new FragmentActionperspectiveBinding((ConstraintLayout) rootView, bottom,
          bottomNavigation, bottomSheetView, loader, messagesScrollView, messagesView, toolbar);
    }
    // Reached only through a break, with id still set to the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
