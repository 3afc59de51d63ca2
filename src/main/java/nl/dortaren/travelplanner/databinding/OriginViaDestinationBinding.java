/*
 * Collects the eleven views of R.layout.origin_via_destination under a RelativeLayout root: name
 * texts, track views, stop views, a stop divider, a via divider and two holder layouts. inflate
 * creates the tree and hands its root to bind. bind resolves the ids in alphabetical order and
 * builds the binding through the private constructor only when every lookup succeeds. On the first
 * missing id it stops and throws a NullPointerException naming it, so a layout change that drops
 * several of these ids reports only the earliest. The fields are final and fixed once bind
 * returns.
 */
package nl.dortaren.travelplanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import nl.dortaren.travelplanner.R;
import nl.dortaren.travelplanner.customview.StopDividerView;
import nl.dortaren.travelplanner.customview.StopView;
import nl.dortaren.travelplanner.customview.TrackView;
import nl.calvino.components.textview.TextViewExtended;

public final class OriginViaDestinationBinding implements ViewBinding {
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
   * Parameters follow the same alphabetical order as the lookups in bind, which is the only
   * caller. Swapping two same-typed arguments there, such as arrivalName and departureName, would
   * compile and silently cross the references.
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
    // No parent and no attachment: the root comes back detached and without layout parameters from
    // a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OriginViaDestinationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here, so root is the layout's own top view; attachToParent set
    // with a null parent throws at addView.
    View root = inflater.inflate(R.layout.origin_via_destination, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OriginViaDestinationBinding bind(@NonNull View rootView) {
    // Each lookup sets id first so that a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.arrivalName;
      TextViewExtended arrivalName = ViewBindings.findChildViewById(rootView, id);
      if (arrivalName == null) {
        break missingId;
      }

      id = R.id.arrivalTrack;
      // The TrackView, StopView and StopDividerView lookups cast the result, so a view of a
      // different class under one of these ids throws ClassCastException rather than taking the
      // missing-id path.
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
      // viaDivider is typed as plain View, so any view carrying this id satisfies the lookup.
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

      // The root is cast to RelativeLayout only after all eleven lookups pass, so a root of
      // another type fails with ClassCastException at this point.
      return new OriginViaDestinationBinding((RelativeLayout) rootView, arrivalName, arrivalTrack,
          departureName, departureTrack, destinationStop, originStop, stationsHolder, stopDivider,
          viaDivider, viaName, visualConnectionHolder);
    }
    // id still holds the failed lookup, for example R.id.stopDivider if the first seven views were
    // found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
