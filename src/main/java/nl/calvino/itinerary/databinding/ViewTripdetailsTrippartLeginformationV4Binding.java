/*
 * Binds the leg-information layout to typed view fields so callers need no repeated ID lookups.
 * Either inflate overload expands the layout and passes its root to bind, which resolves eight
 * required child views by ID and builds the binding. If any of them is missing, bind aborts with a
 * NullPointerException that names the resource. The fields are final, so a binding always reflects
 * the view tree it was built from.
 */
package nl.calvino.itinerary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import nl.calvino.itinerary.R;
import nl.dortaren.travelplanner.planatrip.tripdetails.TrainAttributesViewV4;
import nl.dortaren.travelplanner.customview.ArrowView;
import nl.calvino.components.textview.StrikeThroughTextViewExtended;
import nl.calvino.components.textview.TextViewExtended;

public final class ViewTripdetailsTrippartLeginformationV4Binding implements ViewBinding {
  /**
   * Outermost view of the inflated layout, returned by getRoot; bind casts it to RelativeLayout,
   * so the layout's root element must be one.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ArrowView arrow;

  @NonNull
  public final StrikeThroughTextViewExtended firstLine;

  @NonNull
  public final TextViewExtended info;

  @NonNull
  public final RelativeLayout infoHolder;

  @NonNull
  public final View ruler;

  @NonNull
  public final View rulerTop;

  @NonNull
  public final TextViewExtended secondLine;

  @NonNull
  public final TrainAttributesViewV4 trainAttributes;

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

  /**
   * With a null parent the root's layout parameters are not resolved against any container, and
   * the result is left detached for the caller to add.
   */
  @NonNull
  public static ViewTripdetailsTrippartLeginformationV4Binding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewTripdetailsTrippartLeginformationV4Binding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always passes false and adds the view afterwards, so the returned view is the
    // layout's own root, which bind needs, not the parent; parent still supplies layout
    // parameters. A true attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.view_tripdetails_trippart_leginformation_v4, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewTripdetailsTrippartLeginformationV4Binding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its ID before checking, so breaking out of this labeled block leaves id
    // holding the first view not found. Because the checks run in fixed order, a tree missing both
    // arrow and info reports arrow.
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
      TrainAttributesViewV4 trainAttributes = ViewBindings.findChildViewById(rootView, id);
      if (trainAttributes == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeeded.
      return new ViewTripdetailsTrippartLeginformationV4Binding((RelativeLayout) rootView, arrow,
          firstLine, info, infoHolder, ruler, rulerTop, secondLine, trainAttributes);
    }
    // getResourceName turns the numeric ID into its readable package:type/name form for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
