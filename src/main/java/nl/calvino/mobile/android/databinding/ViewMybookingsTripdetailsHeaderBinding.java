/*
 * Binds the trip details header layout, rooted in a RelativeLayout, to nine typed views. These are
 * the departure, arrival and duration containers and the text views for times, date, destination,
 * duration and transfers. Both inflate overloads create the layout and give the root to bind. bind
 * searches for each child in a fixed order and stops at the first missing one with a
 * NullPointerException carrying its resource name. When all nine are found, the private
 * constructor stores them with the root, and the fields stay fixed for the binding's lifetime.
 */
package nl.calvino.mobile.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import nl.calvino.mobile.android.R;
import nl.calvino.components.textview.TextViewExtended;

public final class ViewMybookingsTripdetailsHeaderBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout arrivalLayout;

  @NonNull
  public final TextViewExtended arrivalTime;

  @NonNull
  public final TextViewExtended date;

  @NonNull
  public final LinearLayout departureLayout;

  @NonNull
  public final TextViewExtended departureTime;

  @NonNull
  public final TextViewExtended destination;

  @NonNull
  public final TextViewExtended duration;

  @NonNull
  public final LinearLayout durationLayout;

  @NonNull
  public final TextViewExtended transfers;

  private ViewMybookingsTripdetailsHeaderBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout arrivalLayout, @NonNull TextViewExtended arrivalTime,
      @NonNull TextViewExtended date, @NonNull LinearLayout departureLayout,
      @NonNull TextViewExtended departureTime, @NonNull TextViewExtended destination,
      @NonNull TextViewExtended duration, @NonNull LinearLayout durationLayout,
      @NonNull TextViewExtended transfers) {
    this.rootView = rootView;
    this.arrivalLayout = arrivalLayout;
    this.arrivalTime = arrivalTime;
    this.date = date;
    this.departureLayout = departureLayout;
    this.departureTime = departureTime;
    this.destination = destination;
    this.duration = duration;
    this.durationLayout = durationLayout;
    this.transfers = transfers;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewMybookingsTripdetailsHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the view detached with no parent layout params; the caller must add it to a
    // hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewMybookingsTripdetailsHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the header's own root instead of the parent, which
    // is what bind must receive.
    View root = inflater.inflate(R.layout.view_mybookings_tripdetails_header, parent, false);
    // A true flag with a null parent fails on the addView call.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewMybookingsTripdetailsHeaderBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its ID.
    int id;
    // Each lookup writes its ID to id before searching, so breaking out leaves id naming the view
    // not found.
    missingId: {
      id = R.id.arrivalLayout;
      LinearLayout arrivalLayout = ViewBindings.findChildViewById(rootView, id);
      if (arrivalLayout == null) {
        break missingId;
      }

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

      id = R.id.departureLayout;
      LinearLayout departureLayout = ViewBindings.findChildViewById(rootView, id);
      if (departureLayout == null) {
        break missingId;
      }

      id = R.id.departureTime;
      TextViewExtended departureTime = ViewBindings.findChildViewById(rootView, id);
      if (departureTime == null) {
        break missingId;
      }

      id = R.id.destination;
      TextViewExtended destination = ViewBindings.findChildViewById(rootView, id);
      if (destination == null) {
        break missingId;
      }

      id = R.id.duration;
      TextViewExtended duration = ViewBindings.findChildViewById(rootView, id);
      if (duration == null) {
        break missingId;
      }

      id = R.id.durationLayout;
      LinearLayout durationLayout = ViewBindings.findChildViewById(rootView, id);
      if (durationLayout == null) {
        break missingId;
      }

      id = R.id.transfers;
      TextViewExtended transfers = ViewBindings.findChildViewById(rootView, id);
      if (transfers == null) {
        break missingId;
      }

      // All nine lookups succeeded; the root must be a RelativeLayout or this cast throws
      // ClassCastException.
      return new ViewMybookingsTripdetailsHeaderBinding((RelativeLayout) rootView, arrivalLayout,
          arrivalTime, date, departureLayout, departureTime, destination, duration, durationLayout,
          transfers);
    }
    // With arrivalLayout and arrivalTime found but date missing, id is R.id.date and the exception
    // message names that date resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
