/*
 * Binds the fragment_booker_offer_detail layout to twenty-three typed references. Twenty-two are
 * child views found by id; the twenty-third, bookerOfferDetail, is the ConstraintLayout root
 * itself. inflate builds the tree and passes its root to bind. bind casts the root first, then
 * looks up each child id in order, and either constructs the binding or throws naming the first id
 * not found. getRoot and bookerOfferDetail therefore return the same object, and a returned
 * instance has no null field.
 */
package nl.calvino.mobile.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import nl.dortaren.travelplanner.planatrip.tripdetails.ConnectionViewV4;
import nl.calvino.mobile.android.R;
import nl.calvino.mobile.android.shared.viewcomponent.journeysummary.view.JourneySummaryView;
import nl.calvino.components.booker.offer.detail.OfferDetailComfortClass;
import nl.calvino.components.booker.offer.detail.OfferDetailContinue;
import nl.calvino.components.booker.offer.detail.OfferDetailPrice;
import nl.calvino.components.textview.TextViewExtended;

public final class FragmentBookerOfferDetailBinding implements ViewBinding {
  /**
   * The same object as bookerOfferDetail, because both constructor arguments come from the single
   * root given to bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Not looked up by id: bind passes the root here, so code using this field and code using
   * getRoot() act on one view.
   */
  @NonNull
  public final ConstraintLayout bookerOfferDetail;

  @NonNull
  public final ConnectionViewV4 connectionView;

  @NonNull
  public final ConstraintLayout containerView;

  /**
   * firstClassOffer and secondClassOffer share a type. They are told apart only by their ids in
   * bind and their positions in the constructor call.
   */
  @NonNull
  public final OfferDetailComfortClass firstClassOffer;

  @NonNull
  public final LinearLayout flexContainer;

  @NonNull
  public final TextViewExtended flexKeuze;

  @NonNull
  public final RecyclerView flexList;

  @NonNull
  public final JourneySummaryView journeySummaryView;

  @NonNull
  public final ScrollView mainScrollView;

  /**
   * One of five ComposeView fields. bind only locates them and sets no content on any of them.
   */
  @NonNull
  public final ComposeView offerDetailAlertMessage;

  @NonNull
  public final ConstraintLayout offerDetailContainer;

  @NonNull
  public final OfferDetailContinue offerDetailContinue;

  @NonNull
  public final ComposeView offerDetailInfoMessage;

  @NonNull
  public final LinearLayout offerSelectionContainer;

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

  @NonNull
  public final FrameLayout stickyBottomContainer;

  @NonNull
  public final LinearLayout summaryContainer;

