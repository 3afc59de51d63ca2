/*
 * Binds the view_planatrip_locations_booker layout: a RelativeLayout root with seven required
 * children, namely from and to ConstraintLayout containers, their location and text views, and a
 * switchLocations image. Both inflate overloads pass through bind. bind resolves every child
 * before it builds the holder and throws a NullPointerException naming the first ID it cannot
 * find. This variant has no flag or label views, unlike the plain locations binding, so code that
 * expects those fields cannot use this one.
 */
package nl.dortaren.travelplanner.databinding;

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

import nl.dortaren.travelplanner.R;
import nl.calvino.components.textview.TextViewExtended;

/**
 * Each view reference is final and set once, so a binding always describes the tree it was bound
 * from.
 */
public final class ViewPlanatripLocationsBookerBinding implements ViewBinding {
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

  /**
   * Only bind calls this, after every child has been checked as non-null.
   */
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
    // With no parent, the root's layout_ attributes produce no LayoutParams; whoever adds the root
    // to a container must supply them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPlanatripLocationsBookerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed on purpose, so inflate returns the new view rather than the parent while
    // still using parent to build LayoutParams.
    View root = inflater.inflate(R.layout.view_planatrip_locations_booker, parent, false);
    // Attaching needs a non-null parent; a true flag with a null parent fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPlanatripLocationsBookerBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its ID.
    int id;
    // A failed lookup breaks out of this block, skips the return, and leaves id set to the missing
    // child's ID for the message.
    missingId: {
      id = R.id.fromLayout;
      ConstraintLayout fromLayout = ViewBindings.findChildViewById(rootView, id);
      if (fromLayout == null) {
        break missingId;
      }

      id = R.id.fromLocation;
      TextViewExtended fromLocation = ViewBindings.findChildViewById(rootView, id);
      if (fromLocation == null) {
        break missingId;
      }

      id = R.id.fromText;
      TextViewExtended fromText = ViewBindings.findChildViewById(rootView, id);
      if (fromText == null) {
        break missingId;
      }

      id = R.id.switchLocations;
      ImageView switchLocations = ViewBindings.findChildViewById(rootView, id);
      if (switchLocations == null) {
        break missingId;
      }

      id = R.id.toLayout;
      ConstraintLayout toLayout = ViewBindings.findChildViewById(rootView, id);
      if (toLayout == null) {
        break missingId;
      }

      id = R.id.toLocation;
      TextViewExtended toLocation = ViewBindings.findChildViewById(rootView, id);
      if (toLocation == null) {
        break missingId;
      }

      id = R.id.toText;
      TextViewExtended toText = ViewBindings.findChildViewById(rootView, id);
      if (toText == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a RelativeLayout, or it throws
      // ClassCastException.
      return new ViewPlanatripLocationsBookerBinding((RelativeLayout) rootView, fromLayout,
          fromLocation, fromText, switchLocations, toLayout, toLocation, toText);
    }
    // For example, if the first three children are found but switchLocations is missing, id equals
    // R.id.switchLocations, and its resource name is the one reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
