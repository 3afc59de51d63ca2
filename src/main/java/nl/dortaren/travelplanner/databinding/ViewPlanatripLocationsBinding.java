/*
 * Binds the view_planatrip_locations layout: it inflates the layout, finds its eleven required
 * children by ID and holds them as final fields on one holder object. Both inflate overloads pass
 * through bind, so every instance has passed the same all-or-nothing lookup. A layout that lacks
 * any child produces a NullPointerException naming that ID, never a partly filled binding. The
 * root must be a RelativeLayout because bind casts it. Callers reach the whole tree through
 * getRoot and each child through its public field.
 */
package nl.dortaren.travelplanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import nl.dortaren.travelplanner.R;
import nl.dortaren.travelplanner.planatrip.journeyplanner.stationpicker.FlagView;
import nl.calvino.components.textview.TextViewExtended;

/**
 * Fields are set once in the private constructor and never reassigned, so an instance always
 * refers to the exact views found by the single bind call that created it.
 */
public final class ViewPlanatripLocationsBinding implements ViewBinding {
  /**
   * Private and returned through getRoot, as the ViewBinding interface requires; the narrower
   * RelativeLayout type spares callers a cast.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The from and to children come in matching sets (flag, label, layout, location, text), with
   * switchLocations as the one child that belongs to neither set.
   */
  @NonNull
  public final FlagView fromFlag;

  @NonNull
  public final RelativeLayout fromLabel;

  @NonNull
  public final RelativeLayout fromLayout;

  @NonNull
  public final TextViewExtended fromLocation;

  @NonNull
  public final TextViewExtended fromText;

  @NonNull
  public final ImageView switchLocations;

  @NonNull
  public final FlagView toFlag;

  @NonNull
  public final RelativeLayout toLabel;

  @NonNull
  public final RelativeLayout toLayout;

  @NonNull
  public final TextViewExtended toLocation;

  @NonNull
  public final TextViewExtended toText;

  /**
   * Private, so instances come only from bind, which has already confirmed that every argument is
   * non-null.
   */
  private ViewPlanatripLocationsBinding(@NonNull RelativeLayout rootView, @NonNull FlagView fromFlag,
      @NonNull RelativeLayout fromLabel, @NonNull RelativeLayout fromLayout,
      @NonNull TextViewExtended fromLocation, @NonNull TextViewExtended fromText,
      @NonNull ImageView switchLocations, @NonNull FlagView toFlag, @NonNull RelativeLayout toLabel,
      @NonNull RelativeLayout toLayout, @NonNull TextViewExtended toLocation,
      @NonNull TextViewExtended toText) {
    this.rootView = rootView;
    this.fromFlag = fromFlag;
    this.fromLabel = fromLabel;
    this.fromLayout = fromLayout;
    this.fromLocation = fromLocation;
    this.fromText = fromText;
    this.switchLocations = switchLocations;
    this.toFlag = toFlag;
    this.toLabel = toLabel;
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
  public static ViewPlanatripLocationsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to turn the root's layout_ attributes into
    // LayoutParams, so the caller must supply them when it adds the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPlanatripLocationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always gets false here, even when attaching. With a parent it still builds
    // matching LayoutParams. Adding the view by hand below keeps root as the inflated view; with
    // attachToRoot true, inflate would return the parent instead.
    View root = inflater.inflate(R.layout.view_planatrip_locations, parent, false);
    // parent must be non-null whenever attachToParent is true, or addView is called on null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPlanatripLocationsBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its ID.
    int id;
    // Any break in this labeled block jumps past the return to the error path below, and id still
    // holds the ID whose lookup just failed.
    missingId: {
      id = R.id.fromFlag;
      FlagView fromFlag = ViewBindings.findChildViewById(rootView, id);
      if (fromFlag == null) {
        break missingId;
      }

      id = R.id.fromLabel;
      RelativeLayout fromLabel = ViewBindings.findChildViewById(rootView, id);
      if (fromLabel == null) {
        break missingId;
      }

      id = R.id.fromLayout;
      RelativeLayout fromLayout = ViewBindings.findChildViewById(rootView, id);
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

      id = R.id.toFlag;
      FlagView toFlag = ViewBindings.findChildViewById(rootView, id);
      if (toFlag == null) {
        break missingId;
      }

      id = R.id.toLabel;
      RelativeLayout toLabel = ViewBindings.findChildViewById(rootView, id);
      if (toLabel == null) {
        break missingId;
      }

      id = R.id.toLayout;
      RelativeLayout toLayout = ViewBindings.findChildViewById(rootView, id);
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

      // Reached only when all eleven lookups succeed; the cast throws ClassCastException if
      // rootView is not a RelativeLayout.
      return new ViewPlanatripLocationsBinding((RelativeLayout) rootView, fromFlag, fromLabel,
          fromLayout, fromLocation, fromText, switchLocations, toFlag, toLabel, toLayout,
          toLocation, toText);
    }
    // Worked case: if fromFlag is found but fromLabel is not, id was last set to R.id.fromLabel,
    // and the message ends with its full name in package:type/entry form. Lookups run in field
    // order, so when several children are missing only the first one is named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
