/*
 * Binds the inflated view_planatrip_mylocations layout: a LinearLayout root, an
 * AdaptableLinearLayout favoriteStations and a TextViewExtended myLocationsHeader. inflate
 * produces the view tree and passes its root to bind. bind finds both children by ID before
 * calling the private constructor, so neither field is ever null.
 */
package nl.calvino.mobile.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import nl.calvino.mobile.android.R;
import nl.dortaren.travelplanner.util.AdaptableLinearLayout;
import nl.calvino.components.textview.TextViewExtended;

public final class ViewPlanatripMylocationsBinding implements ViewBinding {
  /**
   * Typed LinearLayout because bind casts the root to it; a different root class throws
   * ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AdaptableLinearLayout favoriteStations;

  @NonNull
  public final TextViewExtended myLocationsHeader;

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
    // The parent contributes layout parameters only. addView below attaches the root and needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.view_planatrip_mylocations, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPlanatripMylocationsBinding bind(@NonNull View rootView) {
    int id;
    // favoriteStations is checked first, so if both children are missing, the exception names
    // favoriteStations' ID.
    missingId: {
      id = R.id.favoriteStations;
      AdaptableLinearLayout favoriteStations = (AdaptableLinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (favoriteStations == null) {
        break missingId;
      }

      id = R.id.myLocationsHeader;
      TextViewExtended myLocationsHeader = (TextViewExtended) ViewBindings.findChildViewById(rootView, id);
      if (myLocationsHeader == null) {
        break missingId;
      }

      return new ViewPlanatripMylocationsBinding((LinearLayout) rootView, favoriteStations,
          myLocationsHeader);
    }
    // Resolves the ID left in id into a resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
