/*
 * Holds typed references to five children of a RelativeLayout-rooted layout: two TextViewExtended
 * lines, an ArrowView, a nested RelativeLayout and a plain View. Callers inflate through either
 * inflate overload or pass an existing root to bind. bind checks the children in field order and
 * throws on the first one absent, so a constructed binding has all five set. The fields are final,
 * so each binding stays tied to the one view tree it was built from.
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
import nl.calvino.components.textview.TextViewExtended;

public final class ViewTripdetailsTrippartLegdisruptionBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextViewExtended firstLine;

  @NonNull
  public final ArrowView iconArrow;

  /**
   * A RelativeLayout below the root, distinct from rootView; getRoot never returns it.
   */
  @NonNull
  public final RelativeLayout infoHolder;

  /**
   * Typed as plain View, so whatever view carries this id is accepted without a type check.
   */
  @NonNull
  public final View ruler;

  @NonNull
  public final TextViewExtended secondLine;

  /**
   * Private; bind is the only caller, and it calls only after all five lookups succeeded.
   */
  private ViewTripdetailsTrippartLegdisruptionBinding(@NonNull RelativeLayout rootView,
      @NonNull TextViewExtended firstLine, @NonNull ArrowView iconArrow,
      @NonNull RelativeLayout infoHolder, @NonNull View ruler,
      @NonNull TextViewExtended secondLine) {
    this.rootView = rootView;
    this.firstLine = firstLine;
    this.iconArrow = iconArrow;
    this.infoHolder = infoHolder;
    this.ruler = ruler;
    this.secondLine = secondLine;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewTripdetailsTrippartLegdisruptionBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Shorthand for a detached inflate: no parent and no attach, so the caller must add getRoot to
    // a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewTripdetailsTrippartLegdisruptionBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the returned View is the inflated root and not parent. parent
    // only lends LayoutParams, and attaching, if asked for, happens just below.
    View root = inflater.inflate(R.layout.view_tripdetails_trippart_legdisruption, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewTripdetailsTrippartLegdisruptionBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // Each failed lookup breaks out here with id left at that view. For example, if only ruler is
    // missing, the first three lookups pass and the exception names ruler.
    missingId: {
      id = R.id.firstLine;
      TextViewExtended firstLine = ViewBindings.findChildViewById(rootView, id);
      if (firstLine == null) {
        break missingId;
      }

      id = R.id.iconArrow;
      ArrowView iconArrow = ViewBindings.findChildViewById(rootView, id);
      if (iconArrow == null) {
        break missingId;
      }

      id = R.id.infoHolder;
      RelativeLayout infoHolder = ViewBindings.findChildViewById(rootView, id);
      if (infoHolder == null) {
        break missingId;
      }

      id = R.id.ruler;
      // Assigning to View never fails on type, so this lookup can only fail by absence.
      View ruler = ViewBindings.findChildViewById(rootView, id);
      if (ruler == null) {
        break missingId;
      }

      id = R.id.secondLine;
      TextViewExtended secondLine = ViewBindings.findChildViewById(rootView, id);
      if (secondLine == null) {
        break missingId;
      }

      // The root passed to bind must be a RelativeLayout; otherwise this cast throws a
      // ClassCastException after all lookups succeeded.
      return new ViewTripdetailsTrippartLegdisruptionBinding((RelativeLayout) rootView, firstLine,
          iconArrow, infoHolder, ruler, secondLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
