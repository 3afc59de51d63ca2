/*
 * Binds the view_planatrip_mylocations layout, a LinearLayout root that holds a header text and a
 * favoriteStations container. Creation always ends in bind, which looks up both children and
 * throws a NullPointerException naming the first one it cannot find, so a returned binding never
 * holds null fields.
 */
package nl.dortaren.travelplanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import nl.dortaren.travelplanner.R;
import nl.dortaren.travelplanner.util.AdaptableLinearLayout;
import nl.calvino.components.textview.TextViewExtended;

/**
 * The two child references and the root are fixed at construction and never change afterwards.
 */
public final class ViewPlanatripMylocationsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AdaptableLinearLayout favoriteStations;

  @NonNull
  public final TextViewExtended myLocationsHeader;

  /**
   * Private; bind is the only path in, and it has already checked both views.
   */
  private ViewPlanatripMylocationsBinding(@NonNull LinearLayout rootView,
      @NonNull AdaptableLinearLayout favoriteStations,
      @NonNull TextViewExtended myLocationsHeader) {
    this.rootView = rootView;
    this.favoriteStations = favoriteStations;
    this.myLocationsHeader = myLocationsHeader;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPlanatripMylocationsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPlanatripMylocationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater uses parent only to build LayoutParams; attaching is done separately so the
    // inflated root, not the parent, goes to bind.
    View root = inflater.inflate(R.layout.view_planatrip_mylocations, parent, false);
    // A true flag requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPlanatripMylocationsBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its ID.
    int id;
    // favoriteStations is checked before myLocationsHeader, so if both are missing the error names
    // favoriteStations.
    missingId: {
      id = R.id.favoriteStations;
      AdaptableLinearLayout favoriteStations = ViewBindings.findChildViewById(rootView, id);
      if (favoriteStations == null) {
        break missingId;
      }

      id = R.id.myLocationsHeader;
      TextViewExtended myLocationsHeader = ViewBindings.findChildViewById(rootView, id);
      if (myLocationsHeader == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root view is not a LinearLayout.
      return new ViewPlanatripMylocationsBinding((LinearLayout) rootView, favoriteStations,
          myLocationsHeader);
    }
    // id holds the ID of the lookup that broke out of the block, and getResourceName turns it into
    // a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
