/*
 * Binds one connection list item. Its LinearLayout root holds a card and the custom views for the
 * day separator, arrival/destination information, disruption message, tag and transport images.
 * inflate creates the item layout, and bind resolves all six children by id before building the
 * object, so a binding never has a null field. When a child is absent, bind throws a
 * NullPointerException whose message names the first absent id in lookup order.
 */
package nl.calvino.mobile.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import nl.calvino.mobile.android.R;
import nl.dortaren.travelplanner.planatrip.connections.ArrivalDestinationInformationView;
import nl.dortaren.travelplanner.planatrip.connections.ConnectionItemMessageView;
import nl.dortaren.travelplanner.planatrip.connections.ConnectionTagView;
import nl.dortaren.travelplanner.planatrip.connections.DaySeperatorView;
import nl.dortaren.travelplanner.planatrip.connections.TransportImagesView;

public final class ViewConnectionItemBinding implements ViewBinding {
  /**
   * Kept private and returned by getRoot; it is the same object that bind received, cast to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ArrivalDestinationInformationView arrivalDestinationInformation;

  @NonNull
  public final CardView connectionCardItem;

  @NonNull
  public final DaySeperatorView daySeperator;

  @NonNull
  public final ConnectionItemMessageView disruptionView;

  @NonNull
  public final ConnectionTagView tag;

  @NonNull
  public final TransportImagesView transportImages;

  private ViewConnectionItemBinding(@NonNull LinearLayout rootView,
      @NonNull ArrivalDestinationInformationView arrivalDestinationInformation,
      @NonNull CardView connectionCardItem, @NonNull DaySeperatorView daySeperator,
      @NonNull ConnectionItemMessageView disruptionView, @NonNull ConnectionTagView tag,
      @NonNull TransportImagesView transportImages) {
    this.rootView = rootView;
    this.arrivalDestinationInformation = arrivalDestinationInformation;
    this.connectionCardItem = connectionCardItem;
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

  @NonNull
  public static ViewConnectionItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates an unattached item; without a parent, the root gets no layout params until it is
    // added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewConnectionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so this returns the item's own root and not parent, which bind needs.
    View root = inflater.inflate(R.layout.view_connection_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewConnectionItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.arrivalDestinationInformation;
      // A view with this id that is not an ArrivalDestinationInformationView is not treated as
      // missing; it fails the implicit cast with ClassCastException.
      ArrivalDestinationInformationView arrivalDestinationInformation = ViewBindings.findChildViewById(rootView, id);
      if (arrivalDestinationInformation == null) {
        break missingId;
      }

      id = R.id.connectionCardItem;
      // The card is found beneath the root, not as the root, which is a LinearLayout.
      CardView connectionCardItem = ViewBindings.findChildViewById(rootView, id);
      if (connectionCardItem == null) {
        break missingId;
      }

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

      // Example: with the first five children present but transportImages absent, control skips
      // this return and id still holds R.id.transportImages for the message below.
      return new ViewConnectionItemBinding((LinearLayout) rootView, arrivalDestinationInformation,
          connectionCardItem, daySeperator, disruptionView, tag, transportImages);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
