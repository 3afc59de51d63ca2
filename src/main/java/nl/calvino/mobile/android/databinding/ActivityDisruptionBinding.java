/*
 * Binds the activity_disruption layout, a LinearLayout holding three TextViewExtended views named
 * head, lead and text, a Compose notification host and a toolbar. The inflate overloads create the
 * tree and hand it to bind. bind finds each child by id and only calls the constructor once all
 * five are present. If one is missing, bind throws with that view's resource name.
 */
package nl.calvino.mobile.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.compose.ui.platform.ComposeView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import nl.calvino.mobile.android.R;
import nl.calvino.components.textview.TextViewExtended;

public final class ActivityDisruptionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextViewExtended head;

  @NonNull
  public final TextViewExtended lead;

  @NonNull
  public final ComposeView notificationView;

  @NonNull
  public final TextViewExtended text;

  @NonNull
  public final Toolbar toolbar;

  private ActivityDisruptionBinding(@NonNull LinearLayout rootView, @NonNull TextViewExtended head,
      @NonNull TextViewExtended lead, @NonNull ComposeView notificationView,
      @NonNull TextViewExtended text, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.head = head;
    this.lead = lead;
    this.notificationView = notificationView;
    this.text = text;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDisruptionBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and does not attach, so the returned root stands alone until the caller adds
    // it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDisruptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout params only. false prevents attaching here, so the block below
    // adds the view just once. Asking to attach with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_disruption, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDisruptionBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order and each sets id first, so a break reports the earliest missing
    // view. If lead and text are both absent, only lead is named.
    missingId: {
      id = R.id.head;
      TextViewExtended head = ViewBindings.findChildViewById(rootView, id);
      if (head == null) {
        break missingId;
      }

      id = R.id.lead;
      TextViewExtended lead = ViewBindings.findChildViewById(rootView, id);
      if (lead == null) {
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

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only when all five lookups succeeded. The cast throws ClassCastException if the
      // root is not a LinearLayout.
      return new ActivityDisruptionBinding((LinearLayout) rootView, head, lead, notificationView,
          text, toolbar);
    }
    // Resolves the id left by the failed step to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
