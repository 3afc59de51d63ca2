/*
 * Binds the view_disruptions_disruptions layout, where a SwipeRefreshLayout root wraps a
 * RecyclerView with the ID disruptions. inflate hands the root to bind. bind looks up only the
 * RecyclerView and then passes the root both as rootView and as swipeRefreshLayout, so getRoot and
 * the public field always refer to one shared object.
 */
package nl.dortaren.travelplanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import nl.dortaren.travelplanner.R;

public final class ViewDisruptionsDisruptionsBinding implements ViewBinding {
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final RecyclerView disruptions;

  /**
   * Identical to rootView; exposed publicly because rootView is private.
   */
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
    // With a null parent, the root stays detached and has no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewDisruptionsDisruptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the parent only shapes layout params. addView below
    // requires a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.view_disruptions_disruptions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewDisruptionsDisruptionsBinding bind(@NonNull View rootView) {
    int id;
    // Only the disruptions lookup can fail, so its ID is the only one this error path can report.
    missingId: {
      id = R.id.disruptions;
      RecyclerView disruptions = ViewBindings.findChildViewById(rootView, id);
      if (disruptions == null) {
        break missingId;
      }

      // The root view itself is the swipe refresh layout
      SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) rootView;

      // A root of any type other than SwipeRefreshLayout makes the earlier cast throw
      // ClassCastException.
      return new ViewDisruptionsDisruptionsBinding((SwipeRefreshLayout) rootView, disruptions,
          swipeRefreshLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
