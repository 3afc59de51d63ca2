/*
 * Maps the activity_journeydetails layout to a typed holder with a RelativeLayout root and nine
 * required descendants. inflate turns the layout resource into a view tree and hands its root to
 * bind. bind resolves the nine views one at a time, in declaration order. It builds the holder
 * only if every one is present, and otherwise throws for the first ID it could not find. Callers
 * can therefore use every public field with no null checks, as long as bind returned normally.
 */
package nl.dortaren.travelplanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.compose.ui.platform.ComposeView;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import nl.dortaren.travelplanner.R;
import nl.dortaren.travelplanner.customview.AnimLoaderView;
import nl.dortaren.travelplanner.planatrip.tripdetails.OfflineView;
import nl.dortaren.travelplanner.traindetails.TrainAttributesLegendaView;
import nl.dortaren.travelplanner.traindetails.TrainDetailsEmptyView;
import nl.dortaren.travelplanner.traindetails.TrainDetailsSummaryView;
import nl.dortaren.travelplanner.traindetails.TrainDetailsView;

public final class ActivityJourneydetailsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Declared with the TrainDetailsEmptyView type although the field and ID are named errorView;
   * bind looks it up by that ID.
   */
  @NonNull
  public final TrainDetailsEmptyView errorView;

  @NonNull
  public final TrainDetailsSummaryView journeyDetailsSummary;

  @NonNull
  public final TrainDetailsView journeySummaryView;

  @NonNull
  public final AnimLoaderView loader;

  @NonNull
  public final NestedScrollView nestedScroll;

  @NonNull
  public final ComposeView notificationView;

  @NonNull
  public final OfflineView offlineView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TrainAttributesLegendaView trainAttributesLegenda;

  /**
   * Private, with bind as the only caller, so no field can be left unset or null.
   */
  private ActivityJourneydetailsBinding(@NonNull RelativeLayout rootView,
      @NonNull TrainDetailsEmptyView errorView,
      @NonNull TrainDetailsSummaryView journeyDetailsSummary,
      @NonNull TrainDetailsView journeySummaryView, @NonNull AnimLoaderView loader,
      @NonNull NestedScrollView nestedScroll, @NonNull ComposeView notificationView,
      @NonNull OfflineView offlineView, @NonNull Toolbar toolbar,
      @NonNull TrainAttributesLegendaView trainAttributesLegenda) {
    this.rootView = rootView;
    this.errorView = errorView;
    this.journeyDetailsSummary = journeyDetailsSummary;
    this.journeySummaryView = journeySummaryView;
    this.loader = loader;
    this.nestedScroll = nestedScroll;
    this.notificationView = notificationView;
    this.offlineView = offlineView;
    this.toolbar = toolbar;
    this.trainAttributesLegenda = trainAttributesLegenda;
  }

  /**
   * Gives back the RelativeLayout at the top of the tree, ready for setContentView or for adding
   * to a container.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityJourneydetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the caller decides where the root goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityJourneydetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing true here would make the inflater return parent instead of the new root. The code
    // therefore always passes false and attaches separately below.
    View root = inflater.inflate(R.layout.activity_journeydetails, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, which requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityJourneydetailsBinding bind(@NonNull View rootView) {
    int id;
    // Nine lookups share the single id variable, and each overwrites it just before searching. A
    // break therefore always reports the view that failed. For example, if errorView,
    // journeyDetailsSummary and journeySummaryView resolve but loader does not, the message names
    // loader, and nestedScroll through trainAttributesLegenda are never looked up.
    missingId: {
      id = R.id.errorView;
      TrainDetailsEmptyView errorView = ViewBindings.findChildViewById(rootView, id);
      if (errorView == null) {
        break missingId;
      }

      id = R.id.journeyDetailsSummary;
      TrainDetailsSummaryView journeyDetailsSummary = ViewBindings.findChildViewById(rootView, id);
      if (journeyDetailsSummary == null) {
        break missingId;
      }

      id = R.id.journeySummaryView;
      TrainDetailsView journeySummaryView = ViewBindings.findChildViewById(rootView, id);
      if (journeySummaryView == null) {
        break missingId;
      }

      id = R.id.loader;
      AnimLoaderView loader = ViewBindings.findChildViewById(rootView, id);
      if (loader == null) {
        break missingId;
      }

      id = R.id.nestedScroll;
      NestedScrollView nestedScroll = ViewBindings.findChildViewById(rootView, id);
      if (nestedScroll == null) {
        break missingId;
      }

      id = R.id.notificationView;
      ComposeView notificationView = ViewBindings.findChildViewById(rootView, id);
      if (notificationView == null) {
        break missingId;
      }

      id = R.id.offlineView;
      OfflineView offlineView = ViewBindings.findChildViewById(rootView, id);
      if (offlineView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.trainAttributesLegenda;
      TrainAttributesLegendaView trainAttributesLegenda = ViewBindings.findChildViewById(rootView, id);
      if (trainAttributesLegenda == null) {
        break missingId;
      }

      // The root cast expects a RelativeLayout; any other root type throws ClassCastException
      // before a holder exists.
      return new ActivityJourneydetailsBinding((RelativeLayout) rootView, errorView,
          journeyDetailsSummary, journeySummaryView, loader, nestedScroll, notificationView,
          offlineView, toolbar, trainAttributesLegenda);
    }
    // getResourceName converts the failing numeric ID into its package:type/entry form for the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
