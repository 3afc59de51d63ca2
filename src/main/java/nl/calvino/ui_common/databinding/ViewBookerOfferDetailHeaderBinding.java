/*
 * Binds the offer-detail header layout: a root ConstraintLayout holding five TextViewExtended
 * children and an OriginDestinationDrawer. inflate builds the tree from that layout and passes the
 * root to bind. bind looks up the six children in a fixed order and constructs the binding only
 * when all of them are found. Callers then use the public final fields, which are never null on a
 * constructed instance.
 */
package nl.calvino.ui_common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import nl.calvino.ui_common.R;
import nl.calvino.components.booker.offer.detail.graphicalDrawer.OriginDestinationDrawer;
import nl.calvino.components.textview.TextViewExtended;

public final class ViewBookerOfferDetailHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextViewExtended destinationArrivalTime;

  @NonNull
  public final TextViewExtended destinationName;

  /**
   * Declared with its concrete type, so callers can use it without a cast; the lookup at bind time
   * assigns it directly to that type.
   */
  @NonNull
  public final OriginDestinationDrawer drawer;

  @NonNull
  public final TextViewExtended originDepartureTime;

  @NonNull
  public final TextViewExtended originName;

  @NonNull
  public final TextViewExtended showRouteDetails;

  /**
   * Private; bind supplies every argument after its null check has passed.
   */
  private ViewBookerOfferDetailHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextViewExtended destinationArrivalTime, @NonNull TextViewExtended destinationName,
      @NonNull OriginDestinationDrawer drawer, @NonNull TextViewExtended originDepartureTime,
      @NonNull TextViewExtended originName, @NonNull TextViewExtended showRouteDetails) {
    this.rootView = rootView;
    this.destinationArrivalTime = destinationArrivalTime;
    this.destinationName = destinationName;
    this.drawer = drawer;
    this.originDepartureTime = originDepartureTime;
    this.originName = originName;
    this.showRouteDetails = showRouteDetails;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewBookerOfferDetailHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached and without a parent, so the caller decides where the root goes and which
    // layout params it gets.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewBookerOfferDetailHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout params only, because attach is false; attaching happens below.
    // If attachToParent is true and parent is null, addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.view_booker_offer_detail_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewBookerOfferDetailHeaderBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported below.
    int id;
    missingId: {
      // Each id is assigned just before its lookup, so after a break it still names the child that
      // was not found.
      id = R.id.destinationArrivalTime;
      TextViewExtended destinationArrivalTime = ViewBindings.findChildViewById(rootView, id);
      if (destinationArrivalTime == null) {
        break missingId;
      }

      id = R.id.destinationName;
      TextViewExtended destinationName = ViewBindings.findChildViewById(rootView, id);
      if (destinationName == null) {
        break missingId;
      }

      // If a view with this id exists but is not an OriginDestinationDrawer, assigning it to this
      // typed local fails with a ClassCastException rather than the missing-view error.
      id = R.id.drawer;
      OriginDestinationDrawer drawer = ViewBindings.findChildViewById(rootView, id);
      if (drawer == null) {
        break missingId;
      }

      id = R.id.originDepartureTime;
      TextViewExtended originDepartureTime = ViewBindings.findChildViewById(rootView, id);
      if (originDepartureTime == null) {
        break missingId;
      }

      id = R.id.originName;
      TextViewExtended originName = ViewBindings.findChildViewById(rootView, id);
      if (originName == null) {
        break missingId;
      }

      id = R.id.showRouteDetails;
      TextViewExtended showRouteDetails = ViewBindings.findChildViewById(rootView, id);
      if (showRouteDetails == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after all six lookups succeed; a root of another
      // type then fails with a ClassCastException.
      return new ViewBookerOfferDetailHeaderBinding((ConstraintLayout) rootView,
          destinationArrivalTime, destinationName, drawer, originDepartureTime, originName,
          showRouteDetails);
    }
    // Example: if destinationName is absent, id is R.id.destinationName, and the message ends with
    // its package:id/destinationName resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
