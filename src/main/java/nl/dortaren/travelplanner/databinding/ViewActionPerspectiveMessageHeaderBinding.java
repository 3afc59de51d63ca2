/*
 * Wraps the view_action_perspective_message_header layout, whose binding holds only its
 * LinearLayout root and no child views. inflate builds the layout, adds it to a parent when asked,
 * and passes the root to bind, which checks it for null and casts it.
 */
package nl.dortaren.travelplanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import nl.dortaren.travelplanner.R;

public final class ViewActionPerspectiveMessageHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ViewActionPerspectiveMessageHeaderBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewActionPerspectiveMessageHeaderBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewActionPerspectiveMessageHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_action_perspective_message_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewActionPerspectiveMessageHeaderBinding bind(@NonNull View rootView) {
    // With no child lookups, this null check is the only validation; a non-null view that is not a
    // LinearLayout fails at the cast with ClassCastException instead.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ViewActionPerspectiveMessageHeaderBinding((LinearLayout) rootView);
  }
}
