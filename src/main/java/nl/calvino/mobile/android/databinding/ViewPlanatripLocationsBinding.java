/*
 * Wraps the inflated view_planatrip_locations layout, holding its RelativeLayout root and eleven
 * required descendants in final fields. Both inflate overloads end in bind. bind looks up each
 * descendant by ID in a fixed order and calls the private constructor only after all of them are
 * found, so every instance has every field set. On the first failed lookup, bind throws a
 * NullPointerException naming that ID and builds nothing. The instance keeps no other state.
 */
package nl.calvino.mobile.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import nl.calvino.mobile.android.R;
import nl.dortaren.travelplanner.planatrip.journeyplanner.stationpicker.FlagView;
import nl.calvino.components.textview.TextViewExtended;

public final class ViewPlanatripLocationsBinding implements ViewBinding {
  /**
   * Private and typed as RelativeLayout so getRoot can return that narrower type. bind casts the
   * given root to it, so a root of any other class fails with ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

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
   * Private, so only bind creates instances, after all eleven lookups have succeeded; it stores
   * the references without checking them.
   */
  private ViewPlanatripLocationsBinding(@NonNull RelativeLayout rootView, @NonNull FlagView fromFlag,
      @NonNull RelativeLayout fromLabel, @NonNull RelativeLayout fromLayout,
      @NonNull TextViewExtended fromLocation, @NonNull TextViewExtended fromText,
      @NonNull ImageView switchLocations, @NonNull FlagView toFlag,
      @NonNull RelativeLayout toLabel, @NonNull RelativeLayout toLayout,
      @NonNull TextViewExtended toLocation, @NonNull TextViewExtended toText) {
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
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPlanatripLocationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the parent only supplies layout parameters and the
    // returned View is the layout's own root, which bind needs. Attaching is done by addView
    // instead, so parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.view_planatrip_locations, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPlanatripLocationsBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block with id still holding the ID that was not found,
    // and the code after the block reports it. For example, if fromLabel is missing, id is
    // fromLabel's ID at the break, and fromLayout through toText are never looked up.
    missingId: {
      id = R.id.fromFlag;
      // findChildViewById searches below the root, not the root itself, and returns null when no
      // view has the ID. Casting null succeeds, so a missing view reaches the null check, while a
      // view of another class throws ClassCastException here.
      FlagView fromFlag = (FlagView) ViewBindings.findChildViewById(rootView, id);
      if (fromFlag == null) {
        break missingId;
      }

      id = R.id.fromLabel;
      RelativeLayout fromLabel = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (fromLabel == null) {
        break missingId;
      }

      id = R.id.fromLayout;
      RelativeLayout fromLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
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

      id = R.id.toFlag;
      FlagView toFlag = (FlagView) ViewBindings.findChildViewById(rootView, id);
      if (toFlag == null) {
        break missingId;
      }

      id = R.id.toLabel;
      RelativeLayout toLabel = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (toLabel == null) {
        break missingId;
      }

      id = R.id.toLayout;
      RelativeLayout toLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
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

      return new ViewPlanatripLocationsBinding((RelativeLayout) rootView, fromFlag, fromLabel,
          fromLayout, fromLocation, fromText, switchLocations, toFlag, toLabel, toLayout,
          toLocation, toText);
    }
    // Reached only through a break; getResourceName turns the numeric ID into its resource name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
