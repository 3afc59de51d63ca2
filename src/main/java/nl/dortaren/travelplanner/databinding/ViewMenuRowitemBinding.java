/*
 * Binds the view_menu_rowitem layout to typed final fields: a RelativeLayout root with an
 * ArrowView, an ImageView icon, a FrameLayout iconLayout and a TextViewExtended text. inflate
 * creates the view tree and passes it to bind. bind checks the four ids in a fixed order and
 * builds the binding only when every one resolves, otherwise it throws with the first missing id.
 * The constructor is private, so bind alone creates instances.
 */
package nl.dortaren.travelplanner.databinding;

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

import nl.dortaren.travelplanner.R;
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
    // Returns a detached row, so the caller must add getRoot() to a container for it to show.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewMenuRowitemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_menu_rowitem, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewMenuRowitemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Checked in the order arrow, icon, iconLayout, text. If icon and text are both missing, id is
    // R.id.icon when the block is left, so the error names icon.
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

      return new ViewMenuRowitemBinding((RelativeLayout) rootView, arrow, icon, iconLayout, text);
    }
    // Only reached through a break, so id here is always the one whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
