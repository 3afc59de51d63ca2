/*
 * Gives typed access to the view_connection_arrivaldestinationinformation layout, all under a
 * RelativeLayout root: departure and arrival times, an arrow, duration and transfer texts with
 * their icons, and a firstLine LinearLayout. The inflate overloads create the layout, add it to a
 * parent on request, and pass it to bind. bind is also the entry point for views inflated
 * elsewhere. It resolves all eight children in a fixed order and throws on the first one absent,
 * so a binding never holds a null field.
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
import nl.dortaren.travelplanner.customview.ColoredImageView;
import nl.dortaren.travelplanner.customview.TrainTimeView;
import nl.calvino.components.textview.TextViewExtended;

public final class ViewConnectionArrivaldestinationinformationBinding implements ViewBinding {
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
    // Delegates with no parent and no attachment, so the root is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewConnectionArrivaldestinationinformationBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is left to the addView below, so the inflater returns the layout's own root even
    // when a parent is given. A true flag requires a non-null parent.
    View root = inflater.inflate(R.layout.view_connection_arrivaldestinationinformation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewConnectionArrivaldestinationinformationBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before every lookup so the failing ID survives the break. For example, if
    // durationIcon and transfersIcon are both missing, the lookup stops at durationIcon and that
    // is the ID reported.
    missingId: {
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

      // The cast requires the root to be a RelativeLayout; getRoot later returns it with that
      // type.
      return new ViewConnectionArrivaldestinationinformationBinding((RelativeLayout) rootView,
          arrivalTime, arrow, departureTime, duration, durationIcon, firstLine, transfers,
          transfersIcon);
    }
    // getResourceName converts the integer ID into a resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
