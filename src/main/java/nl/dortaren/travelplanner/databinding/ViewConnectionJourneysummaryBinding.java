/*
 * Binds the journey summary layout, exposing a LinearLayout root, five text views (arrival time,
 * date, departure time, duration, transfers) and an inner LinearLayout called time. inflate
 * creates the tree and passes the root to bind. bind looks up the six children once and constructs
 * the binding only when all are present; otherwise it throws naming the first missing id.
 */
package nl.dortaren.travelplanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import nl.dortaren.travelplanner.R;
import nl.calvino.components.textview.TextViewExtended;

public final class ViewConnectionJourneysummaryBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the received view to LinearLayout, so another root type throws
   * a ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextViewExtended arrivalTime;

  @NonNull
  public final TextViewExtended date;

  @NonNull
  public final TextViewExtended departureTime;

  @NonNull
  public final TextViewExtended duration;

  /**
   * Unlike its siblings, this child is a LinearLayout container rather than a text view. A view of
   * any other class under this id fails the assignment cast in bind.
   */
  @NonNull
  public final LinearLayout time;

  @NonNull
  public final TextViewExtended transfers;

  private ViewConnectionJourneysummaryBinding(@NonNull LinearLayout rootView,
      @NonNull TextViewExtended arrivalTime, @NonNull TextViewExtended date,
      @NonNull TextViewExtended departureTime, @NonNull TextViewExtended duration,
      @NonNull LinearLayout time, @NonNull TextViewExtended transfers) {
    this.rootView = rootView;
    this.arrivalTime = arrivalTime;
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

  /**
   * Inflates with no container, so the root stays detached.
   */
  @NonNull
  public static ViewConnectionJourneysummaryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewConnectionJourneysummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent contributes only layout parameters during inflation. Attaching is left to the
    // step below, which requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.view_connection_journeysummary, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewConnectionJourneysummaryBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Each step records its id before searching. When a break jumps out, id still names that
      // child. For example, if date is present but departureTime is missing, the message reports
      // departureTime.
      id = R.id.arrivalTime;
      TextViewExtended arrivalTime = ViewBindings.findChildViewById(rootView, id);
      if (arrivalTime == null) {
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

      // A failed lookup returns null and breaks out. A view of the wrong class under this id
      // instead throws a ClassCastException at this assignment.
      id = R.id.time;
      LinearLayout time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      id = R.id.transfers;
      TextViewExtended transfers = ViewBindings.findChildViewById(rootView, id);
      if (transfers == null) {
        break missingId;
      }

      return new ViewConnectionJourneysummaryBinding((LinearLayout) rootView, arrivalTime, date,
          departureTime, duration, time, transfers);
    }
    // Turns the stored numeric id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
