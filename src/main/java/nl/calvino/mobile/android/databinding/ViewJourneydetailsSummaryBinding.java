/*
 * Gives code typed access to the journey summary layout: its root LinearLayout and seven child
 * views. Both inflate overloads build the view tree and end in bind, and bind also accepts a root
 * that was inflated elsewhere. bind finds every child before it calls the private constructor.
 * Each instance therefore holds all seven views, and a layout that lacks one fails at bind rather
 * than at first use.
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

import nl.calvino.mobile.android.R;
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
  public final LinearLayout operatorContainer;

  @NonNull
  public final TrainAttributesView trainAttributes;

  @NonNull
  public final View trainCompositionSeparator;

  @NonNull
  public final TextViewExtended type;

  /**
   * Private, so bind is the only caller; it stores the references without checking them.
   */
  private ViewJourneydetailsSummaryBinding(@NonNull LinearLayout rootView, @NonNull ImageView logo,
      @NonNull TextViewExtended number, @NonNull TextViewExtended operator,
      @NonNull LinearLayout operatorContainer, @NonNull TrainAttributesView trainAttributes,
      @NonNull View trainCompositionSeparator, @NonNull TextViewExtended type) {
    this.rootView = rootView;
    this.logo = logo;
    this.number = number;
    this.operator = operator;
    this.operatorContainer = operatorContainer;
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
    // A null parent and false mean the root gets no layout params from a parent and stays detached
    // for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewJourneydetailsSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so this call returns the layout root itself and parent only
    // supplies layout params. When attachToParent is true, parent must be non-null or addView
    // throws.
    View root = inflater.inflate(R.layout.view_journeydetails_summary, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewJourneydetailsSummaryBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out with its id.
    int id;
    // id holds the last id tried, so after a break it names the child that was not found. If both
    // logo and type are absent, the message names logo, because logo is checked first.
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

      id = R.id.operatorContainer;
      LinearLayout operatorContainer = ViewBindings.findChildViewById(rootView, id);
      if (operatorContainer == null) {
        break missingId;
      }

      id = R.id.trainAttributes;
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

      // The cast expects a LinearLayout root; any other root type throws ClassCastException here,
      // after every child was already found.
      return new ViewJourneydetailsSummaryBinding((LinearLayout) rootView, logo, number, operator,
          operatorContainer, trainAttributes, trainCompositionSeparator, type);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
