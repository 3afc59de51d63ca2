/*
 * Maps eight child views of a RelativeLayout-rooted layout onto typed final fields. The children
 * include an ArrowView, a strike-through first line, two TextViewExtended labels, an inner
 * RelativeLayout, two untyped Views and a TrainAttributesViewV4. Inflation through either
 * overload, or a root supplied directly, reaches bind. bind walks the ids in field order and stops
 * at the first one missing with a NullPointerException carrying its resource name. Apart from the
 * root and its type, it binds the same ids as the TrainAttributesView-based binding above.
 */
package nl.dortaren.travelplanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import nl.dortaren.travelplanner.R;
import nl.dortaren.travelplanner.customview.ArrowView;
import nl.dortaren.travelplanner.planatrip.tripdetails.TrainAttributesViewV4;
import nl.calvino.components.textview.StrikeThroughTextViewExtended;
import nl.calvino.components.textview.TextViewExtended;

public final class ViewTripdetailsTrippartLeginformationV4Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ArrowView arrow;

  /**
   * The view under this id must be a StrikeThroughTextViewExtended, or bind fails with a
   * ClassCastException at the lookup.
   */
  @NonNull
  public final StrikeThroughTextViewExtended firstLine;

  @NonNull
  public final TextViewExtended info;

  /**
   * Nested RelativeLayout, not the root; rootView is the one getRoot exposes.
   */
  @NonNull
  public final RelativeLayout infoHolder;

  /**
   * ruler and rulerTop are typed as View, so any view class is accepted under their ids.
   */
  @NonNull
  public final View ruler;

  @NonNull
  public final View rulerTop;

  @NonNull
  public final TextViewExtended secondLine;

  /**
   * The V4 attributes view; bind requires the view under R.id.trainAttributes to be of this class.
   */
  @NonNull
  public final TrainAttributesViewV4 trainAttributes;

  /**
   * Reached only from bind, after all eight lookups have succeeded.
   */
  private ViewTripdetailsTrippartLeginformationV4Binding(@NonNull RelativeLayout rootView,
      @NonNull ArrowView arrow, @NonNull StrikeThroughTextViewExtended firstLine,
      @NonNull TextViewExtended info, @NonNull RelativeLayout infoHolder, @NonNull View ruler,
      @NonNull View rulerTop, @NonNull TextViewExtended secondLine,
      @NonNull TrainAttributesViewV4 trainAttributes) {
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
  public static ViewTripdetailsTrippartLeginformationV4Binding inflate(
      @NonNull LayoutInflater inflater) {
    // Detached inflate: no parent and no attachment, so the caller attaches getRoot wherever it is
    // needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewTripdetailsTrippartLeginformationV4Binding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is kept false so that the inflater returns the new root rather than parent;
    // bind's RelativeLayout cast depends on that. Attaching, if requested, happens just after.
    View root = inflater.inflate(R.layout.view_tripdetails_trippart_leginformation_v4, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewTripdetailsTrippartLeginformationV4Binding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // Breaking out on the first null keeps id at that view. For example, with only secondLine
    // missing, six lookups pass and the exception names secondLine.
    missingId: {
      id = R.id.arrow;
      ArrowView arrow = ViewBindings.findChildViewById(rootView, id);
      if (arrow == null) {
        break missingId;
      }

      id = R.id.firstLine;
      // A view of another class under this id gives a ClassCastException here rather than the
      // missing-view exception.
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
      // Typed as View, so this can fail only through absence.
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
      // The view under R.id.trainAttributes must be a TrainAttributesViewV4, or this assignment
      // fails on type.
      TrainAttributesViewV4 trainAttributes = ViewBindings.findChildViewById(rootView, id);
      if (trainAttributes == null) {
        break missingId;
      }

      // The cast needs a RelativeLayout root; any other root fails here even after all eight
      // children were found.
      return new ViewTripdetailsTrippartLeginformationV4Binding((RelativeLayout) rootView, arrow,
          firstLine, info, infoHolder, ruler, rulerTop, secondLine, trainAttributes);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
