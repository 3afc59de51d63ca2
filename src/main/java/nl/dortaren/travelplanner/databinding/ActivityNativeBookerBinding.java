/*
 * Binds the five required children of the activity_native_booker layout, plus its ConstraintLayout
 * root, to final fields. The inflate methods inflate that layout and pass the root to bind. bind
 * finds each child by id in a fixed order and, if any lookup comes back empty, throws with the
 * name of the first missing id. getRoot returns the root exactly as it was passed to bind.
 */
package nl.dortaren.travelplanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import nl.dortaren.travelplanner.R;
import nl.dortaren.travelplanner.customview.AnimLoaderView;
import nl.calvino.components.booker.MessageView;
import nl.calvino.components.booker.header.Header;

public final class ActivityNativeBookerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Bound from the id fragment_container; the field name is its camel-case form.
   */
  @NonNull
  public final FrameLayout fragmentContainer;

  @NonNull
  public final AnimLoaderView loader;

  @NonNull
  public final MessageView messageView;

  @NonNull
  public final ComposeView notificationView;

  @NonNull
  public final Header travelOfferHeader;

  private ActivityNativeBookerBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout fragmentContainer, @NonNull AnimLoaderView loader,
      @NonNull MessageView messageView, @NonNull ComposeView notificationView,
      @NonNull Header travelOfferHeader) {
    this.rootView = rootView;
    this.fragmentContainer = fragmentContainer;
    this.loader = loader;
    this.messageView = messageView;
    this.notificationView = notificationView;
    this.travelOfferHeader = travelOfferHeader;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is given, so the root gets no LayoutParams and is left unattached.
   */
  @NonNull
  public static ActivityNativeBookerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent, when given, only informs LayoutParams during inflation; attaching happens through
   * addView and needs a non-null parent.
   */
  @NonNull
  public static ActivityNativeBookerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_native_booker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNativeBookerBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Example: fragment_container and loader are found but messageView is not, so id is
    // R.id.messageView when the block exits, and notificationView and travelOfferHeader are never
    // looked up.
    missingId: {
      id = R.id.fragment_container;
      FrameLayout fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = R.id.loader;
      AnimLoaderView loader = ViewBindings.findChildViewById(rootView, id);
      if (loader == null) {
        break missingId;
      }

      id = R.id.messageView;
      MessageView messageView = ViewBindings.findChildViewById(rootView, id);
      if (messageView == null) {
        break missingId;
      }

      id = R.id.notificationView;
      ComposeView notificationView = ViewBindings.findChildViewById(rootView, id);
      if (notificationView == null) {
        break missingId;
      }

      id = R.id.travelOfferHeader;
      Header travelOfferHeader = ViewBindings.findChildViewById(rootView, id);
      if (travelOfferHeader == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout; a different root type throws
      // ClassCastException.
      return new ActivityNativeBookerBinding((ConstraintLayout) rootView, fragmentContainer, loader,
          messageView, notificationView, travelOfferHeader);
    }
    // getResourceName converts the id into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
