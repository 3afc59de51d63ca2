/*
 * Wraps the inflated booker offer detail layout in typed, final references to its root
 * ConstraintLayout and its named views. These include a connection view, two comfort-class offers,
 * a flex label and list, several ComposeView slots, a price block and a continue control. Callers
 * get an instance from an inflate overload, which builds the view tree and hands it to bind, or
 * they pass an already inflated root to bind themselves. bind looks up each child ID in a fixed
 * sequence and builds the object only when every lookup returns a view. Otherwise it throws,
 * naming the first ID it could not find, so no instance ever has a null field.
 */
package nl.dortaren.travelplanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import nl.dortaren.travelplanner.R;
import nl.dortaren.travelplanner.planatrip.tripdetails.ConnectionViewV4;
import nl.calvino.components.booker.offer.detail.OfferDetailComfortClass;
import nl.calvino.components.booker.offer.detail.OfferDetailContinue;
import nl.calvino.components.booker.offer.detail.OfferDetailPrice;
import nl.calvino.components.textview.TextViewExtended;
import nl.calvino.mobile.android.shared.viewcomponent.journeysummary.view.JourneySummaryView;

public final class FragmentBookerOfferDetailBinding implements ViewBinding {
  /**
   * Backs getRoot; it is the same object bind received, cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Not found by ID lookup: bind passes the cast root into this slot as well, so this field and
   * getRoot() return the same ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout bookerOfferDetail;

  @NonNull
  public final ConnectionViewV4 connectionView;

  @NonNull
  public final ConstraintLayout containerView;

  @NonNull
  public final OfferDetailComfortClass firstClassOffer;

  @NonNull
  public final TextViewExtended flexKeuze;

  /**
   * The binding only holds this RecyclerView and installs no adapter on it, so it shows items only
   * once the caller attaches one.
   */
  @NonNull
  public final RecyclerView flexList;

  @NonNull
  public final JourneySummaryView journeySummaryView;

  @NonNull
  public final ScrollView mainScrollView;

  @NonNull
  public final OfferDetailContinue offerDetailContinue;

  /**
   * This and the other ComposeView fields start with whatever content the layout gives them; the
   * binding calls nothing on them, so any Compose content has to be set by the caller.
   */
  @NonNull
  public final ComposeView offerDetailMessage;

  @NonNull
  public final TextViewExtended offerSelectionTitle;

  @NonNull
  public final ComposeView offerStatusMessage;

  @NonNull
  public final OfferDetailPrice priceDetails;

  @NonNull
  public final ComposeView priceDetailsComposeView;

  @NonNull
  public final ComposeView priceDetailsSticky;

  @NonNull
  public final ConstraintLayout productDetailsWrapper;

  @NonNull
  public final OfferDetailComfortClass secondClassOffer;

