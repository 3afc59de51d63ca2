/*
 * Builds the screen's view holder for the activity_disruption_item layout. The inflate overloads
 * turn the layout resource into a view tree and pass its root to bind. bind looks up six required
 * child views by ID and keeps them, together with the root, in one holder whose fields cannot be
 * reassigned. A caller can also call bind directly on a tree it inflated itself. If any child is
 * absent, the result is an exception, never a half-filled holder.
 */
package nl.dortaren.travelplanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.compose.ui.platform.ComposeView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import nl.dortaren.travelplanner.R;
import nl.calvino.components.textview.TextViewExtended;

public final class ActivityDisruptionItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final WebView body;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final ComposeView notificationView;

  @NonNull
  public final TextViewExtended subtitle;

  @NonNull
  public final TextViewExtended title;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Private, so bind is the only way to get an instance, and every field therefore holds a view
   * that was actually found.
   */
  private ActivityDisruptionItemBinding(@NonNull LinearLayout rootView, @NonNull WebView body,
      @NonNull ImageView icon, @NonNull ComposeView notificationView,
      @NonNull TextViewExtended subtitle, @NonNull TextViewExtended title,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.body = body;
    this.icon = icon;
    this.notificationView = notificationView;
    this.subtitle = subtitle;
    this.title = title;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDisruptionItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and stays detached until the
    // caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDisruptionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when attaching, because LayoutInflater returns the parent instead of the
    // inflated root when asked to attach, and bind needs the root. The parent is still used to
    // build the root's layout params.
    View root = inflater.inflate(R.layout.activity_disruption_item, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent, since addView is called on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDisruptionItemBinding bind(@NonNull View rootView) {
    int id;
    // Each step writes its ID into id before the lookup, so a break leaves id naming the first
    // view not found. For example, if body and icon resolve but notificationView does not, the
    // message names notificationView, and subtitle, title and toolbar are never looked up.
    missingId: {
      id = R.id.body;
      WebView body = ViewBindings.findChildViewById(rootView, id);
      if (body == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.notificationView;
      ComposeView notificationView = ViewBindings.findChildViewById(rootView, id);
      if (notificationView == null) {
        break missingId;
      }

      id = R.id.subtitle;
      TextViewExtended subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.title;
      TextViewExtended title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast expects the layout's root to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new ActivityDisruptionItemBinding((LinearLayout) rootView, body, icon,
          notificationView, subtitle, title, toolbar);
    }
    // getResourceName turns the numeric ID into its package:type/entry name, so the message reads
    // as a name rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
