/*
 * Gives typed access to the four child views of the via-station layout. inflate builds the view
 * tree from the layout resource, and bind looks up each required child by id beneath the
 * LinearLayout root, then passes them all to the private constructor. Callers use the public final
 * fields for the children and getRoot for the tree. The object keeps no other state, and a missing
 * child stops construction with an exception that names it.
 */
package nl.calvino.mobile.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import nl.calvino.mobile.android.R;
import nl.calvino.components.textview.TextViewExtended;

/**
 * The constructor is private and only bind calls it, so each public field refers to a real view
 * once an instance exists.
 */
public final class ViewPlanatripTraveloptionsViastationBinding implements ViewBinding {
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
    return inflate(inflater, null, false);
  }

  /**
   * The layout is inflated with attachToRoot false, so parent still supplies layout parameters.
   * The root is then added with addView only when asked. attachToParent true with a null parent
   * throws a NullPointerException at addView.
   */
  @NonNull
  public static ViewPlanatripTraveloptionsViastationBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_planatrip_traveloptions_viastation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a LinearLayout, or the cast in the return throws ClassCastException, and only
   * after all lookups succeed.
   */
  @NonNull
  public static ViewPlanatripTraveloptionsViastationBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is then named in the exception.
    int id;
    missingId: {
      id = R.id.deleteButton;
      // The generic lookup result is checked against TextViewExtended on assignment, so a view of
      // another class under this id throws ClassCastException rather than breaking out.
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

      return new ViewPlanatripTraveloptionsViastationBinding((LinearLayout) rootView, deleteButton,
          label, viaStation, viaStationLayout);
    }
    // Example: deleteButton is found but label is not. id still holds R.id.label when the block is
    // left, so the message ends with label's resource name and viaStation is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
