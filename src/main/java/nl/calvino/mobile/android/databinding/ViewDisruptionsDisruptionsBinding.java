/*
 * Binds the view_disruptions_disruptions layout, a SwipeRefreshLayout root holding the disruptions
 * RecyclerView. Both inflate overloads end in bind, which finds the list and then builds the
 * binding. The swipeRefreshLayout field is the same object as the root, not a separately found
 * child.
 */
package nl.calvino.mobile.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import nl.calvino.mobile.android.R;

public final class ViewDisruptionsDisruptionsBinding implements ViewBinding {
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final RecyclerView disruptions;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  private ViewDisruptionsDisruptionsBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull RecyclerView disruptions, @NonNull SwipeRefreshLayout swipeRefreshLayout) {
    this.rootView = rootView;
    this.disruptions = disruptions;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewDisruptionsDisruptionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewDisruptionsDisruptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout parameters come from the parent, while attaching waits for the explicit branch below.
    // That branch needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.view_disruptions_disruptions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewDisruptionsDisruptionsBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Only disruptions is searched for, so it is the only id that can reach the exception.
    missingId: {
      id = R.id.disruptions;
      RecyclerView disruptions = ViewBindings.findChildViewById(rootView, id);
      if (disruptions == null) {
        break missingId;
      }

      // Cast from the root rather than found by id. The field and rootView are therefore one view,
      // and a non-SwipeRefreshLayout root throws ClassCastException here.
      SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) rootView;

      return new ViewDisruptionsDisruptionsBinding((SwipeRefreshLayout) rootView, disruptions,
          swipeRefreshLayout);
    }
    // Reports the disruptions resource name when the list is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
