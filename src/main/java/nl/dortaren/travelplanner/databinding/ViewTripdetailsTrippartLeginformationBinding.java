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
import nl.dortaren.travelplanner.planatrip.tripdetails.TrainAttributesView;
import nl.calvino.components.textview.StrikeThroughTextViewExtended;
import nl.calvino.components.textview.TextViewExtended;

/**
 * Binds eight children of a RelativeLayout-rooted layout to typed final fields: an ArrowView, a
 * StrikeThroughTextViewExtended, two TextViewExtended labels, a nested RelativeLayout, two plain
 * Views and a TrainAttributesView. Both inflate overloads produce a root and pass it to bind. bind
 * tries each id in field order and either returns a fully populated binding or throws, naming the
 * first id it could not find. Nothing here holds state beyond these references, which are set once
 * in the private constructor.
 */
public final class ViewTripdetailsTrippartLeginformationBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ArrowView arrow;

  /**
   * Declared as StrikeThroughTextViewExtended, so the view under this id must be of that class for
   * bind to succeed.
   */
  @NonNull
  public final StrikeThroughTextViewExtended firstLine;

  @NonNull
  public final TextViewExtended info;

  /**
   * A RelativeLayout inside the root, separate from rootView, which getRoot returns.
   */
  @NonNull
  public final RelativeLayout infoHolder;

  /**
   * ruler and rulerTop are plain Views, so bind checks only that they exist, not their class.
   */
  @NonNull
  public final View ruler;

  @NonNull
  public final View rulerTop;

  @NonNull
  public final TextViewExtended secondLine;

  /**
   * Holds a TrainAttributesView, a type from the tripdetails package rather than the customview
   * package of the other custom views here.
   */
  @NonNull
  public final TrainAttributesView trainAttributes;

  /**
   * Only bind constructs this class, and only after all eight lookups have returned non-null.
   */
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
    // Inflates without a parent and without attaching, leaving the caller to place the returned
    // root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewTripdetailsTrippartLeginformationBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false on purpose. parent only supplies LayoutParams, and the return value is
    // the new root, which bind casts to RelativeLayout; attaching through the inflater would
    // return parent instead.
    View root = inflater.inflate(R.layout.view_tripdetails_trippart_leginformation, parent, false);
    if (attachToParent) {
      // parent must be non-null here whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewTripdetailsTrippartLeginformationBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // A miss at any of the eight lookups jumps to the throw with id unchanged. If info and
    // trainAttributes are both absent, info is reached first, so the message names info.
    missingId: {
      id = R.id.arrow;
      ArrowView arrow = ViewBindings.findChildViewById(rootView, id);
      if (arrow == null) {
        break missingId;
      }

      id = R.id.firstLine;
      // If this id belongs to a view that is not a StrikeThroughTextViewExtended, this assignment
      // throws a ClassCastException instead of the missing-view error.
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
      // As a plain View, ruler can fail here only by being absent, never by type.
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

      // bind requires a RelativeLayout root; a root of any other type passes every lookup and then
      // fails on this cast.
      return new ViewTripdetailsTrippartLeginformationBinding((RelativeLayout) rootView, arrow,
          firstLine, info, infoHolder, ruler, rulerTop, secondLine, trainAttributes);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
