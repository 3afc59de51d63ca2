/*
 * Binds the R.layout.view_mybookings_tickets tree, whose root is a ScrollView, to three required
 * descendants: graphicalTicketLine, records and swipeRefreshLayout. Callers inflate through either
 * overload or bind an existing view, and both routes end in bind. bind returns a binding only when
 * all three are found and otherwise throws, naming the first one missing.
 */
package nl.dortaren.travelplanner.databinding;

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

import nl.dortaren.travelplanner.R;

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
    // With a null parent, the root comes back detached and without layout params derived from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewMybookingsTicketsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached and then calling addView keeps bind working on the same root whether or
    // not it is attached. An attachToParent of true requires a non-null parent.
    View root = inflater.inflate(R.layout.view_mybookings_tickets, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewMybookingsTicketsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error below can name the missing view.
    int id;
    // Lookups run in declaration order and stop at the first null, so a layout missing both
    // records and swipeRefreshLayout reports only records.
    missingId: {
      id = R.id.graphicalTicketLine;
      FrameLayout graphicalTicketLine = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (graphicalTicketLine == null) {
        break missingId;
      }

      id = R.id.records;
      LinearLayout records = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (records == null) {
        break missingId;
      }

      id = R.id.swipeRefreshLayout;
      SwipeRefreshLayout swipeRefreshLayout =
          (SwipeRefreshLayout) ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      // Casting the root to ScrollView throws ClassCastException if the layout root is of another
      // type.
      return new ViewMybookingsTicketsBinding((ScrollView) rootView, graphicalTicketLine, records,
          swipeRefreshLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
