/*
 * Binds R.layout.no_webview_help_and_feedback to a ConstraintLayout root plus four typed views:
 * two layouts, a toolbar and an error text. inflate creates the tree and passes its root to bind.
 * bind resolves each id below that root and returns a binding only when all four are present;
 * otherwise it throws a NullPointerException naming the missing id. The binding keeps no state
 * other than these final references.
 */
package nl.dortaren.travelplanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import nl.dortaren.travelplanner.R;
import nl.dortaren.travelplanner.bottommenu.BottomNavigationView;
import nl.calvino.components.textview.TextViewExtended;

public final class NoWebviewHelpAndFeedbackBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout bottom;

  @NonNull
  public final BottomNavigationView bottomNavigation;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextViewExtended txtBrowserError;

  private NoWebviewHelpAndFeedbackBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout bottom, @NonNull BottomNavigationView bottomNavigation,
      @NonNull Toolbar toolbar, @NonNull TextViewExtended txtBrowserError) {
    this.rootView = rootView;
    this.bottom = bottom;
    this.bottomNavigation = bottomNavigation;
    this.toolbar = toolbar;
    this.txtBrowserError = txtBrowserError;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NoWebviewHelpAndFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no container layout parameters and is left detached
    // for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NoWebviewHelpAndFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps root as the return value. The addView below attaches
    // it when asked, and that needs parent to be non-null.
    View root = inflater.inflate(R.layout.no_webview_help_and_feedback, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NoWebviewHelpAndFeedbackBinding bind(@NonNull View rootView) {
    // Each lookup sets id first so that a missing view can be named in the exception.
    int id;
    // A break out of this block skips the return and lands on the throw, with id still set to the
    // view that was not found.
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

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.txtBrowserError;
      TextViewExtended txtBrowserError = ViewBindings.findChildViewById(rootView, id);
      if (txtBrowserError == null) {
        break missingId;
      }

      // Any root that is not a ConstraintLayout makes this cast throw ClassCastException.
      return new NoWebviewHelpAndFeedbackBinding((ConstraintLayout) rootView, bottom,
          bottomNavigation, toolbar, txtBrowserError);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
