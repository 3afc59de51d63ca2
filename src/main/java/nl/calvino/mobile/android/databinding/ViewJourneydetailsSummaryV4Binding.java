/*
 * Maps the view_journeydetails_summary_v4 layout to an object with a LinearLayout root and seven
 * required children, including a header container and a TrainAttributesViewV4. Callers go through
 * inflate, which delegates to bind, or call bind directly on an existing root. Construction
 * happens only after every lookup in bind succeeds, so no instance is left with an unresolved
 * child. A missing child instead raises an exception that names the child's resource.
 */
package nl.calvino.mobile.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import nl.dortaren.travelplanner.planatrip.tripdetails.TrainAttributesViewV4;
import nl.calvino.mobile.android.R;
import nl.calvino.components.textview.TextViewExtended;

public final class ViewJourneydetailsSummaryV4Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout headerTrainDetails;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final TextViewExtended number;

  @NonNull
  public final TextViewExtended operator;

  @NonNull
  public final TrainAttributesViewV4 trainAttributes;

  @NonNull
  public final View trainCompositionSeparator;

  @NonNull
  public final TextViewExtended type;

  /**
   * Reachable only from bind, which has already resolved every argument to a non-null view.
   */
  private ViewJourneydetailsSummaryV4Binding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout headerTrainDetails, @NonNull ImageView logo,
      @NonNull TextViewExtended number, @NonNull TextViewExtended operator,
      @NonNull TrainAttributesViewV4 trainAttributes, @NonNull View trainCompositionSeparator,
      @NonNull TextViewExtended type) {
    this.rootView = rootView;
    this.headerTrainDetails = headerTrainDetails;
    this.logo = logo;
    this.number = number;
    this.operator = operator;
    this.trainAttributes = trainAttributes;
    this.trainCompositionSeparator = trainCompositionSeparator;
    this.type = type;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewJourneydetailsSummaryV4Binding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the returned root is detached and has no
    // parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewJourneydetailsSummaryV4Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the return value as the layout root; the parent is
    // attached by hand below. A true attachToParent with a null parent throws at addView.
    View root = inflater.inflate(R.layout.view_journeydetails_summary_v4, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after addView, so a root whose child is missing is already in parent when the
    // exception is thrown.
    return bind(root);
  }

  @NonNull
  public static ViewJourneydetailsSummaryV4Binding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out with its id.
    int id;
    // Lookups run in declaration order starting with headerTrainDetails. If headerTrainDetails and
    // trainAttributes are both missing, the break happens at the first check, and the message
    // names headerTrainDetails.
    missingId: {
      id = R.id.headerTrainDetails;
      LinearLayout headerTrainDetails = ViewBindings.findChildViewById(rootView, id);
      if (headerTrainDetails == null) {
        break missingId;
      }

      id = R.id.logo;
      ImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.number;
      TextViewExtended number = ViewBindings.findChildViewById(rootView, id);
      if (number == null) {
        break missingId;
      }

      id = R.id.operator;
      TextViewExtended operator = ViewBindings.findChildViewById(rootView, id);
      if (operator == null) {
        break missingId;
      }

      id = R.id.trainAttributes;
      TrainAttributesViewV4 trainAttributes = ViewBindings.findChildViewById(rootView, id);
      if (trainAttributes == null) {
        break missingId;
      }

      id = R.id.trainCompositionSeparator;
      View trainCompositionSeparator = ViewBindings.findChildViewById(rootView, id);
      if (trainCompositionSeparator == null) {
        break missingId;
      }

      id = R.id.type;
      TextViewExtended type = ViewBindings.findChildViewById(rootView, id);
      if (type == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the inflated or supplied root is not a LinearLayout.
      return new ViewJourneydetailsSummaryV4Binding((LinearLayout) rootView, headerTrainDetails,
          logo, number, operator, trainAttributes, trainCompositionSeparator, type);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
