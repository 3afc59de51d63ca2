/*
 * Binds the message panel layout, whose root LinearLayout also serves as `infoMessageView`.
 * `inflate` builds the tree and passes the root to `bind`, which resolves the arrow icon and the
 * RecyclerView and returns them in one holder. A missing child ends binding with a
 * NullPointerException naming its id.
 */
package nl.calvino.ui_common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import nl.calvino.ui_common.R;

public final class ViewMessageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView arrowUpIcon;

  @NonNull
  public final LinearLayout infoMessageView;

  /**
   * Resolved from `R.id.messages_list`, an id spelled differently from this field.
   */
  @NonNull
  public final RecyclerView messagesList;

  private ViewMessageBinding(@NonNull LinearLayout rootView, @NonNull ImageView arrowUpIcon,
      @NonNull LinearLayout infoMessageView, @NonNull RecyclerView messagesList) {
    this.rootView = rootView;
    this.arrowUpIcon = arrowUpIcon;
    this.infoMessageView = infoMessageView;
    this.messagesList = messagesList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only for layout params. Attaching happens through the `addView` below,
    // which needs a non-null parent when `attachToParent` is true.
    View root = inflater.inflate(R.layout.view_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewMessageBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block and is reported by its resource name.
    int id;
    missingId: {
      id = R.id.arrowUpIcon;
      ImageView arrowUpIcon = ViewBindings.findChildViewById(rootView, id);
      if (arrowUpIcon == null) {
        break missingId;
      }

      // This is the same object as `rootView`. The cast fails with a ClassCastException for a root
      // of another type, and only after the arrow lookup has succeeded.
      LinearLayout infoMessageView = (LinearLayout) rootView;

      id = R.id.messages_list;
      RecyclerView messagesList = ViewBindings.findChildViewById(rootView, id);
      if (messagesList == null) {
        break missingId;
      }

      return new ViewMessageBinding((LinearLayout) rootView, arrowUpIcon, infoMessageView,
          messagesList);
    }
    // `id` is the first failing lookup, either `R.id.arrowUpIcon` or `R.id.messages_list`, and its
    // full resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
