/*
 * Collects eight views from an inflated layout with a RelativeLayout root: an arrow view, a
 * strike-through text line, plain text views, two plain views, a nested RelativeLayout and a train
 * attributes view. Both inflate overloads hand their root to bind, which looks each child up by id
 * in a fixed order. It stops at the first one missing and reports its resource name in a
 * NullPointerException. Only when all eight are found does it cast the root and call the private
 * constructor, so every final field of a built binding refers to a view of that one tree.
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
import nl.dortaren.travelplanner.planatrip.tripdetails.TrainAttributesView;
import nl.dortaren.travelplanner.customview.ArrowView;
import nl.calvino.components.textview.StrikeThroughTextViewExtended;
import nl.calvino.components.textview.TextViewExtended;

public final class ViewTripdetailsTrippartLeginformationBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ArrowView arrow;

  /**
   * Typed as StrikeThroughTextViewExtended, unlike secondLine and info, which are plain
   * TextViewExtended.
   */
  @NonNull
  public final StrikeThroughTextViewExtended firstLine;

  @NonNull
  public final TextViewExtended info;

  /**
   * A RelativeLayout nested below the root; it is a separate view from rootView even though both
   * share a type.
   */
  @NonNull
  public final RelativeLayout infoHolder;

  /**
   * ruler and rulerTop are bound as plain View, so only View methods are available on them without
   * a cast.
   */
  @NonNull
  public final View ruler;

  @NonNull
  public final View rulerTop;

  @NonNull
  public final TextViewExtended secondLine;

  @NonNull
  public final TrainAttributesView trainAttributes;

  private ViewTripdetailsTrippartLeginformationBinding(@NonNull RelativeLayout rootView,
      @NonNull ArrowView arrow, @NonNull StrikeThroughTextViewExtended firstLine,
      @NonNull TextViewExtended info, @NonNull RelativeLayout infoHolder, @NonNull View ruler,
      @NonNull View rulerTop, @NonNull TextViewExtended secondLine,
      @NonNull TrainAttributesView trainAttributes) {
    this.rootView = rootView;
    this.arrow = arrow;
    this.firstLine = firstLine;
    this.info = info;
    this.infoHolder = infoHolder;
    this.ruler = ruler;
    this.rulerTop = rulerTop;
    this.secondLine = secondLine;
    this.trainAttributes = trainAttributes;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewTripdetailsTrippartLeginformationBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewTripdetailsTrippartLeginformationBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent, when given, only supplies layout params; the root is added below if attachToParent
    // asks for it.
    View root = inflater.inflate(R.layout.view_tripdetails_trippart_leginformation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewTripdetailsTrippartLeginformationBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id so the error can name it.
    int id;
    // With the checks in this order, a layout lacking both ruler and trainAttributes reports
    // ruler, because the block breaks before trainAttributes is searched.
    missingId: {
      id = R.id.arrow;
      ArrowView arrow = ViewBindings.findChildViewById(rootView, id);
      if (arrow == null) {
        break missingId;
      }

      id = R.id.firstLine;
      StrikeThroughTextViewExtended firstLine = ViewBindings.findChildViewById(rootView, id);
      if (firstLine == null) {
        break missingId;
      }

      id = R.id.info;
      TextViewExtended info = ViewBindings.findChildViewById(rootView, id);
      if (info == null) {
        break missingId;
      }

      id = R.id.infoHolder;
      RelativeLayout infoHolder = ViewBindings.findChildViewById(rootView, id);
      if (infoHolder == null) {
        break missingId;
      }

      id = R.id.ruler;
      View ruler = ViewBindings.findChildViewById(rootView, id);
      if (ruler == null) {
        break missingId;
      }

      id = R.id.rulerTop;
      View rulerTop = ViewBindings.findChildViewById(rootView, id);
      if (rulerTop == null) {
        break missingId;
      }

      id = R.id.secondLine;
      TextViewExtended secondLine = ViewBindings.findChildViewById(rootView, id);
      if (secondLine == null) {
        break missingId;
      }

      id = R.id.trainAttributes;
      TrainAttributesView trainAttributes = ViewBindings.findChildViewById(rootView, id);
      if (trainAttributes == null) {
        break missingId;
      }

      // The cast comes after every lookup, so a root that is not a RelativeLayout throws
      // ClassCastException only once all children were found.
      return new ViewTripdetailsTrippartLeginformationBinding((RelativeLayout) rootView, arrow,
          firstLine, info, infoHolder, ruler, rulerTop, secondLine, trainAttributes);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
