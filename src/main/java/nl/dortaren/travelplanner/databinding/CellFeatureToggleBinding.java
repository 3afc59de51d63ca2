/*
 * Binds one feature-toggle cell, a ConstraintLayout holding a switch and two text views, from
 * R.layout.cell_feature_toggle. inflate creates a fresh tree per call and bind finds the three
 * children by id. bind then returns a new binding, or throws a NullPointerException that names the
 * first id not found.
 */
package nl.dortaren.travelplanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import nl.dortaren.travelplanner.R;
import nl.calvino.components.textview.TextViewExtended;

public final class CellFeatureToggleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This is the AndroidX SwitchCompat, so the layout must declare that class here and not the
   * platform Switch, or bind throws ClassCastException.
   */
  @NonNull
  public final SwitchCompat featureToggleSwitch;

  @NonNull
  public final TextViewExtended informationText;

  @NonNull
  public final TextViewExtended titleFeature;

  private CellFeatureToggleBinding(@NonNull ConstraintLayout rootView,
      @NonNull SwitchCompat featureToggleSwitch, @NonNull TextViewExtended informationText,
      @NonNull TextViewExtended titleFeature) {
    this.rootView = rootView;
    this.featureToggleSwitch = featureToggleSwitch;
    this.informationText = informationText;
    this.titleFeature = titleFeature;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CellFeatureToggleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CellFeatureToggleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing a container as parent with attachToParent false gives the cell LayoutParams for that
    // container without adding it, leaving the container to attach the view itself.
    View root = inflater.inflate(R.layout.cell_feature_toggle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CellFeatureToggleBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // If informationText is absent, id holds R.id.informationText at the break and titleFeature is
    // never looked up.
    missingId: {
      id = R.id.featureToggleSwitch;
      SwitchCompat featureToggleSwitch = ViewBindings.findChildViewById(rootView, id);
      if (featureToggleSwitch == null) {
        break missingId;
      }

      id = R.id.informationText;
      TextViewExtended informationText = ViewBindings.findChildViewById(rootView, id);
      if (informationText == null) {
        break missingId;
      }

      id = R.id.titleFeature;
      TextViewExtended titleFeature = ViewBindings.findChildViewById(rootView, id);
      if (titleFeature == null) {
        break missingId;
      }

      // Reached only after all three children were found; the cast needs a ConstraintLayout root.
      return new CellFeatureToggleBinding((ConstraintLayout) rootView, featureToggleSwitch,
          informationText, titleFeature);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
