/*
 * Turns the view_menu_circleitem layout into typed references: a RelativeLayout root with a
 * RelativeLayout cicle, an ImageView icon and a TextViewExtended text. inflate creates the views
 * and ends in bind. bind resolves all three children in order before the private constructor runs,
 * so a binding never lacks one. When a child is missing, bind throws with its resource name.
 */
package nl.calvino.mobile.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import nl.calvino.mobile.android.R;
import nl.calvino.components.textview.TextViewExtended;

public final class ViewMenuCircleitemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout cicle;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextViewExtended text;

  /**
   * Private; only bind supplies the three resolved children.
   */
  private ViewMenuCircleitemBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout cicle, @NonNull ImageView icon, @NonNull TextViewExtended text) {
    this.rootView = rootView;
    this.cicle = cicle;
    this.icon = icon;
    this.text = text;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewMenuCircleitemBinding inflate(@NonNull LayoutInflater inflater) {
    // The result has no parent, so it gets no parent-derived layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewMenuCircleitemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Keeping attachToRoot false returns the inflated root; attaching follows only on request, and
    // then parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.view_menu_circleitem, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewMenuCircleitemBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out with its id.
    int id;
    // Order is cicle, icon, text. With icon and text both missing, cicle succeeds, the break comes
    // at icon, and the message names icon.
    missingId: {
      id = R.id.cicle;
      RelativeLayout cicle = ViewBindings.findChildViewById(rootView, id);
      if (cicle == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.text;
      TextViewExtended text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a RelativeLayout, even after all three
      // children were found.
      return new ViewMenuCircleitemBinding((RelativeLayout) rootView, cicle, icon, text);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
