/*
 * Binds the activity_journeydetails_v4 layout to nine typed fields. The summary, detail and legend
 * views use the classes suffixed V4; the others are a toolbar, scroll container, loader, error,
 * offline and notification view. inflate creates the tree from the layout and passes its root to
 * bind, and bind can also wrap an existing tree. bind resolves each id in turn and builds the
 * binding only after all nine resolve, so every field of a returned instance is non-null. The
 * first unresolved id aborts with a NullPointerException naming it.
 */
package nl.calvino.mobile.android.databinding;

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

import nl.calvino.mobile.android.R;
import nl.dortaren.travelplanner.planatrip.tripdetails.OfflineView;
import nl.dortaren.travelplanner.customview.AnimLoaderView;
import nl.dortaren.travelplanner.traindetails.TrainAttributesLegendaViewV4;
import nl.dortaren.travelplanner.traindetails.TrainDetailsEmptyView;
import nl.dortaren.travelplanner.traindetails.TrainDetailsSummaryViewV4;
import nl.dortaren.travelplanner.traindetails.TrainDetailsViewV4;

public final class ActivityJourneydetailsV4Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * View if there are errors in showing the journey details
   */
  @NonNull
  public final TrainDetailsEmptyView errorView;

  /**
   * Journey details summary view
   */
  @NonNull
  public final TrainDetailsSummaryViewV4 journeyDetailsSummary;

  /**
   * Holds the TrainDetailsViewV4 despite its name; the TrainDetailsSummaryViewV4 is in
   * journeyDetailsSummary.
   */
  @NonNull
  public final TrainDetailsViewV4 journeySummaryView;

  /**
   * view that shows an animation element during loading
   */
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
   * Legenda for the train details
   */
  @NonNull
  public final TrainAttributesLegendaViewV4 trainAttributesLegenda;

  /**
   * Only bind calls this, passing views it has already null-checked; the fields are final and
   * never reassigned.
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

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityJourneydetailsV4Binding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so no layout params are created from the root element's layout_
    // attributes and the view stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityJourneydetailsV4Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater size the root for that parent
    // without adding it. addView below does the attaching and fails on a null parent.
    View root = inflater.inflate(R.layout.activity_journeydetails_v4, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityJourneydetailsV4Binding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // Each failed lookup breaks out of this block with id still naming that view. Lookups go
    // alphabetically, so if errorView and offlineView are both missing the message cites
    // errorView.
    missingId: {
      id = R.id.errorView;
      TrainDetailsEmptyView errorView = ViewBindings.findChildViewById(rootView, id);
      if (errorView == null) {
        break missingId;
      }

      id = R.id.journeyDetailsSummary;
      // The generic result is cast to TrainDetailsSummaryViewV4 on assignment, so a view with this
      // id of any other class throws ClassCastException rather than returning null.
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

      // Reached only when all nine views were found; the cast fails unless the layout's top
      // element is a RelativeLayout.
      return new ActivityJourneydetailsV4Binding((RelativeLayout) rootView, errorView,
          journeyDetailsSummary, journeySummaryView, loader, nestedScroll, notificationView,
          offlineView, toolbar, trainAttributesLegenda);
    }
    // getResourceName gives the id's package:type/name form so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
