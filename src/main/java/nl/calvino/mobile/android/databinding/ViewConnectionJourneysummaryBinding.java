/*
 * Binds the journey summary layout: a LinearLayout root containing text views for arrival and
 * departure times, date, duration and transfers, plus two LinearLayout groups. inflate creates the
 * layout, and bind resolves all seven children in a fixed order. The result is either a complete
 * binding or a NullPointerException naming the first absent id. The fields are final, so each
 * binding belongs to the single view tree it was built from.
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
import nl.calvino.components.textview.TextViewExtended;

public final class ViewConnectionJourneysummaryBinding implements ViewBinding {
  /**
   * Private root returned by getRoot; it must be a LinearLayout or the cast in bind fails.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextViewExtended arrivalTime;

  @NonNull
  public final LinearLayout connectionContentDescriptionHolder;

  @NonNull
  public final TextViewExtended date;

  @NonNull
  public final TextViewExtended departureTime;

  @NonNull
  public final TextViewExtended duration;

  @NonNull
  public final LinearLayout time;

  @NonNull
  public final TextViewExtended transfers;

  private ViewConnectionJourneysummaryBinding(@NonNull LinearLayout rootView,
      @NonNull TextViewExtended arrivalTime,
      @NonNull LinearLayout connectionContentDescriptionHolder, @NonNull TextViewExtended date,
      @NonNull TextViewExtended departureTime, @NonNull TextViewExtended duration,
      @NonNull LinearLayout time, @NonNull TextViewExtended transfers) {
    this.rootView = rootView;
    this.arrivalTime = arrivalTime;
    this.connectionContentDescriptionHolder = connectionContentDescriptionHolder;
    this.date = date;
    this.departureTime = departureTime;
    this.duration = duration;
    this.time = time;
    this.transfers = transfers;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewConnectionJourneysummaryBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut that inflates without a parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewConnectionJourneysummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When a parent is given, it only supplies layout params here; because attachToRoot is false,
    // it does not become the returned root.
    View root = inflater.inflate(R.layout.view_connection_journeysummary, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewConnectionJourneysummaryBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.arrivalTime;
      // Here arrivalTime is a TextViewExtended, while the arrival/destination binding uses a
      // TrainTimeView under the same field name, so code written against one binding does not fit
      // the other.
      TextViewExtended arrivalTime = ViewBindings.findChildViewById(rootView, id);
      if (arrivalTime == null) {
        break missingId;
      }

      id = R.id.connectionContentDescriptionHolder;
      LinearLayout connectionContentDescriptionHolder = ViewBindings.findChildViewById(rootView, id);
      if (connectionContentDescriptionHolder == null) {
        break missingId;
      }

      id = R.id.date;
      TextViewExtended date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.departureTime;
      TextViewExtended departureTime = ViewBindings.findChildViewById(rootView, id);
      if (departureTime == null) {
        break missingId;
      }

      id = R.id.duration;
      TextViewExtended duration = ViewBindings.findChildViewById(rootView, id);
      if (duration == null) {
        break missingId;
      }

      id = R.id.time;
      // time is a LinearLayout container, not a text view; it is checked after duration, so if
      // both are missing the duration id is reported.
      LinearLayout time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      id = R.id.transfers;
      TextViewExtended transfers = ViewBindings.findChildViewById(rootView, id);
      if (transfers == null) {
        break missingId;
      }

      // Constructor arguments must follow the declared parameter order; several share the
      // TextViewExtended type, so a swap would still compile.
      return new ViewConnectionJourneysummaryBinding((LinearLayout) rootView, arrivalTime,
          connectionContentDescriptionHolder, date, departureTime, duration, time, transfers);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
