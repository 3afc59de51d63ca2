/*
 * Gives typed access to the fourteen child views of a saved-trip layout rooted in a
 * RelativeLayout. inflate creates the tree from the layout resource and passes it to bind. bind
 * looks up each child by id in a fixed order and passes them all to the private constructor. The
 * fields are public and final, so callers read and change the views directly, while the binding
 * itself holds no other state. A single absent child makes bind throw, so no partly filled
 * instance can exist.
 */
package nl.calvino.mobile.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import nl.calvino.mobile.android.R;
import nl.dortaren.travelplanner.customview.OriginViaDestination;
import nl.dortaren.travelplanner.customview.TrainTimeView;
import com.appenguin.onboarding.AbsoluteToolTipView;
import nl.dortaren.travelplanner.customview.ArrowView;
import nl.calvino.components.textview.TextViewExtended;

/**
 * Each field is set once in the constructor and cannot be reassigned. Only bind creates instances.
 */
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
   * Declared as a plain View, so any view class under R.id.line satisfies the lookup.
   */
  @NonNull
  public final View line;

  @NonNull
  public final OriginViaDestination lineLayout;

  @NonNull
  public final SwitchCompat notificationSwitch;

  @NonNull
  public final TextViewExtended notificationSwitchText;

  @NonNull
  public final RelativeLayout routeInformation;

  @NonNull
  public final TextViewExtended savedJourneyDay;

  @NonNull
  public final RelativeLayout timeLayout;

  @NonNull
  public final AbsoluteToolTipView tooltip;

  @NonNull
  public final RelativeLayout tripNotifications;

  /**
   * Arguments arrive in the same order as the lookups in bind, so a new child needs a parameter, a
   * field assignment and a lookup added together.
   */
  private ViewSavedtripsSavedtripBinding(@NonNull RelativeLayout rootView,
      @NonNull TrainTimeView arrivalTime, @NonNull ArrowView arrowView,
      @NonNull TrainTimeView departureTime, @NonNull RelativeLayout header,
      @NonNull RelativeLayout iconLayout, @NonNull View line,
      @NonNull OriginViaDestination lineLayout, @NonNull SwitchCompat notificationSwitch,
      @NonNull TextViewExtended notificationSwitchText,
      @NonNull RelativeLayout routeInformation, @NonNull TextViewExtended savedJourneyDay,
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
    this.notificationSwitchText = notificationSwitchText;
    this.routeInformation = routeInformation;
    this.savedJourneyDay = savedJourneyDay;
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
    return inflate(inflater, null, false);
  }

  /**
   * Inflation never attaches by itself; addView does so only when attachToParent is true. Passing
   * true with a null parent throws a NullPointerException at addView.
   */
  @NonNull
  public static ViewSavedtripsSavedtripBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_savedtrips_savedtrip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The checks run in declaration order from arrivalTime to tripNotifications, and the first
   * missing id ends the search. The root must be a RelativeLayout for the final cast.
   */
  @NonNull
  public static ViewSavedtripsSavedtripBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is then named in the exception.
    int id;
    missingId: {
      id = R.id.arrivalTime;
      // Assigning the generic lookup result to a TrainTimeView checks its class, so a different
      // view under this id throws ClassCastException instead of reaching the missing-id path.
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

      id = R.id.notificationSwitchText;
      TextViewExtended notificationSwitchText = ViewBindings.findChildViewById(rootView, id);
      if (notificationSwitchText == null) {
        break missingId;
      }

      id = R.id.routeInformation;
      RelativeLayout routeInformation = ViewBindings.findChildViewById(rootView, id);
      if (routeInformation == null) {
        break missingId;
      }

      id = R.id.savedJourneyDay;
      TextViewExtended savedJourneyDay = ViewBindings.findChildViewById(rootView, id);
      if (savedJourneyDay == null) {
        break missingId;
      }

      id = R.id.timeLayout;
      RelativeLayout timeLayout = ViewBindings.findChildViewById(rootView, id);
      if (timeLayout == null) {
        break missingId;
      }

      id = R.id.tooltip;
      // Example: if the first eleven views exist but tooltip does not, the block is left here with
      // id equal to R.id.tooltip. tripNotifications is then never searched for.
      AbsoluteToolTipView tooltip = ViewBindings.findChildViewById(rootView, id);
      if (tooltip == null) {
        break missingId;
      }

      id = R.id.tripNotifications;
      RelativeLayout tripNotifications = ViewBindings.findChildViewById(rootView, id);
      if (tripNotifications == null) {
        break missingId;
      }

      // Reached only after all fourteen lookups returned a view, which satisfies every @NonNull
      // parameter.
      return new ViewSavedtripsSavedtripBinding((RelativeLayout) rootView, arrivalTime, arrowView,
          departureTime, header, iconLayout, line, lineLayout, notificationSwitch,
          notificationSwitchText, routeInformation, savedJourneyDay, timeLayout, tooltip,
          tripNotifications);
    }
    // id holds whichever lookup failed last, so the message names exactly one missing view even
    // when several are absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
