/*
 * Gives typed access to the ConstraintLayout root of R.layout.no_webview and to five views inside
 * it. Both inflate overloads create the tree and pass its root to bind. bind looks up each view by
 * id and either returns a binding holding all of them or throws a NullPointerException that names
 * the first missing id. Every reference is final and set once by the private constructor, so a
 * binding never changes which views it points to.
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
import nl.calvino.components.buttons.ButtonExtended;
import nl.calvino.components.textview.TextViewExtended;

public final class NoWebviewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout bottom;

  @NonNull
  public final BottomNavigationView bottomNavigation;

  @NonNull
  public final ButtonExtended btnOpenBrowserIntent;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextViewExtended txtBrowserError;

  private NoWebviewBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout bottom,
      @NonNull BottomNavigationView bottomNavigation,
      @NonNull ButtonExtended btnOpenBrowserIntent, @NonNull Toolbar toolbar,
      @NonNull TextViewExtended txtBrowserError) {
    this.rootView = rootView;
    this.bottom = bottom;
    this.bottomNavigation = bottomNavigation;
    this.btnOpenBrowserIntent = btnOpenBrowserIntent;
    this.toolbar = toolbar;
    this.txtBrowserError = txtBrowserError;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NoWebviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NoWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the call returns the inflated root itself. A non-null parent
    // only lends its layout parameters, and a true attachToParent with a null parent fails at
    // parent.addView.
    View root = inflater.inflate(R.layout.no_webview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NoWebviewBinding bind(@NonNull View rootView) {
    // Each lookup sets id first so that a missing view can be named in the exception.
    int id;
    // Lookups run in this order and stop at the first null, so when several views are absent only
    // the earliest one is named.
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

      id = R.id.btnOpenBrowserIntent;
      ButtonExtended btnOpenBrowserIntent = ViewBindings.findChildViewById(rootView, id);
      if (btnOpenBrowserIntent == null) {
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

      // The root must be a ConstraintLayout; otherwise this cast throws ClassCastException after
      // all five lookups have succeeded.
      return new NoWebviewBinding((ConstraintLayout) rootView, bottom, bottomNavigation,
          btnOpenBrowserIntent, toolbar, txtBrowserError);
    }
    // This line is only reached through a break, so id holds the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
