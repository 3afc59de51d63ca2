/*
 * Binds the view_departuretimes_departuretimes layout, whose root is itself a SwipeRefreshLayout
 * wrapping the arrivals RecyclerView. inflate builds the tree, optionally attaches it, and passes
 * the root to bind, which is also usable on its own. Only one child is searched for. The
 * swipeRefreshLayout field is the root view, not a separate child.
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

public final class ViewDeparturetimesDeparturetimesBinding implements ViewBinding {
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final RecyclerView arrivals;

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
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewDeparturetimesDeparturetimesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout parameters during inflation. Attaching is done
    // separately, so a non-null parent is needed when attachToParent is true.
    View root = inflater.inflate(R.layout.view_departuretimes_departuretimes, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewDeparturetimesDeparturetimesBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // arrivals is the single lookup, so it is the only id this method can report as missing.
    missingId: {
      id = R.id.arrivals;
      RecyclerView arrivals = ViewBindings.findChildViewById(rootView, id);
      if (arrivals == null) {
        break missingId;
      }

      // The swipe layout is the root itself, taken by cast rather than searched for. It and
      // rootView end up as the same object, and a root of another type throws ClassCastException.
      SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) rootView;

      return new ViewDeparturetimesDeparturetimesBinding((SwipeRefreshLayout) rootView, arrivals,
          swipeRefreshLayout);
    }
    // Builds the error text from the resource name of the arrivals id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
