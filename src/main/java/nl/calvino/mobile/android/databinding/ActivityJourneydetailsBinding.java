/*
 * Binds the activity_journeydetails layout, rooted in a RelativeLayout, to nine typed fields: the
 * toolbar, scroll container, loader, error, offline and notification views, and the train detail
 * views. Both inflate overloads build the tree and delegate to bind. bind looks up every child by
 * id in a fixed order and constructs the binding only if all nine are found. A missing child stops
 * bind at that point with a NullPointerException carrying the resource name, so a returned binding
 * never holds a null field.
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
import nl.dortaren.travelplanner.traindetails.TrainAttributesLegendaView;
import nl.dortaren.travelplanner.traindetails.TrainDetailsEmptyView;
import nl.dortaren.travelplanner.traindetails.TrainDetailsSummaryView;
import nl.dortaren.travelplanner.traindetails.TrainDetailsView;

public final class ActivityJourneydetailsBinding implements ViewBinding {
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
  public final TrainDetailsSummaryView journeyDetailsSummary;

  /**
   * Typed TrainDetailsView, while journeyDetailsSummary above is the TrainDetailsSummaryView;
   * these field names do not match their types, so go by the type.
   */
  @NonNull
  public final TrainDetailsView journeySummaryView;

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
  public final TrainAttributesLegendaView trainAttributesLegenda;

  /**
   * Private, so instances come only from bind, after each argument has been checked for null.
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

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityJourneydetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating without a parent means the root element's layout_ attributes are not turned into
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityJourneydetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the view comes back unattached. The addView below then
    // attaches it, and throws if attachToParent is true with a null parent.
    View root = inflater.inflate(R.layout.activity_journeydetails, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityJourneydetailsBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // A break leaves id set to the lookup that failed and skips straight to the throw. The nine
    // lookups run in alphabetical order, so a layout missing both loader and toolbar reports
    // loader.
    missingId: {
      id = R.id.errorView;
      TrainDetailsEmptyView errorView = ViewBindings.findChildViewById(rootView, id);
      if (errorView == null) {
        break missingId;
      }

      id = R.id.journeyDetailsSummary;
      // findChildViewById matches at any depth below rootView but not rootView itself. The found
      // view is cast to the declared type on assignment, so an id bound to another class throws
      // ClassCastException.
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

      // Casting the root here assumes the layout's top element is a RelativeLayout.
      return new ActivityJourneydetailsBinding((RelativeLayout) rootView, errorView,
          journeyDetailsSummary, journeySummaryView, loader, nestedScroll, notificationView,
          offlineView, toolbar, trainAttributesLegenda);
    }
    // getResourceName turns the failing int id into its package:type/name form, giving a readable
    // message instead of a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
