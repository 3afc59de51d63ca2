/*
 * Binds one message row layout. `inflate` builds it, and `bind` resolves the image button and text
 * children below the LinearLayout root. `bind` returns them together or throws a
 * NullPointerException naming the first missing id.
 */
package nl.calvino.ui_common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import nl.calvino.ui_common.R;
import nl.calvino.components.textview.TextViewExtended;

public final class ViewMessageItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Resolved from `R.id.message_button`.
   */
  @NonNull
  public final AppCompatImageView messageButton;

  @NonNull
  public final TextViewExtended messageText;

  private ViewMessageItemBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView messageButton, @NonNull TextViewExtended messageText) {
    this.rootView = rootView;
    this.messageButton = messageButton;
    this.messageText = messageText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewMessageItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent layout params, so the caller must add the row to a parent
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewMessageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the returned view is the row root that `bind` needs. The `addView`
    // below attaches it and needs a non-null parent when `attachToParent` is true.
    View root = inflater.inflate(R.layout.view_message_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewMessageItemBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block and is reported by its resource name.
    int id;
    missingId: {
      // The button is checked before the text, so a row lacking both is reported as missing
      // `message_button`.
      id = R.id.message_button;
      AppCompatImageView messageButton = ViewBindings.findChildViewById(rootView, id);
      if (messageButton == null) {
        break missingId;
      }

      id = R.id.message_text;
      TextViewExtended messageText = ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      // The root cast happens only after both lookups succeed. A wrong root type therefore
      // surfaces as a ClassCastException rather than the missing-view error.
      return new ViewMessageItemBinding((LinearLayout) rootView, messageButton, messageText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