  /**
   * Several parameters share a type: five ConstraintLayout counting the first two, five
   * ComposeView, three LinearLayout, and two each of OfferDetailComfortClass and TextViewExtended.
   * A reordered argument would still compile and silently put a view in the wrong field, so the
   * call in bind must follow this order exactly.
   */
  private FragmentBookerOfferDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout bookerOfferDetail, @NonNull ConnectionViewV4 connectionView,
      @NonNull ConstraintLayout containerView,
      @NonNull OfferDetailComfortClass firstClassOffer, @NonNull LinearLayout flexContainer,
      @NonNull TextViewExtended flexKeuze, @NonNull RecyclerView flexList,
      @NonNull JourneySummaryView journeySummaryView, @NonNull ScrollView mainScrollView,
      @NonNull ComposeView offerDetailAlertMessage,
      @NonNull ConstraintLayout offerDetailContainer,
      @NonNull OfferDetailContinue offerDetailContinue,
      @NonNull ComposeView offerDetailInfoMessage, @NonNull LinearLayout offerSelectionContainer,
      @NonNull TextViewExtended offerSelectionTitle, @NonNull ComposeView offerStatusMessage,
      @NonNull OfferDetailPrice priceDetails, @NonNull ComposeView priceDetailsComposeView,
      @NonNull ComposeView priceDetailsSticky,
      @NonNull ConstraintLayout productDetailsWrapper,
      @NonNull OfferDetailComfortClass secondClassOffer,
      @NonNull FrameLayout stickyBottomContainer, @NonNull LinearLayout summaryContainer) {
    this.rootView = rootView;
    this.bookerOfferDetail = bookerOfferDetail;
    this.connectionView = connectionView;
    this.containerView = containerView;
    this.firstClassOffer = firstClassOffer;
    this.flexContainer = flexContainer;
    this.flexKeuze = flexKeuze;
    this.flexList = flexList;
    this.journeySummaryView = journeySummaryView;
    this.mainScrollView = mainScrollView;
    this.offerDetailAlertMessage = offerDetailAlertMessage;
    this.offerDetailContainer = offerDetailContainer;
    this.offerDetailContinue = offerDetailContinue;
    this.offerDetailInfoMessage = offerDetailInfoMessage;
    this.offerSelectionContainer = offerSelectionContainer;
    this.offerSelectionTitle = offerSelectionTitle;
    this.offerStatusMessage = offerStatusMessage;
    this.priceDetails = priceDetails;
    this.priceDetailsComposeView = priceDetailsComposeView;
    this.priceDetailsSticky = priceDetailsSticky;
    this.productDetailsWrapper = productDetailsWrapper;
    this.secondClassOffer = secondClassOffer;
    this.stickyBottomContainer = stickyBottomContainer;
    this.summaryContainer = summaryContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's layout_ attributes produce no parent LayoutParams and the root
   * stays detached until the caller adds it somewhere.
   */
  @NonNull
  public static FragmentBookerOfferDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBookerOfferDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the inflated root rather than parent. Passing parent
    // still lets the inflater build matching LayoutParams for the root.
    View root = inflater.inflate(R.layout.fragment_booker_offer_detail, parent, false);
    // This branch calls addView on parent without a null check, so attachToParent true requires a
    // non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBookerOfferDetailBinding bind(@NonNull View rootView) {
    // Declared outside the block so its last assigned value survives a break and names the missing
    // view in the exception.
    int id;
    missingId: {
      // The root is cast before any lookup, so a root that is not a ConstraintLayout throws
      // ClassCastException even when every child id is present. The result becomes
      // bookerOfferDetail.
      ConstraintLayout rootView1 = (ConstraintLayout) rootView;

      // Lookups run in field order and stop at the first miss. If flexList is absent,
      // connectionView through flexKeuze (five lookups) succeed, and the sixth breaks with id set
      // to flexList.
      id = R.id.connectionView;
      // The generic return type is inferred from this variable, so a view found under the id but
      // of a different class throws ClassCastException here instead of yielding null.
      ConnectionViewV4 connectionView = ViewBindings.findChildViewById(rootView, id);
      if (connectionView == null) {
        break missingId;
      }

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

      id = R.id.flexContainer;
      LinearLayout flexContainer = ViewBindings.findChildViewById(rootView, id);
      if (flexContainer == null) {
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

      id = R.id.offerDetailAlertMessage;
      ComposeView offerDetailAlertMessage = ViewBindings.findChildViewById(rootView, id);
      if (offerDetailAlertMessage == null) {
        break missingId;
      }

      id = R.id.offerDetailContainer;
      ConstraintLayout offerDetailContainer = ViewBindings.findChildViewById(rootView, id);
      if (offerDetailContainer == null) {
        break missingId;
      }

      id = R.id.offerDetailContinue;
      OfferDetailContinue offerDetailContinue = ViewBindings.findChildViewById(rootView, id);
      if (offerDetailContinue == null) {
        break missingId;
      }

      id = R.id.offerDetailInfoMessage;
      ComposeView offerDetailInfoMessage = ViewBindings.findChildViewById(rootView, id);
      if (offerDetailInfoMessage == null) {
        break missingId;
      }

      id = R.id.offerSelectionContainer;
      LinearLayout offerSelectionContainer = ViewBindings.findChildViewById(rootView, id);
      if (offerSelectionContainer == null) {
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

      id = R.id.stickyBottomContainer;
      FrameLayout stickyBottomContainer = ViewBindings.findChildViewById(rootView, id);
      if (stickyBottomContainer == null) {
        break missingId;
      }

      id = R.id.summaryContainer;
      LinearLayout summaryContainer = ViewBindings.findChildViewById(rootView, id);
      if (summaryContainer == null) {
        break missingId;
      }

      // rootView is cast again and rootView1 is the earlier cast of the same object, so the first
      // two arguments are one view.
      return new FragmentBookerOfferDetailBinding((ConstraintLayout) rootView, rootView1,
          connectionView, containerView, firstClassOffer, flexContainer, flexKeuze, flexList,
          journeySummaryView, mainScrollView, offerDetailAlertMessage, offerDetailContainer,
          offerDetailContinue, offerDetailInfoMessage, offerSelectionContainer, offerSelectionTitle,
          offerStatusMessage, priceDetails, priceDetailsComposeView, priceDetailsSticky,
          productDetailsWrapper, secondClassOffer, stickyBottomContainer, summaryContainer);
    }
    // getResourceName renders the failing id as package:type/entry, so the exception text names
    // the absent view rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
