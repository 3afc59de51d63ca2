/*
 * Gives typed access to the view_journeydetails_journeydetails layout: a RelativeLayout root
 * containing a FrameLayout, a text header and two LinearLayouts named stops and times. Both
 * inflate overloads flow into bind. bind requires all four children, looks them up in a fixed
 * order, and is the only route to the private constructor, so every field of a binding is
 * non-null.
 */
package nl.dortaren.travelplanner.databinding;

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

import nl.dortaren.travelplanner.R;
import nl.calvino.components.textview.TextViewExtended;

public final class ViewJourneydetailsJourneydetailsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout graphicalLine;

  @NonNull
  public final TextViewExtended header;

  /**
   * Held as LinearLayout, so callers can add rows to it as child views; the same applies to times.
   */
  @NonNull
  public final LinearLayout stops;

  @NonNull
  public final LinearLayout times;

  /**
   * Private; bind calls it only after every lookup has succeeded.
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
    // The root is inflated without a parent, so it is not attached and gets no container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewJourneydetailsJourneydetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot fixed at false, the parent only supplies layout params. addView below
    // attaches the root and requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.view_journeydetails_journeydetails, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewJourneydetailsJourneydetailsBinding bind(@NonNull View rootView) {
    int id;
    // The order is graphicalLine, header, stops, times. Because id is updated before each lookup,
    // a layout lacking both header and times reports only header.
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
      LinearLayout stops = ViewBindings.findChildViewById(rootView, id);
      if (stops == null) {
        break missingId;
      }

      id = R.id.times;
      LinearLayout times = ViewBindings.findChildViewById(rootView, id);
      if (times == null) {
        break missingId;
      }

      // The root must be a RelativeLayout; otherwise this cast throws ClassCastException.
      return new ViewJourneydetailsJourneydetailsBinding((RelativeLayout) rootView, graphicalLine,
          header, stops, times);
    }
    // Resolves the failing ID to a package:type/entry name so the exception states which view is
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
