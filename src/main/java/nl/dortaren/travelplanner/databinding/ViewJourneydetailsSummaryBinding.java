/*
 * Binds the view_journeydetails_summary layout to typed final fields: a LinearLayout root holding
 * a logo image, three TextViewExtended views, a TrainAttributesView and a separator View. inflate
 * creates the view tree from the layout and hands its root to bind. bind fetches each child by id
 * and either returns a binding or throws naming the first id it missed. The constructor is
 * private, so every instance comes from bind with all six fields non-null.
 */
package nl.dortaren.travelplanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import nl.dortaren.travelplanner.R;
import nl.dortaren.travelplanner.planatrip.tripdetails.TrainAttributesView;
import nl.calvino.components.textview.TextViewExtended;

public final class ViewJourneydetailsSummaryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final TextViewExtended number;

  @NonNull
  public final TextViewExtended operator;

  @NonNull
  public final TrainAttributesView trainAttributes;

  @NonNull
  public final View trainCompositionSeparator;

  @NonNull
  public final TextViewExtended type;

  private ViewJourneydetailsSummaryBinding(@NonNull LinearLayout rootView, @NonNull ImageView logo,
      @NonNull TextViewExtended number, @NonNull TextViewExtended operator,
      @NonNull TrainAttributesView trainAttributes, @NonNull View trainCompositionSeparator,
      @NonNull TextViewExtended type) {
    this.rootView = rootView;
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
  public static ViewJourneydetailsSummaryBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attaching, the returned root gets no layout parameters from any
    // parent until a caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewJourneydetailsSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_journeydetails_summary, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewJourneydetailsSummaryBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // The lookup order decides what gets reported. If both number and type are absent, the block
    // is left at number with id still R.id.number, so the message names number and type is never
    // checked.
    missingId: {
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
      // findChildViewById is generic, so if the view with this id is some other class, the
      // assignment throws ClassCastException instead of yielding null.
      TrainAttributesView trainAttributes = ViewBindings.findChildViewById(rootView, id);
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

      return new ViewJourneydetailsSummaryBinding((LinearLayout) rootView, logo, number, operator,
          trainAttributes, trainCompositionSeparator, type);
    }
    // getResourceName turns the int id into its package:type/entry form, for example a package
    // followed by :id/operator when operator is the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
