/*
 * Binds the transfer screen's layout, R.layout.activity_transfer, to a FrameLayout root and five
 * typed child views. The inflate overloads create the tree and defer to bind. bind finds the
 * children by id one after another and throws a NullPointerException naming the first id it cannot
 * resolve; otherwise it returns a new instance holding the root and those views.
 */
package nl.dortaren.travelplanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import nl.dortaren.travelplanner.R;
import nl.calvino.components.buttons.ButtonExtended;
import nl.calvino.components.imageview.TouchImageView;
import nl.calvino.components.textview.TextViewExtended;

public final class ActivityTransferBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RelativeLayout box;

  @NonNull
  public final ButtonExtended closeButton;

  @NonNull
  public final TouchImageView image;

  @NonNull
  public final ComposeView notificationView;

  @NonNull
  public final TextViewExtended text;

  private ActivityTransferBinding(@NonNull FrameLayout rootView, @NonNull RelativeLayout box,
      @NonNull ButtonExtended closeButton, @NonNull TouchImageView image,
      @NonNull ComposeView notificationView, @NonNull TextViewExtended text) {
    this.rootView = rootView;
    this.box = box;
    this.closeButton = closeButton;
    this.image = image;
    this.notificationView = notificationView;
    this.text = text;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // rootView stays private, so this accessor is the way to reach it, and it narrows the
    // ViewBinding return type to FrameLayout.
    return rootView;
  }

  @NonNull
  public static ActivityTransferBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTransferBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attachToRoot false gives the root LayoutParams suited to that
    // parent while still returning the root itself; attachToParent true with a null parent throws
    // at addView.
    View root = inflater.inflate(R.layout.activity_transfer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTransferBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // On a failed lookup the break skips the constructor and lands on the error path with id left
    // on that view: a layout that has box and closeButton but lacks image reports ":id/image".
    missingId: {
      id = R.id.box;
      RelativeLayout box = ViewBindings.findChildViewById(rootView, id);
      if (box == null) {
        break missingId;
      }

      id = R.id.closeButton;
      ButtonExtended closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.image;
      TouchImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.notificationView;
      ComposeView notificationView = ViewBindings.findChildViewById(rootView, id);
      if (notificationView == null) {
        break missingId;
      }

      id = R.id.text;
      TextViewExtended text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      // The root must be a FrameLayout, otherwise the cast throws ClassCastException.
      return new ActivityTransferBinding((FrameLayout) rootView, box, closeButton, image,
          notificationView, text);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
