/*
 * Binds the views of the activity_disruption layout to final fields: a LinearLayout root with
 * three TextViewExtended views named head, lead and text, a notification ComposeView and a
 * Toolbar. inflate produces the root and hands it to bind, which resolves the five children by id
 * in order and constructs the binding only when all are found.
 */
package nl.dortaren.travelplanner.databinding;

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

import nl.dortaren.travelplanner.R;
import nl.calvino.components.textview.TextViewExtended;

public final class ActivityDisruptionBinding implements ViewBinding {
  /**
   * Kept private; getRoot returns it typed as LinearLayout.
   */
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

  private ActivityDisruptionBinding(@NonNull LinearLayout rootView,
      @NonNull TextViewExtended head, @NonNull TextViewExtended lead,
      @NonNull ComposeView notificationView, @NonNull TextViewExtended text,
      @NonNull Toolbar toolbar) {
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
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDisruptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the layout's root for bind; parent must be non-null
    // when attachToParent is true, since addView is then called on it.
    View root = inflater.inflate(R.layout.activity_disruption, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDisruptionBinding bind(@NonNull View rootView) {
    int id;
    // A null lookup breaks out with id holding that view's id, so only the first missing one is
    // reported; with head found and lead absent, the message names lead.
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

      // Throws ClassCastException if the layout's root is not a LinearLayout.
      return new ActivityDisruptionBinding((LinearLayout) rootView, head, lead, notificationView,
          text, toolbar);
    }
    // getResourceName gives the package:type/entry name used in the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
