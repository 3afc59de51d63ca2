/*
 * Binds the R.layout.view_mybookings_tripdetails_header tree, a RelativeLayout root holding nine
 * required descendants. These are three LinearLayout containers (arrival, departure and duration)
 * and six TextViewExtended fields: arrival and departure time, date, destination, duration and
 * transfers. Callers reach bind directly or through either inflate overload. bind resolves every
 * child in one pass and either returns a binding whose fields are all non-null or throws, naming
 * the first child it could not find. The fields are final, so a binding always refers to the tree
 * it was bound to.
 */
package nl.dortaren.travelplanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import nl.dortaren.travelplanner.R;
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

  /**
   * Private, so instances come only from bind, after every reference has been checked as non-null.
   */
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
    // With a null parent and no attach, the caller receives a detached root and must add it to a
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewMybookingsTripdetailsHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, is used here only for layout params, and addView below does the
    // attaching. The parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.view_mybookings_tripdetails_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewMybookingsTripdetailsHeaderBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error below can name the missing view.
    int id;
    // Children are looked up alphabetically by id name, from arrivalLayout first to transfers
    // last, and the first null breaks out with id unchanged. With arrivalLayout, arrivalTime and
    // date present but departureLayout absent, id is R.id.departureLayout at the break. The thrown
    // message names that entry, and the later five lookups never run.
    missingId: {
      id = R.id.arrivalLayout;
      LinearLayout arrivalLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (arrivalLayout == null) {
        break missingId;
      }

      id = R.id.arrivalTime;
      TextViewExtended arrivalTime = (TextViewExtended) ViewBindings.findChildViewById(rootView, id);
      if (arrivalTime == null) {
        break missingId;
      }

      id = R.id.date;
      TextViewExtended date = (TextViewExtended) ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.departureLayout;
      LinearLayout departureLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (departureLayout == null) {
        break missingId;
      }

      id = R.id.departureTime;
      TextViewExtended departureTime =
          (TextViewExtended) ViewBindings.findChildViewById(rootView, id);
      if (departureTime == null) {
        break missingId;
      }

      id = R.id.destination;
      TextViewExtended destination = (TextViewExtended) ViewBindings.findChildViewById(rootView, id);
      if (destination == null) {
        break missingId;
      }

      id = R.id.duration;
      TextViewExtended duration = (TextViewExtended) ViewBindings.findChildViewById(rootView, id);
      if (duration == null) {
        break missingId;
      }

      id = R.id.durationLayout;
      LinearLayout durationLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (durationLayout == null) {
        break missingId;
      }

      id = R.id.transfers;
      TextViewExtended transfers = (TextViewExtended) ViewBindings.findChildViewById(rootView, id);
      if (transfers == null) {
        break missingId;
      }

      // Reached only when all nine lookups have returned a view. The root cast fails with
      // ClassCastException if the layout root is not a RelativeLayout.
      return new ViewMybookingsTripdetailsHeaderBinding((RelativeLayout) rootView, arrivalLayout,
          arrivalTime, date, departureLayout, departureTime, destination, duration, durationLayout,
          transfers);
    }
    // getResourceName turns the int id into package:type/entry form, so the NullPointerException
    // message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
