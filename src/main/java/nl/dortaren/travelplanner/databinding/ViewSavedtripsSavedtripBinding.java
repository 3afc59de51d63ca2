/*
 * Binds a saved-trip item layout to typed fields: departure and arrival times, an arrow, a route
 * line, time and icon containers, and the header and route-information blocks. It also exposes a
 * notification switch, its container and a tooltip. bind resolves all thirteen children in a fixed
 * order and stops at the first missing one, throwing with that view's resource name. Only when
 * every lookup succeeds is the root cast to RelativeLayout and the binding built. Both inflate
 * overloads create the view and pass it through the same bind, so every binding holds non-null
 * views.
 */
package nl.dortaren.travelplanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.appenguin.onboarding.AbsoluteToolTipView;

import nl.dortaren.travelplanner.R;
import nl.dortaren.travelplanner.customview.ArrowView;
import nl.dortaren.travelplanner.customview.OriginViaDestination;
import nl.dortaren.travelplanner.customview.TrainTimeView;
import nl.calvino.components.textview.TextViewExtended;

public final class ViewSavedtripsSavedtripBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TrainTimeView arrivalTime;

  @NonNull
  public final ArrowView arrowView;

  @NonNull
  public final TrainTimeView departureTime;

  @NonNull
  public final RelativeLayout header;

  @NonNull
  public final RelativeLayout iconLayout;

  /**
   * Typed as plain View, so any view class under R.id.line satisfies the lookup.
   */
  @NonNull
  public final View line;

  /**
   * Typed OriginViaDestination; bind requires the view under R.id.lineLayout to be of that class.
   */
  @NonNull
  public final OriginViaDestination lineLayout;

  @NonNull
  public final SwitchCompat notificationSwitch;

  @NonNull
  public final RelativeLayout routeInformation;

  @NonNull
  public final TextViewExtended time;

  @NonNull
  public final RelativeLayout timeLayout;

  @NonNull
  public final AbsoluteToolTipView tooltip;

  @NonNull
  public final RelativeLayout tripNotifications;

  /**
   * Argument order must match the call in bind; two TrainTimeView and five RelativeLayout
   * parameters share types, so a swapped pair would still compile.
   */
  private ViewSavedtripsSavedtripBinding(@NonNull RelativeLayout rootView,
      @NonNull TrainTimeView arrivalTime, @NonNull ArrowView arrowView,
      @NonNull TrainTimeView departureTime, @NonNull RelativeLayout header,
      @NonNull RelativeLayout iconLayout, @NonNull View line,
      @NonNull OriginViaDestination lineLayout, @NonNull SwitchCompat notificationSwitch,
      @NonNull RelativeLayout routeInformation, @NonNull TextViewExtended time,
      @NonNull RelativeLayout timeLayout, @NonNull AbsoluteToolTipView tooltip,
      @NonNull RelativeLayout tripNotifications) {
    this.rootView = rootView;
    this.arrivalTime = arrivalTime;
    this.arrowView = arrowView;
    this.departureTime = departureTime;
    this.header = header;
    this.iconLayout = iconLayout;
    this.line = line;
    this.lineLayout = lineLayout;
    this.notificationSwitch = notificationSwitch;
    this.routeInformation = routeInformation;
    this.time = time;
    this.timeLayout = timeLayout;
    this.tooltip = tooltip;
    this.tripNotifications = tripNotifications;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSavedtripsSavedtripBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root has no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSavedtripsSavedtripBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params while attachment waits for the check below; attachToParent
    // true requires a non-null parent.
    View root = inflater.inflate(R.layout.view_savedtrips_savedtrip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSavedtripsSavedtripBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one breaks out to report its ID.
    int id;
    missingId: {
      id = R.id.arrivalTime;
      // Lookups run in this order, and the first failure decides which ID is reported even when
      // several views are missing. Example: with both arrowView and tooltip absent, the message
      // names arrowView.
      TrainTimeView arrivalTime = ViewBindings.findChildViewById(rootView, id);
      if (arrivalTime == null) {
        break missingId;
      }

      id = R.id.arrowView;
      ArrowView arrowView = ViewBindings.findChildViewById(rootView, id);
      if (arrowView == null) {
        break missingId;
      }

      id = R.id.departureTime;
      TrainTimeView departureTime = ViewBindings.findChildViewById(rootView, id);
      if (departureTime == null) {
        break missingId;
      }

      id = R.id.header;
      RelativeLayout header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.iconLayout;
      RelativeLayout iconLayout = ViewBindings.findChildViewById(rootView, id);
      if (iconLayout == null) {
        break missingId;
      }

      id = R.id.line;
      // Declared as View, so this lookup can fail only on absence, never on type.
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.lineLayout;
      OriginViaDestination lineLayout = ViewBindings.findChildViewById(rootView, id);
      if (lineLayout == null) {
        break missingId;
      }

      id = R.id.notificationSwitch;
      SwitchCompat notificationSwitch = ViewBindings.findChildViewById(rootView, id);
      if (notificationSwitch == null) {
        break missingId;
      }

      id = R.id.routeInformation;
      RelativeLayout routeInformation = ViewBindings.findChildViewById(rootView, id);
      if (routeInformation == null) {
        break missingId;
      }

      id = R.id.time;
      TextViewExtended time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      id = R.id.timeLayout;
      RelativeLayout timeLayout = ViewBindings.findChildViewById(rootView, id);
      if (timeLayout == null) {
        break missingId;
      }

      id = R.id.tooltip;
      // The tooltip is required like the other children; a layout without R.id.tooltip makes bind
      // throw.
      AbsoluteToolTipView tooltip = ViewBindings.findChildViewById(rootView, id);
      if (tooltip == null) {
        break missingId;
      }

      id = R.id.tripNotifications;
      RelativeLayout tripNotifications = ViewBindings.findChildViewById(rootView, id);
      if (tripNotifications == null) {
        break missingId;
      }

      // The root cast comes last, so a missing child is reported before a root of the wrong type
      // would raise ClassCastException.
      return new ViewSavedtripsSavedtripBinding((RelativeLayout) rootView, arrivalTime, arrowView,
          departureTime, header, iconLayout, line, lineLayout, notificationSwitch, routeInformation,
          time, timeLayout, tooltip, tripNotifications);
    }
    // id holds the last ID assigned before the break, i.e. the first view in the order above that
    // was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
