/*
 * Holds typed references to the eight child views of the arrival/destination information layout,
 * which has a RelativeLayout root. Both inflate overloads create the layout and pass it to bind.
 * bind looks up each child by id in a fixed order and builds the instance only when it finds all
 * of them; otherwise it throws and names the first absent id. The fields are final, so a binding
 * stays tied to the one view tree it was built from.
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
import nl.dortaren.travelplanner.customview.TrainTimeView;
import nl.dortaren.travelplanner.customview.ColoredImageView;
import nl.calvino.components.textview.TextViewExtended;

public final class ViewConnectionArrivaldestinationinformationBinding implements ViewBinding {
  /**
   * Private, so callers reach the root only through getRoot; it is the same view that bind
   * received, cast to RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TrainTimeView arrivalTime;

  @NonNull
  public final ColoredImageView arrow;

  @NonNull
  public final TrainTimeView departureTime;

  @NonNull
  public final TextViewExtended duration;

  @NonNull
  public final ColoredImageView durationIcon;

  @NonNull
  public final LinearLayout firstLine;

  @NonNull
  public final TextViewExtended transfers;

  @NonNull
  public final ColoredImageView transfersIcon;

  private ViewConnectionArrivaldestinationinformationBinding(@NonNull RelativeLayout rootView,
      @NonNull TrainTimeView arrivalTime, @NonNull ColoredImageView arrow,
      @NonNull TrainTimeView departureTime, @NonNull TextViewExtended duration,
      @NonNull ColoredImageView durationIcon, @NonNull LinearLayout firstLine,
      @NonNull TextViewExtended transfers, @NonNull ColoredImageView transfersIcon) {
    this.rootView = rootView;
    this.arrivalTime = arrivalTime;
    this.arrow = arrow;
    this.departureTime = departureTime;
    this.duration = duration;
    this.durationIcon = durationIcon;
    this.firstLine = firstLine;
    this.transfers = transfers;
    this.transfersIcon = transfersIcon;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewConnectionArrivaldestinationinformationBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Passes a null parent, so the inflated layout gets no layout params from a parent and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewConnectionArrivaldestinationinformationBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, so inflate returns the layout's own root rather
    // than parent; parent only supplies layout params.
    View root = inflater.inflate(R.layout.view_connection_arrivaldestinationinformation, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewConnectionArrivaldestinationinformationBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      // Each lookup first stores its id in id, so on a break id names exactly the view that was
      // missing.
      id = R.id.arrivalTime;
      TrainTimeView arrivalTime = ViewBindings.findChildViewById(rootView, id);
      if (arrivalTime == null) {
        break missingId;
      }

      id = R.id.arrow;
      ColoredImageView arrow = ViewBindings.findChildViewById(rootView, id);
      if (arrow == null) {
        break missingId;
      }

      id = R.id.departureTime;
      TrainTimeView departureTime = ViewBindings.findChildViewById(rootView, id);
      if (departureTime == null) {
        break missingId;
      }

      id = R.id.duration;
      TextViewExtended duration = ViewBindings.findChildViewById(rootView, id);
      if (duration == null) {
        break missingId;
      }

      id = R.id.durationIcon;
      ColoredImageView durationIcon = ViewBindings.findChildViewById(rootView, id);
      if (durationIcon == null) {
        break missingId;
      }

      id = R.id.firstLine;
      LinearLayout firstLine = ViewBindings.findChildViewById(rootView, id);
      if (firstLine == null) {
        break missingId;
      }

      id = R.id.transfers;
      TextViewExtended transfers = ViewBindings.findChildViewById(rootView, id);
      if (transfers == null) {
        break missingId;
      }

      id = R.id.transfersIcon;
      ColoredImageView transfersIcon = ViewBindings.findChildViewById(rootView, id);
      if (transfersIcon == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeeded; the cast throws ClassCastException if
      // rootView is not a RelativeLayout.
      return new ViewConnectionArrivaldestinationinformationBinding((RelativeLayout) rootView,
          arrivalTime, arrow, departureTime, duration, durationIcon, firstLine, transfers,
          transfersIcon);
    }
    // Example: if arrivalTime is found but arrow is not, the block exits with id set to
    // R.id.arrow, so the message names the arrow id and the later views are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
