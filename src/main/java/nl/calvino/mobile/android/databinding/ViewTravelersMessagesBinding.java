/*
 * Binds the traveler-messages layout: a LinearLayout root with one MessageView found under
 * R.id.message_view. inflate builds the tree and bind checks for that child before constructing
 * the instance.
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
import nl.calvino.components.message.MessageView;

/**
 * Its only child field is set once by the private constructor, which only bind calls.
 */
public final class ViewTravelersMessagesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MessageView messageView;

  private ViewTravelersMessagesBinding(@NonNull LinearLayout rootView,
      @NonNull MessageView messageView) {
    this.rootView = rootView;
    this.messageView = messageView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewTravelersMessagesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The root is created unattached and added to parent afterwards only when attachToParent is
   * true. A null parent then throws a NullPointerException.
   */
  @NonNull
  public static ViewTravelersMessagesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_travelers_messages, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * A view under R.id.message_view that is not a MessageView fails the assignment with
   * ClassCastException. A root that is not a LinearLayout fails the cast in the return.
   */
  @NonNull
  public static ViewTravelersMessagesBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is then named in the exception.
    int id;
    missingId: {
      id = R.id.message_view;
      MessageView messageView = ViewBindings.findChildViewById(rootView, id);
      if (messageView == null) {
        break missingId;
      }

      return new ViewTravelersMessagesBinding((LinearLayout) rootView, messageView);
    }
    // Only one lookup can fail here, so id is R.id.message_view and its resource name ends the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
