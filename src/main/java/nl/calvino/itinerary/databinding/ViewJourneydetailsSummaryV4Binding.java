/*
 * Binds the journey summary layout's seven child views to typed fields, so callers reach
 * headerTrainDetails, logo, number, operator, trainAttributes, trainCompositionSeparator and type
 * without their own lookups. Both inflate methods create the root and end in bind, which checks
 * each child before the private constructor stores them. A missing child makes bind throw instead
 * of returning a partly filled binding. The root must be a LinearLayout, since bind casts it to
 * that type.
 */
package nl.calvino.itinerary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import nl.calvino.itinerary.R;
import nl.dortaren.travelplanner.planatrip.tripdetails.TrainAttributesViewV4;
import nl.calvino.components.textview.TextViewExtended;

/**
 * Instances come only from bind, so each public field refers to a view found under the root at
 * bind time; the fields are final and do not follow later changes to the hierarchy.
 */
public final class ViewJourneydetailsSummaryV4Binding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, whose return type narrows ViewBinding's View to
   * LinearLayout.
   */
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

  /**
   * If the view with this id is not a TrainAttributesViewV4, the assignment in bind throws
   * ClassCastException rather than storing it.
   */
  @NonNull
  public final TrainAttributesViewV4 trainAttributes;

  /**
   * Typed as plain View, so bind accepts any view class under this id.
   */
  @NonNull
  public final View trainCompositionSeparator;

  @NonNull
  public final TextViewExtended type;

  /**
   * Private so that bind, after its null checks, is the only caller; the arguments are stored as
   * given.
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

  /**
   * Same as inflate(inflater, null, false): with no parent, the root's layout attributes from XML
   * yield no LayoutParams, and the caller must attach the root itself.
   */
  @NonNull
  public static ViewJourneydetailsSummaryV4Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewJourneydetailsSummaryV4Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build LayoutParams for the root from parent
    // without adding it yet.
    View root = inflater.inflate(R.layout.view_journeydetails_summary_v4, parent, false);
    // When attachToParent is true, parent must be non-null or addView throws NullPointerException;
    // the view is added before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewJourneydetailsSummaryV4Binding bind(@NonNull View rootView) {
    // Looks up each required child in turn and reports the first one that is missing.
    int id;
    // Each failed lookup breaks out of this labeled block with id still set to the view being
    // sought, so the code after the block knows which one to name.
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

      // The cast throws ClassCastException if the root handed to bind is not a LinearLayout.
      return new ViewJourneydetailsSummaryV4Binding((LinearLayout) rootView, headerTrainDetails,
          logo, number, operator, trainAttributes, trainCompositionSeparator, type);
    }
    // getResourceName turns the id into its package:type/entry form, for example a name ending in
    // id/logo when the logo lookup failed, so the message shows a readable name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
