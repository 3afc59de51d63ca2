/*
 * Binds the view_menu_circleitem layout to typed final fields: a RelativeLayout root holding a
 * nested RelativeLayout cicle, an ImageView icon and a TextViewExtended text. Both inflate
 * overloads build the views and call bind. bind resolves the three children by id in order and
 * either returns the binding or throws naming the first one absent.
 */
package nl.dortaren.travelplanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import nl.dortaren.travelplanner.R;
import nl.calvino.components.textview.TextViewExtended;

public final class ViewMenuCircleitemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * A separate nested RelativeLayout found by id, distinct from the root returned by getRoot().
   */
  @NonNull
  public final RelativeLayout cicle;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextViewExtended text;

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
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewMenuCircleitemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by addView rather than the inflater, so the inflater returns the layout's
    // own root. parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.view_menu_circleitem, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewMenuCircleitemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.cicle;
      // A view with this id that is not a RelativeLayout fails here with ClassCastException, since
      // the generic result is cast on assignment.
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

      return new ViewMenuCircleitemBinding((RelativeLayout) rootView, cicle, icon, text);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
