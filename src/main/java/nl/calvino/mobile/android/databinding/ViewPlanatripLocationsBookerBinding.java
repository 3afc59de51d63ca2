/*
 * Gives typed access to the inflated view_planatrip_locations_booker layout: a RelativeLayout root
 * plus seven required descendants, two of them ConstraintLayouts, held in final fields. Callers
 * get an instance either from inflate, which inflates the layout and hands its root to bind, or
 * from bind on a root they already have. bind looks up the descendants in a fixed order, and the
 * private constructor runs only once all are found; otherwise a NullPointerException names the
 * first missing ID.
 */
package nl.calvino.mobile.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import nl.calvino.mobile.android.R;
import nl.calvino.components.textview.TextViewExtended;

public final class ViewPlanatripLocationsBookerBinding implements ViewBinding {
  /**
   * getRoot returns this as a RelativeLayout. Because bind casts the root, a root of another class
   * throws ClassCastException before any instance exists.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ConstraintLayout fromLayout;

  @NonNull
  public final TextViewExtended fromLocation;

  @NonNull
  public final TextViewExtended fromText;

  @NonNull
  public final ImageView switchLocations;

  @NonNull
  public final ConstraintLayout toLayout;

  @NonNull
  public final TextViewExtended toLocation;

  @NonNull
  public final TextViewExtended toText;

  private ViewPlanatripLocationsBookerBinding(@NonNull RelativeLayout rootView,
      @NonNull ConstraintLayout fromLayout, @NonNull TextViewExtended fromLocation,
      @NonNull TextViewExtended fromText, @NonNull ImageView switchLocations,
      @NonNull ConstraintLayout toLayout, @NonNull TextViewExtended toLocation,
      @NonNull TextViewExtended toText) {
    this.rootView = rootView;
    this.fromLayout = fromLayout;
    this.fromLocation = fromLocation;
    this.fromText = fromText;
    this.switchLocations = switchLocations;
    this.toLayout = toLayout;
    this.toLocation = toLocation;
    this.toText = toText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPlanatripLocationsBookerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the layout's root layout parameters are dropped and the view
    // is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPlanatripLocationsBookerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, is used only for layout parameters. Attaching happens through addView,
    // so the inflated root, not the parent, is what bind receives. A true attachToParent with a
    // null parent fails at addView.
    View root = inflater.inflate(R.layout.view_planatrip_locations_booker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPlanatripLocationsBookerBinding bind(@NonNull View rootView) {
    int id;
    // Example: if fromText is absent, fromLayout and fromLocation are found, id is set to
    // fromText's ID, the null check breaks here, and switchLocations through toText are skipped.
    missingId: {
      id = R.id.fromLayout;
      // A view found under this ID that is not a ConstraintLayout throws ClassCastException
      // instead of reaching the null check.
      ConstraintLayout fromLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (fromLayout == null) {
        break missingId;
      }

      id = R.id.fromLocation;
      TextViewExtended fromLocation = (TextViewExtended) ViewBindings.findChildViewById(rootView, id);
      if (fromLocation == null) {
        break missingId;
      }

      id = R.id.fromText;
      TextViewExtended fromText = (TextViewExtended) ViewBindings.findChildViewById(rootView, id);
      if (fromText == null) {
        break missingId;
      }

      id = R.id.switchLocations;
      ImageView switchLocations = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (switchLocations == null) {
        break missingId;
      }

      id = R.id.toLayout;
      ConstraintLayout toLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (toLayout == null) {
        break missingId;
      }

      id = R.id.toLocation;
      TextViewExtended toLocation = (TextViewExtended) ViewBindings.findChildViewById(rootView, id);
      if (toLocation == null) {
        break missingId;
      }

      id = R.id.toText;
      TextViewExtended toText = (TextViewExtended) ViewBindings.findChildViewById(rootView, id);
      if (toText == null) {
        break missingId;
      }

      return new ViewPlanatripLocationsBookerBinding((RelativeLayout) rootView, fromLayout,
          fromLocation, fromText, switchLocations, toLayout, toLocation, toText);
    }
    // id holds the last ID tried, which is the one that was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
