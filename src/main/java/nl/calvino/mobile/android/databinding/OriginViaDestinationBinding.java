/*
 * Holds typed references to the views of the origin_via_destination layout so callers can reach
 * them without repeated id lookups. Either inflate overload builds the layout and hands its root
 * to bind. bind looks up each required child by id in a fixed order, then either constructs the
 * binding with all of them or throws naming the first id it could not find. Every field is final
 * and set once in the private constructor, so an instance always refers to the view tree it was
 * bound to.
 */
package nl.calvino.mobile.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import nl.calvino.mobile.android.R;
import nl.dortaren.travelplanner.customview.StopDividerView;
import nl.dortaren.travelplanner.customview.StopView;
import nl.dortaren.travelplanner.customview.TrackView;
import nl.calvino.components.textview.TextViewExtended;

public final class OriginViaDestinationBinding implements ViewBinding {
  /**
   * Root of the bound tree. bind casts the view it was given to RelativeLayout before calling the
   * constructor, so a root of another type fails with a ClassCastException, and only after all
   * children were found.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextViewExtended arrivalName;

  @NonNull
  public final TrackView arrivalTrack;

  @NonNull
  public final TextViewExtended departureName;

  @NonNull
  public final TrackView departureTrack;

  @NonNull
  public final StopView destinationStop;

  @NonNull
  public final StopView originStop;

  @NonNull
  public final RelativeLayout stationsHolder;

  @NonNull
  public final StopDividerView stopDivider;

  @NonNull
  public final View viaDivider;

  @NonNull
  public final TextViewExtended viaName;

  @NonNull
  public final RelativeLayout visualConnectionHolder;

  /**
   * Only bind calls this, and only after checking every argument for null, so no field of a
   * constructed binding is null.
   */
  private OriginViaDestinationBinding(@NonNull RelativeLayout rootView,
      @NonNull TextViewExtended arrivalName, @NonNull TrackView arrivalTrack,
      @NonNull TextViewExtended departureName, @NonNull TrackView departureTrack,
      @NonNull StopView destinationStop, @NonNull StopView originStop,
      @NonNull RelativeLayout stationsHolder, @NonNull StopDividerView stopDivider,
      @NonNull View viaDivider, @NonNull TextViewExtended viaName,
      @NonNull RelativeLayout visualConnectionHolder) {
    this.rootView = rootView;
    this.arrivalName = arrivalName;
    this.arrivalTrack = arrivalTrack;
    this.departureName = departureName;
    this.departureTrack = departureTrack;
    this.destinationStop = destinationStop;
    this.originStop = originStop;
    this.stationsHolder = stationsHolder;
    this.stopDivider = stopDivider;
    this.viaDivider = viaDivider;
    this.viaName = viaName;
    this.visualConnectionHolder = visualConnectionHolder;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OriginViaDestinationBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates a detached tree: with no parent the root gets no parent-derived layout params, and
    // the caller must add getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OriginViaDestinationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater generate layout params suited to it, while false keeps the
    // inflater from attaching; attachToParent is handled below, and when it is true parent must be
    // non-null or addView throws.
    View root = inflater.inflate(R.layout.origin_via_destination, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OriginViaDestinationBinding bind(@NonNull View rootView) {
    // The first missing child view breaks out of the block with its id set.
    int id;
    // Ids are checked from arrivalName through visualConnectionHolder; if both departureName and
    // viaName are absent, only departureName is reported.
    missingId: {
      id = R.id.arrivalName;
      TextViewExtended arrivalName = ViewBindings.findChildViewById(rootView, id);
      if (arrivalName == null) {
        break missingId;
      }

      id = R.id.arrivalTrack;
      TrackView arrivalTrack = ViewBindings.findChildViewById(rootView, id);
      if (arrivalTrack == null) {
        break missingId;
      }

      id = R.id.departureName;
      TextViewExtended departureName = ViewBindings.findChildViewById(rootView, id);
      if (departureName == null) {
        break missingId;
      }

      id = R.id.departureTrack;
      TrackView departureTrack = ViewBindings.findChildViewById(rootView, id);
      if (departureTrack == null) {
        break missingId;
      }

      id = R.id.destinationStop;
      StopView destinationStop = ViewBindings.findChildViewById(rootView, id);
      if (destinationStop == null) {
        break missingId;
      }

      id = R.id.originStop;
      StopView originStop = ViewBindings.findChildViewById(rootView, id);
      if (originStop == null) {
        break missingId;
      }

      id = R.id.stationsHolder;
      RelativeLayout stationsHolder = ViewBindings.findChildViewById(rootView, id);
      if (stationsHolder == null) {
        break missingId;
      }

      id = R.id.stopDivider;
      StopDividerView stopDivider = ViewBindings.findChildViewById(rootView, id);
      if (stopDivider == null) {
        break missingId;
      }

      id = R.id.viaDivider;
      View viaDivider = ViewBindings.findChildViewById(rootView, id);
      if (viaDivider == null) {
        break missingId;
      }

      id = R.id.viaName;
      TextViewExtended viaName = ViewBindings.findChildViewById(rootView, id);
      if (viaName == null) {
        break missingId;
      }

      id = R.id.visualConnectionHolder;
      RelativeLayout visualConnectionHolder = ViewBindings.findChildViewById(rootView, id);
      if (visualConnectionHolder == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeeded.
      return new OriginViaDestinationBinding((RelativeLayout) rootView, arrivalName, arrivalTrack,
          departureName, departureTrack, destinationStop, originStop, stationsHolder, stopDivider,
          viaDivider, viaName, visualConnectionHolder);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so a missing viaName
    // gives a message ending in id/viaName; a partly filled binding is never returned.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
