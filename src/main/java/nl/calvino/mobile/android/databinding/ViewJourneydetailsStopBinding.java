/*
 * Binds the view_journeydetails_stop layout, a RelativeLayout root, to its name text view, its
 * seperator and its TrackView. Both inflate overloads end in bind, which also serves roots
 * inflated elsewhere. bind looks for the three children in order and builds the binding only when
 * all exist. The seperator is held as a plain View, so it works with any view class carrying that
 * id.
 */
package nl.calvino.mobile.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import nl.calvino.mobile.android.R;
import nl.dortaren.travelplanner.customview.TrackView;
import nl.calvino.components.textview.TextViewExtended;

public final class ViewJourneydetailsStopBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextViewExtended name;

  @NonNull
  public final View seperator;

  @NonNull
  public final TrackView track;

  /**
   * Private, so instances come only from a bind in which name, seperator and track were all found.
   */
  private ViewJourneydetailsStopBinding(@NonNull RelativeLayout rootView,
      @NonNull TextViewExtended name, @NonNull View seperator, @NonNull TrackView track) {
    this.rootView = rootView;
    this.name = name;
    this.seperator = seperator;
    this.track = track;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewJourneydetailsStopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewJourneydetailsStopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent contributes layout parameters while attach stays false. Attaching is left to the
    // branch below, which needs a non-null parent if attachToParent is true.
    View root = inflater.inflate(R.layout.view_journeydetails_stop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewJourneydetailsStopBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Lookups go name, seperator, track, each setting id first. A layout missing seperator and
    // track reports seperator, because the block exits at the first null.
    missingId: {
      id = R.id.name;
      TextViewExtended name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.seperator;
      // Typed as View, so this lookup only checks that the id exists and places no requirement on
      // the view's class.
      View seperator = ViewBindings.findChildViewById(rootView, id);
      if (seperator == null) {
        break missingId;
      }

      id = R.id.track;
      TrackView track = ViewBindings.findChildViewById(rootView, id);
      if (track == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout throws ClassCastException at this cast.
      return new ViewJourneydetailsStopBinding((RelativeLayout) rootView, name, seperator, track);
    }
    // The id of the failed lookup becomes a resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
