/*
 * Binds the activity_journeydetails_v4 layout. It uses the same nine view IDs and the same
 * RelativeLayout root as the journey details binding, but three of the fields have V4 view types.
 * inflate turns the layout resource into a view tree and passes its root to bind. bind resolves
 * each ID in a fixed order and builds the holder only when all nine are present. Otherwise it
 * throws, naming the first absent ID.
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
import nl.dortaren.travelplanner.traindetails.TrainAttributesLegendaViewV4;
import nl.dortaren.travelplanner.traindetails.TrainDetailsEmptyView;
import nl.dortaren.travelplanner.traindetails.TrainDetailsSummaryViewV4;
import nl.dortaren.travelplanner.traindetails.TrainDetailsViewV4;

public final class ActivityJourneydetailsV4Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TrainDetailsEmptyView errorView;

  /**
   * A TrainDetailsSummaryViewV4, found under the same journeyDetailsSummary ID that the non-V4
   * binding uses.
   */
  @NonNull
  public final TrainDetailsSummaryViewV4 journeyDetailsSummary;

  @NonNull
  public final TrainDetailsViewV4 journeySummaryView;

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

  /**
   * Typed as the V4 legend view; the other two V4-typed fields are the summary and the details
   * view.
   */
  @NonNull
  public final TrainAttributesLegendaViewV4 trainAttributesLegenda;

  /**
   * Private; instances come only from bind after all nine lookups succeed.
   */
  private ActivityJourneydetailsV4Binding(@NonNull RelativeLayout rootView,
      @NonNull TrainDetailsEmptyView errorView,
      @NonNull TrainDetailsSummaryViewV4 journeyDetailsSummary,
      @NonNull TrainDetailsViewV4 journeySummaryView, @NonNull AnimLoaderView loader,
      @NonNull NestedScrollView nestedScroll, @NonNull ComposeView notificationView,
      @NonNull OfflineView offlineView, @NonNull Toolbar toolbar,
      @NonNull TrainAttributesLegendaViewV4 trainAttributesLegenda) {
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
   * The root is typed as RelativeLayout, matching the cast in bind.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityJourneydetailsV4Binding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityJourneydetailsV4Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false so that the inflater returns the inflated root. Attaching happens
    // afterwards through addView, and only on request.
    View root = inflater.inflate(R.layout.activity_journeydetails_v4, parent, false);
    if (attachToParent) {
      // A true attachToParent combined with a null parent fails here, because addView is called on
      // parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityJourneydetailsV4Binding bind(@NonNull View rootView) {
    int id;
    // Each lookup first records its ID in id, so leaving the block early leaves the failing ID
    // behind. For example, if the first four views resolve and nestedScroll does not, the message
    // names nestedScroll, and the remaining four are not searched.
    missingId: {
      id = R.id.errorView;
      TrainDetailsEmptyView errorView = ViewBindings.findChildViewById(rootView, id);
      if (errorView == null) {
        break missingId;
      }

      id = R.id.journeyDetailsSummary;
      TrainDetailsSummaryViewV4 journeyDetailsSummary = ViewBindings.findChildViewById(rootView, id);
      if (journeyDetailsSummary == null) {
        break missingId;
      }

      id = R.id.journeySummaryView;
      TrainDetailsViewV4 journeySummaryView = ViewBindings.findChildViewById(rootView, id);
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
      TrainAttributesLegendaViewV4 trainAttributesLegenda = ViewBindings.findChildViewById(rootView, id);
      if (trainAttributesLegenda == null) {
        break missingId;
      }

      // Built only after all nine checks pass. The cast requires the layout's root to be a
      // RelativeLayout.
      return new ActivityJourneydetailsV4Binding((RelativeLayout) rootView, errorView,
          journeyDetailsSummary, journeySummaryView, loader, nestedScroll, notificationView,
          offlineView, toolbar, trainAttributesLegenda);
    }
    // The failing ID is turned into its resource name so that the NullPointerException message
    // identifies the view by name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
