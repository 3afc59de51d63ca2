/*
 * Binds the view_menu_account_loggedin layout to typed final fields: a RelativeLayout root with an
 * ArrowView, email and hello TextViews, a FrameLayout icon and a TextViewExtended for initials.
 * inflate builds the views and passes the root to bind. bind looks up five children by id and
 * reuses the root itself as detailButton. All fields are set once by the private constructor, so
 * bind is the sole way to obtain an instance.
 */
package nl.dortaren.travelplanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import nl.dortaren.travelplanner.R;
import nl.dortaren.travelplanner.customview.ArrowView;
import nl.calvino.components.textview.TextViewExtended;

public final class ViewMenuAccountLoggedinBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ArrowView arrow;

  /**
   * Always the same object as the root returned by getRoot(), not a separate child.
   */
  @NonNull
  public final RelativeLayout detailButton;

  @NonNull
  public final TextView email;

  @NonNull
  public final TextView helloText;

  @NonNull
  public final FrameLayout icon;

  @NonNull
  public final TextViewExtended initials;

  private ViewMenuAccountLoggedinBinding(@NonNull RelativeLayout rootView,
      @NonNull ArrowView arrow, @NonNull RelativeLayout detailButton, @NonNull TextView email,
      @NonNull TextView helloText, @NonNull FrameLayout icon, @NonNull TextViewExtended initials) {
    this.rootView = rootView;
    this.arrow = arrow;
    this.detailButton = detailButton;
    this.email = email;
    this.helloText = helloText;
    this.icon = icon;
    this.initials = initials;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewMenuAccountLoggedinBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewMenuAccountLoggedinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_menu_account_loggedin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // The root returned by the inflater is what bind receives, so detailButton ends up as the
    // inflated RelativeLayout even when it was added to parent.
    return bind(root);
  }

  @NonNull
  public static ViewMenuAccountLoggedinBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.arrow;
      ArrowView arrow = ViewBindings.findChildViewById(rootView, id);
      if (arrow == null) {
        break missingId;
      }

      // detailButton is taken from the root by cast instead of an id lookup, so this step never
      // leaves the block. A root that is not a RelativeLayout throws ClassCastException here.
      RelativeLayout detailButton = (RelativeLayout) rootView;

      id = R.id.email;
      TextView email = ViewBindings.findChildViewById(rootView, id);
      if (email == null) {
        break missingId;
      }

      id = R.id.helloText;
      TextView helloText = ViewBindings.findChildViewById(rootView, id);
      if (helloText == null) {
        break missingId;
      }

      id = R.id.icon;
      FrameLayout icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      // initials is the last lookup. With only it missing, the earlier steps succeed and the
      // message names initials.
      id = R.id.initials;
      TextViewExtended initials = ViewBindings.findChildViewById(rootView, id);
      if (initials == null) {
        break missingId;
      }

      return new ViewMenuAccountLoggedinBinding((RelativeLayout) rootView, arrow, detailButton,
          email, helloText, icon, initials);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
