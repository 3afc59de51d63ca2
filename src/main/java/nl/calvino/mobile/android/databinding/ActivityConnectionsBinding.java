/*
 * Binds the activity_connections layout: a RecyclerView of connections, an empty-state TextView, a
 * loader, a Compose notification host, an OfflineView and a toolbar. The inflate overloads build
 * the view tree and pass it to bind. bind looks up all six children before constructing the
 * object, so every public field is filled. If one is missing, it stops at that lookup and throws
 * an exception naming the view.
 */
package nl.calvino.mobile.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.compose.ui.platform.ComposeView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import nl.calvino.mobile.android.R;
import nl.dortaren.travelplanner.planatrip.tripdetails.OfflineView;
import nl.dortaren.travelplanner.customview.AnimLoaderView;

public final class ActivityConnectionsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView connections;

  @NonNull
  public final TextView emptyView;

  @NonNull
  public final AnimLoaderView loader;

  @NonNull
  public final ComposeView notificationView;

  @NonNull
  public final OfflineView offlineView;

  @NonNull
  public final Toolbar toolbar;

  private ActivityConnectionsBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView connections, @NonNull TextView emptyView,
      @NonNull AnimLoaderView loader, @NonNull ComposeView notificationView,
      @NonNull OfflineView offlineView, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.connections = connections;
    this.emptyView = emptyView;
    this.loader = loader;
    this.notificationView = notificationView;
    this.offlineView = offlineView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityConnectionsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root view comes back detached and without parent-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityConnectionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false here stops the inflater from attaching; attaching happens at most once, in the next
    // step. When attachToParent is true, parent must not be null or addView fails.
    View root = inflater.inflate(R.layout.activity_connections, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityConnectionsBinding bind(@NonNull View rootView) {
    int id;
    // The order of the lookups below decides which id is reported when several are missing. For
    // example, with both emptyView and offlineView absent, id is still R.id.emptyView when the
    // block breaks, because the later lookups never run.
    missingId: {
      id = R.id.connections;
      RecyclerView connections = ViewBindings.findChildViewById(rootView, id);
      if (connections == null) {
        break missingId;
      }

      id = R.id.emptyView;
      TextView emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.loader;
      AnimLoaderView loader = ViewBindings.findChildViewById(rootView, id);
      if (loader == null) {
        break missingId;
      }

      id = R.id.notificationView;
      ComposeView notificationView = ViewBindings.findChildViewById(rootView, id);
      if (notificationView == null) {
        break missingId;
      }

      id = R.id.offlineView;
      OfflineView offlineView = ViewBindings.findChildViewById(rootView, id);
      if (offlineView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Only reached once all six lookups have returned views. The cast throws ClassCastException
      // if the root passed in is not a RelativeLayout.
      return new ActivityConnectionsBinding((RelativeLayout) rootView, connections, emptyView,
          loader, notificationView, offlineView, toolbar);
    }
    // Maps the leftover id to its resource name so the thrown message shows which view the layout
    // lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