  /**
   * Private, so instances come only from bind, which has already rejected every null argument; all
   * parameters are positional, and several share a type (four ComposeViews, three
   * ConstraintLayouts, two OfferDetailComfortClass), so swapping them would still compile.
   */
  private FragmentBookerOfferDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout bookerOfferDetail, @NonNull ConnectionViewV4 connectionView,
      @NonNull ConstraintLayout containerView, @NonNull OfferDetailComfortClass firstClassOffer,
      @NonNull TextViewExtended flexKeuze, @NonNull RecyclerView flexList,
      @NonNull JourneySummaryView journeySummaryView, @NonNull ScrollView mainScrollView,
      @NonNull OfferDetailContinue offerDetailContinue, @NonNull ComposeView offerDetailMessage,
      @NonNull TextViewExtended offerSelectionTitle, @NonNull ComposeView offerStatusMessage,
      @NonNull OfferDetailPrice priceDetails, @NonNull ComposeView priceDetailsComposeView,
      @NonNull ComposeView priceDetailsSticky,
      @NonNull ConstraintLayout productDetailsWrapper,
      @NonNull OfferDetailComfortClass secondClassOffer) {
    this.rootView = rootView;
    this.bookerOfferDetail = bookerOfferDetail;
    this.connectionView = connectionView;
    this.containerView = containerView;
    this.firstClassOffer = firstClassOffer;
    this.flexKeuze = flexKeuze;
    this.flexList = flexList;
    this.journeySummaryView = journeySummaryView;
    this.mainScrollView = mainScrollView;
    this.offerDetailContinue = offerDetailContinue;
    this.offerDetailMessage = offerDetailMessage;
    this.offerSelectionTitle = offerSelectionTitle;
    this.offerStatusMessage = offerStatusMessage;
    this.priceDetails = priceDetails;
    this.priceDetailsComposeView = priceDetailsComposeView;
    this.priceDetailsSticky = priceDetailsSticky;
    this.productDetailsWrapper = productDetailsWrapper;
    this.secondClassOffer = secondClassOffer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater has no container to build LayoutParams from, so the root's
   * layout_ attributes from the XML are not applied until it is added somewhere.
   */
  @NonNull
  public static FragmentBookerOfferDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Always inflates with attachToRoot false and attaches by hand. This way parent can still supply
   * LayoutParams, while the inflater returns the inflated root rather than parent, which bind
   * needs.
   */
  @NonNull
  public static FragmentBookerOfferDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_booker_offer_detail, parent, false);
    // When attachToParent is true, parent must be non-null or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Attaching comes before the lookups, so the root is already inside parent when bind runs.
    return bind(root);
  }

  @NonNull
  public static FragmentBookerOfferDetailBinding bind(@NonNull View rootView) {
    // Tracks the ID being looked up. When a lookup fails, the break leaves it at that ID so the
    // code after the block can report it.
    int id;
    // Labeled block: each break skips the constructor call and falls through to the throw below,
    // so the return is reached only when every lookup has succeeded.
    missingId: {
      // The cast comes before any lookup, so a root that is not a ConstraintLayout fails with
      // ClassCastException rather than the missing-ID message.
      ConstraintLayout root = (ConstraintLayout) rootView;
      id = R.id.connectionView;
      // findChildViewById searches the root's descendants, not the root itself, and returns null
      // when no view has this ID. Assigning the result to a typed local checks its class, so a
      // different view class under this ID throws ClassCastException.
      ConnectionViewV4 connectionView = ViewBindings.findChildViewById(rootView, id);
      if (connectionView == null) {
        break missingId;
      }

      // Lookups run in a fixed, alphabetical order, so only the first missing ID is reported: if
      // containerView and flexList are both absent, id stops at R.id.containerView.
      id = R.id.containerView;
      ConstraintLayout containerView = ViewBindings.findChildViewById(rootView, id);
      if (containerView == null) {
        break missingId;
      }

      id = R.id.firstClassOffer;
      OfferDetailComfortClass firstClassOffer = ViewBindings.findChildViewById(rootView, id);
      if (firstClassOffer == null) {
        break missingId;
      }

      id = R.id.flexKeuze;
      TextViewExtended flexKeuze = ViewBindings.findChildViewById(rootView, id);
      if (flexKeuze == null) {
        break missingId;
      }

      id = R.id.flexList;
      RecyclerView flexList = ViewBindings.findChildViewById(rootView, id);
      if (flexList == null) {
        break missingId;
      }

      id = R.id.journeySummaryView;
      JourneySummaryView journeySummaryView = ViewBindings.findChildViewById(rootView, id);
      if (journeySummaryView == null) {
        break missingId;
      }

      id = R.id.mainScrollView;
      ScrollView mainScrollView = ViewBindings.findChildViewById(rootView, id);
      if (mainScrollView == null) {
        break missingId;
      }

      id = R.id.offerDetailContinue;
      OfferDetailContinue offerDetailContinue = ViewBindings.findChildViewById(rootView, id);
      if (offerDetailContinue == null) {
        break missingId;
      }

      id = R.id.offerDetailMessage;
      ComposeView offerDetailMessage = ViewBindings.findChildViewById(rootView, id);
      if (offerDetailMessage == null) {
        break missingId;
      }

      id = R.id.offerSelectionTitle;
      TextViewExtended offerSelectionTitle = ViewBindings.findChildViewById(rootView, id);
      if (offerSelectionTitle == null) {
        break missingId;
      }

      id = R.id.offerStatusMessage;
      ComposeView offerStatusMessage = ViewBindings.findChildViewById(rootView, id);
      if (offerStatusMessage == null) {
        break missingId;
      }

      id = R.id.priceDetails;
      OfferDetailPrice priceDetails = ViewBindings.findChildViewById(rootView, id);
      if (priceDetails == null) {
        break missingId;
      }

      id = R.id.priceDetailsComposeView;
      ComposeView priceDetailsComposeView = ViewBindings.findChildViewById(rootView, id);
      if (priceDetailsComposeView == null) {
        break missingId;
      }

      id = R.id.priceDetailsSticky;
      ComposeView priceDetailsSticky = ViewBindings.findChildViewById(rootView, id);
      if (priceDetailsSticky == null) {
        break missingId;
      }

      id = R.id.productDetailsWrapper;
      ConstraintLayout productDetailsWrapper = ViewBindings.findChildViewById(rootView, id);
      if (productDetailsWrapper == null) {
        break missingId;
      }

      id = R.id.secondClassOffer;
      OfferDetailComfortClass secondClassOffer = ViewBindings.findChildViewById(rootView, id);
      if (secondClassOffer == null) {
        break missingId;
      }

      // rootView and root are the same object, passed once as the binding's root and once as
      // bookerOfferDetail.
      return new FragmentBookerOfferDetailBinding((ConstraintLayout) rootView, root, connectionView,
          containerView, firstClassOffer, flexKeuze, flexList, journeySummaryView, mainScrollView,
          offerDetailContinue, offerDetailMessage, offerSelectionTitle, offerStatusMessage,
          priceDetails, priceDetailsComposeView, priceDetailsSticky, productDetailsWrapper,
          secondClassOffer);
    }
    // getResourceName gives the full "package:type/entry" form, so a missing containerView
    // produces a message ending in ":id/containerView".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
