/*
 * Holds typed references to the view_action_perspective_message layout: a LinearLayout root, a
 * WebView, a plain View and a LinearLayout named options. The inflate overloads produce a detached
 * root, attach it to the parent if asked, and pass it to bind. bind checks that bodyView,
 * noOptionBottomView and options all exist, in that order, and throws on the first that does not.
 */
package nl.calvino.mobile.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import nl.calvino.mobile.android.R;

public final class ViewActionPerspectiveMessageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final WebView bodyView;

  /**
   * Typed as plain View, so any view class carrying this ID satisfies the lookup.
   */
  @NonNull
  public final View noOptionBottomView;

  @NonNull
  public final LinearLayout options;

  private ViewActionPerspectiveMessageBinding(@NonNull LinearLayout rootView,
      @NonNull WebView bodyView, @NonNull View noOptionBottomView,
      @NonNull LinearLayout options) {
    this.rootView = rootView;
    this.bodyView = bodyView;
    this.noOptionBottomView = noOptionBottomView;
    this.options = options;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewActionPerspectiveMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewActionPerspectiveMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching, so the returned view is the layout root that bind
    // casts to LinearLayout.
    View root = inflater.inflate(R.layout.view_action_perspective_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewActionPerspectiveMessageBinding bind(@NonNull View rootView) {
    int id;
    // If bodyView is absent, the block exits at once with id equal to R.id.bodyView, and neither
    // of the other two views is searched.
    missingId: {
      id = R.id.bodyView;
      // The WebView type is inferred from the assignment; a view with this ID that is not a
      // WebView throws ClassCastException instead of reaching the missing-view message.
      WebView bodyView = ViewBindings.findChildViewById(rootView, id);
      if (bodyView == null) {
        break missingId;
      }

      id = R.id.noOptionBottomView;
      View noOptionBottomView = ViewBindings.findChildViewById(rootView, id);
      if (noOptionBottomView == null) {
        break missingId;
      }

      id = R.id.options;
      LinearLayout options = ViewBindings.findChildViewById(rootView, id);
      if (options == null) {
        break missingId;
      }

      // Casting the root requires the layout's top-level view to be a LinearLayout.
      return new ViewActionPerspectiveMessageBinding((LinearLayout) rootView, bodyView,
          noOptionBottomView, options);
    }
    // The message carries the resource name of the ID left in id, which is the first view that
    // could not be found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
