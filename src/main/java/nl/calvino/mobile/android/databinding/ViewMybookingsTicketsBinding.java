/*
 * Binds the views of the tickets list layout, whose root is a ScrollView, to three typed fields: a
 * frame, a linear container and a SwipeRefreshLayout. Inflating passes the new root to bind, which
 * looks up each child in order. It throws a NullPointerException naming the first missing ID, and
 * otherwise constructs the binding.
 */
package nl.calvino.mobile.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import nl.calvino.mobile.android.R;

public final class ViewMybookingsTicketsBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final FrameLayout graphicalTicketLine;

  @NonNull
  public final LinearLayout records;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  private ViewMybookingsTicketsBinding(@NonNull ScrollView rootView,
      @NonNull FrameLayout graphicalTicketLine, @NonNull LinearLayout records,
      @NonNull SwipeRefreshLayout swipeRefreshLayout) {
    this.rootView = rootView;
    this.graphicalTicketLine = graphicalTicketLine;
    this.records = records;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewMybookingsTicketsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewMybookingsTicketsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate returning the layout root rather than the parent; the parent, if
    // given, still supplies layout params.
    View root = inflater.inflate(R.layout.view_mybookings_tickets, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true, as addView is called on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewMybookingsTicketsBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.graphicalTicketLine;
      FrameLayout graphicalTicketLine = ViewBindings.findChildViewById(rootView, id);
      if (graphicalTicketLine == null) {
        break missingId;
      }

      id = R.id.records;
      LinearLayout records = ViewBindings.findChildViewById(rootView, id);
      if (records == null) {
        break missingId;
      }

      id = R.id.swipeRefreshLayout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      // The root is cast to ScrollView only here, so a root of another type fails with
      // ClassCastException after all child lookups succeeded.
      return new ViewMybookingsTicketsBinding((ScrollView) rootView, graphicalTicketLine, records,
          swipeRefreshLayout);
    }
    // id holds the last ID tried, so a missing records view yields a message ending in id/records.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
