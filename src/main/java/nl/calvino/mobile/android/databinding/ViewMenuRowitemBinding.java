/*
 * Gives typed access to one menu row layout: a RelativeLayout root holding an ArrowView, an
 * ImageView icon inside an iconLayout FrameLayout, and a TextViewExtended text. inflate builds the
 * tree and delegates to bind. bind looks up the four children in a fixed order and constructs the
 * binding only when all are present. Otherwise it throws, naming the first missing id. Each row
 * inflated this way is a separate instance with its own root.
 */
package nl.calvino.mobile.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import nl.calvino.mobile.android.R;
import nl.dortaren.travelplanner.customview.ArrowView;
import nl.calvino.components.textview.TextViewExtended;

public final class ViewMenuRowitemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ArrowView arrow;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final FrameLayout iconLayout;

  @NonNull
  public final TextViewExtended text;

  /**
   * Private, so instances come only from bind with every child already resolved.
   */
  private ViewMenuRowitemBinding(@NonNull RelativeLayout rootView, @NonNull ArrowView arrow,
      @NonNull ImageView icon, @NonNull FrameLayout iconLayout, @NonNull TextViewExtended text) {
    this.rootView = rootView;
    this.arrow = arrow;
    this.icon = icon;
    this.iconLayout = iconLayout;
    this.text = text;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewMenuRowitemBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root is returned detached and lacks parent-generated layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewMenuRowitemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the root itself is returned; parent contributes layout params and,
    // when attachToParent is true, must be non-null for addView.
    View root = inflater.inflate(R.layout.view_menu_rowitem, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewMenuRowitemBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out with its id.
    int id;
    // Lookups run arrow, icon, iconLayout, text. If iconLayout and text are both missing, the
    // first two succeed, the break comes at iconLayout, and iconLayout is reported.
    missingId: {
      id = R.id.arrow;
      ArrowView arrow = ViewBindings.findChildViewById(rootView, id);
      if (arrow == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.iconLayout;
      FrameLayout iconLayout = ViewBindings.findChildViewById(rootView, id);
      if (iconLayout == null) {
        break missingId;
      }

      id = R.id.text;
      TextViewExtended text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      // Requires a RelativeLayout root; any other type throws ClassCastException here.
      return new ViewMenuRowitemBinding((RelativeLayout) rootView, arrow, icon, iconLayout, text);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
