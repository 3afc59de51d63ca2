/*
 * Wraps the view_departuretimes_departuretimes layout, whose root is a SwipeRefreshLayout that
 * contains a RecyclerView with the ID arrivals. inflate hands the root to bind, which looks up
 * only that RecyclerView. bind then passes the same root object twice, once as rootView and once
 * as swipeRefreshLayout, so getRoot and the public field always return one shared instance.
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

public final class ViewDeparturetimesDeparturetimesBinding implements ViewBinding {
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final RecyclerView arrivals;

  /**
   * Same object as rootView; it exists as a public field because rootView is private.
   */
  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  private ViewDeparturetimesDeparturetimesBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull RecyclerView arrivals, @NonNull SwipeRefreshLayout swipeRefreshLayout) {
    this.rootView = rootView;
    this.arrivals = arrivals;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewDeparturetimesDeparturetimesBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is neither attached nor given layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewDeparturetimesDeparturetimesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is always off during inflation; with attachToParent true, addView below needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.view_departuretimes_departuretimes, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewDeparturetimesDeparturetimesBinding bind(@NonNull View rootView) {
    int id;
    // arrivals is the only lookup that can fail, so the error path can only ever report that one
    // ID.
    missingId: {
      id = R.id.arrivals;
      RecyclerView arrivals = ViewBindings.findChildViewById(rootView, id);
      if (arrivals == null) {
        break missingId;
      }

      // The root view itself is the swipe refresh layout
      SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) rootView;

      // The root must be a SwipeRefreshLayout; the cast above throws ClassCastException for any
      // other root type.
      return new ViewDeparturetimesDeparturetimesBinding((SwipeRefreshLayout) rootView, arrivals,
          swipeRefreshLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
