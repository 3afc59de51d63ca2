/*
 * Holds typed references to the view_action_perspective_message_header layout, which binds a
 * LinearLayout root and one TextViewExtended header. The one-argument inflate delegates with no
 * parent and no attaching; the three-argument form inflates detached, adds the root to the parent
 * if asked, and binds it. bind succeeds only when the header view is found beneath the root.
 */
package nl.calvino.mobile.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import nl.calvino.mobile.android.R;
import nl.calvino.components.textview.TextViewExtended;

public final class ViewActionPerspectiveMessageHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextViewExtended actionPerspectiveHeader;

  private ViewActionPerspectiveMessageHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull TextViewExtended actionPerspectiveHeader) {
    this.rootView = rootView;
    this.actionPerspectiveHeader = actionPerspectiveHeader;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewActionPerspectiveMessageHeaderBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no parent layout parameters to apply to the root, and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewActionPerspectiveMessageHeaderBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes the inflater return the layout root itself, which bind casts; the parent is used
    // only for its layout parameters at this point.
    View root = inflater.inflate(R.layout.view_action_perspective_message_header, parent, false);
    // If attachToParent is true the parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewActionPerspectiveMessageHeaderBinding bind(@NonNull View rootView) {
    int id;
    // With a single required view, the labelled block has one exit, and id can only be
    // R.id.action_perspective_header when the error path runs.
    missingId: {
      id = R.id.action_perspective_header;
      TextViewExtended actionPerspectiveHeader = ViewBindings.findChildViewById(rootView, id);
      if (actionPerspectiveHeader == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new ViewActionPerspectiveMessageHeaderBinding((LinearLayout) rootView,
          actionPerspectiveHeader);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
