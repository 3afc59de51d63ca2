/*
 * Binds the connection list item layout, whose LinearLayout root holds five custom views from the
 * connections package: arrival/destination information, day separator, disruption message, tag and
 * transport images. Inflation produces the tree and bind resolves each child once. The binding is
 * built only when all five are present; otherwise bind throws a NullPointerException naming the
 * first absent id.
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
import nl.dortaren.travelplanner.planatrip.connections.ArrivalDestinationInformationView;
import nl.dortaren.travelplanner.planatrip.connections.ConnectionItemMessageView;
import nl.dortaren.travelplanner.planatrip.connections.ConnectionTagView;
import nl.dortaren.travelplanner.planatrip.connections.DaySeperatorView;
import nl.dortaren.travelplanner.planatrip.connections.TransportImagesView;

public final class ViewConnectionItemBinding implements ViewBinding {
  /**
   * getRoot returns this LinearLayout, cast from the view given to bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ArrivalDestinationInformationView arrivalDestinationInformation;

  @NonNull
  public final DaySeperatorView daySeperator;

  /**
   * The field is named disruptionView, but its type is ConnectionItemMessageView. bind fills it
   * from the id of the same name.
   */
  @NonNull
  public final ConnectionItemMessageView disruptionView;

  @NonNull
  public final ConnectionTagView tag;

  @NonNull
  public final TransportImagesView transportImages;

  private ViewConnectionItemBinding(@NonNull LinearLayout rootView,
      @NonNull ArrivalDestinationInformationView arrivalDestinationInformation,
      @NonNull DaySeperatorView daySeperator,
      @NonNull ConnectionItemMessageView disruptionView, @NonNull ConnectionTagView tag,
      @NonNull TransportImagesView transportImages) {
    this.rootView = rootView;
    this.arrivalDestinationInformation = arrivalDestinationInformation;
    this.daySeperator = daySeperator;
    this.disruptionView = disruptionView;
    this.tag = tag;
    this.transportImages = transportImages;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no container: the root stays detached and gets no layout parameters from a
   * parent.
   */
  @NonNull
  public static ViewConnectionItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewConnectionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gives the root the parent's layout parameters without
    // adding it. The separate addView requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.view_connection_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewConnectionItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // findChildViewById is generic, so the type check happens at each assignment. A view under
      // this id that is not the declared custom class throws a ClassCastException here rather than
      // returning null.
      id = R.id.arrivalDestinationInformation;
      ArrivalDestinationInformationView arrivalDestinationInformation =
          ViewBindings.findChildViewById(rootView, id);
      if (arrivalDestinationInformation == null) {
        break missingId;
      }

      // Checks run in declaration order: arrivalDestinationInformation, daySeperator,
      // disruptionView, tag, then transportImages. With both tag and transportImages missing, only
      // tag is reported.
      id = R.id.daySeperator;
      DaySeperatorView daySeperator = ViewBindings.findChildViewById(rootView, id);
      if (daySeperator == null) {
        break missingId;
      }

      id = R.id.disruptionView;
      ConnectionItemMessageView disruptionView = ViewBindings.findChildViewById(rootView, id);
      if (disruptionView == null) {
        break missingId;
      }

      id = R.id.tag;
      ConnectionTagView tag = ViewBindings.findChildViewById(rootView, id);
      if (tag == null) {
        break missingId;
      }

      id = R.id.transportImages;
      TransportImagesView transportImages = ViewBindings.findChildViewById(rootView, id);
      if (transportImages == null) {
        break missingId;
      }

      // The root is cast only after all five lookups succeed, so a wrong root type surfaces after
      // any missing-child error.
      return new ViewConnectionItemBinding((LinearLayout) rootView, arrivalDestinationInformation,
          daySeperator, disruptionView, tag, transportImages);
    }
    // Runs only after a break. id still holds the child that was not found, and getResourceName
    // renders it as a readable name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
