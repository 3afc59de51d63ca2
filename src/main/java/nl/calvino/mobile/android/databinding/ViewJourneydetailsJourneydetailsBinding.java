/*
 * Binds the view_journeydetails_journeydetails layout, whose root is a RelativeLayout, to four
 * children. They are the graphicalLine FrameLayout, the header text view, and the stops and times
 * LinearLayouts. inflate builds the tree, attaches it only on request, and passes the root to
 * bind. bind finds the four children in a fixed order and constructs the binding only if none is
 * absent. The binding then just exposes these containers.
 */
package nl.calvino.mobile.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import nl.calvino.mobile.android.R;
import nl.calvino.components.textview.TextViewExtended;

public final class ViewJourneydetailsJourneydetailsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout graphicalLine;

  @NonNull
  public final TextViewExtended header;

  @NonNull
  public final LinearLayout stops;

  @NonNull
  public final LinearLayout times;

  /**
   * Called only from bind, once every child has been found, so all four fields refer to real
   * views.
   */
  private ViewJourneydetailsJourneydetailsBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout graphicalLine, @NonNull TextViewExtended header,
      @NonNull LinearLayout stops, @NonNull LinearLayout times) {
    this.rootView = rootView;
    this.graphicalLine = graphicalLine;
    this.header = header;
    this.stops = stops;
    this.times = times;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewJourneydetailsJourneydetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewJourneydetailsJourneydetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach false gives the root correct layout parameters without adding
    // it. The following branch adds it, which fails for a null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.view_journeydetails_journeydetails, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewJourneydetailsJourneydetailsBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Search order is graphicalLine, header, stops, times, and id is updated before each step. If
    // stops and times are both absent, the exception names stops, since the method breaks out
    // before looking for times.
    missingId: {
      id = R.id.graphicalLine;
      FrameLayout graphicalLine = ViewBindings.findChildViewById(rootView, id);
      if (graphicalLine == null) {
        break missingId;
      }

      id = R.id.header;
      TextViewExtended header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.stops;
      // stops and times are both LinearLayout, so a view with the expected id but another class
      // would fail on assignment rather than be reported as missing.
      LinearLayout stops = ViewBindings.findChildViewById(rootView, id);
      if (stops == null) {
        break missingId;
      }

      id = R.id.times;
      LinearLayout times = ViewBindings.findChildViewById(rootView, id);
      if (times == null) {
        break missingId;
      }

      // The root must be a RelativeLayout for this cast to succeed.
      return new ViewJourneydetailsJourneydetailsBinding((RelativeLayout) rootView, graphicalLine,
          header, stops, times);
    }
    // Names the first absent child by resource name in the thrown message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
