/*
 * Binds the legdisruption layout's firstLine and secondLine texts, iconArrow, infoHolder and ruler
 * to typed fields over a RelativeLayout root. Both inflate methods create that root and pass it to
 * bind. bind looks up the five children in the order firstLine, iconArrow, infoHolder, ruler,
 * secondLine and throws for the first one absent. The private constructor stores them only after
 * all lookups succeed.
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
   * infoHolder is found among the root's descendants, so it is a different view from the
   * RelativeLayout that getRoot returns.
   */
  @NonNull
  public final RelativeLayout infoHolder;

  /**
   * Declared as plain View, so any view class under R.id.ruler is accepted.
   */
  @NonNull
  public final View ruler;

  @NonNull
  public final TextViewExtended secondLine;

  /**
   * Reached only from bind, after every lookup has returned a non-null view.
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
    // Delegates with a null parent and no attaching; the caller must place getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewTripdetailsTrippartLegdisruptionBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is consulted here only for the root's LayoutParams, because attaching is handled by
    // the flag below.
    View root = inflater.inflate(R.layout.view_tripdetails_trippart_legdisruption, parent, false);
    // Requires a non-null parent; with null, addView throws NullPointerException before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewTripdetailsTrippartLegdisruptionBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn and reports the first one that is missing.
    int id;
    // id is reassigned before each lookup, so when the block is left it holds the failing one, for
    // example R.id.ruler when the first three are found and ruler is not.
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
      View ruler = ViewBindings.findChildViewById(rootView, id);
      if (ruler == null) {
        break missingId;
      }

      id = R.id.secondLine;
      TextViewExtended secondLine = ViewBindings.findChildViewById(rootView, id);
      if (secondLine == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws ClassCastException.
      return new ViewTripdetailsTrippartLegdisruptionBinding((RelativeLayout) rootView, firstLine,
          iconArrow, infoHolder, ruler, secondLine);
    }
    // Builds the message from the resource name, for example one ending in id/secondLine, rather
    // than the raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
