/*
 * Binds the via-station row layout to typed fields: a LinearLayout root holding a label, the
 * station text, a delete control and the RelativeLayout around them. Callers either inflate the
 * layout here or pass an already inflated root to bind. bind finds all four children by ID and
 * only then builds the instance, so no binding exists with a missing child.
 */
package nl.dortaren.travelplanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import nl.dortaren.travelplanner.R;
import nl.calvino.components.textview.TextViewExtended;

public final class ViewPlanatripTraveloptionsViastationBinding implements ViewBinding {
  /**
   * Returned by getRoot; the other views are exposed as public fields.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextViewExtended deleteButton;

  @NonNull
  public final TextViewExtended label;

  @NonNull
  public final TextViewExtended viaStation;

  @NonNull
  public final RelativeLayout viaStationLayout;

  /**
   * Private, so instances come only from bind, after every lookup has returned a non-null view.
   */
  private ViewPlanatripTraveloptionsViastationBinding(@NonNull LinearLayout rootView,
      @NonNull TextViewExtended deleteButton, @NonNull TextViewExtended label,
      @NonNull TextViewExtended viaStation, @NonNull RelativeLayout viaStationLayout) {
    this.rootView = rootView;
    this.deleteButton = deleteButton;
    this.label = label;
    this.viaStation = viaStation;
    this.viaStationLayout = viaStationLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPlanatripTraveloptionsViastationBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPlanatripTraveloptionsViastationBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the inflater build layout params from parent while
    // attachment waits for the step below; attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.view_planatrip_traveloptions_viastation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPlanatripTraveloptionsViastationBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one breaks out to report its ID.
    int id;
    missingId: {
      id = R.id.deleteButton;
      // findChildViewById returns null when no view with this ID sits inside rootView; the result
      // takes the declared type, so a view of another class throws ClassCastException instead.
      TextViewExtended deleteButton = ViewBindings.findChildViewById(rootView, id);
      if (deleteButton == null) {
        break missingId;
      }

      id = R.id.label;
      TextViewExtended label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      id = R.id.viaStation;
      TextViewExtended viaStation = ViewBindings.findChildViewById(rootView, id);
      if (viaStation == null) {
        break missingId;
      }

      id = R.id.viaStationLayout;
      RelativeLayout viaStationLayout = ViewBindings.findChildViewById(rootView, id);
      if (viaStationLayout == null) {
        break missingId;
      }

      // The cast needs a LinearLayout root; any other root type throws ClassCastException here,
      // after all four children were found.
      return new ViewPlanatripTraveloptionsViastationBinding((LinearLayout) rootView, deleteButton,
          label, viaStation, viaStationLayout);
    }
    // id still holds the ID whose lookup failed, e.g. R.id.label when deleteButton was found but
    // label was not, so the message names that view in package:id/name form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
