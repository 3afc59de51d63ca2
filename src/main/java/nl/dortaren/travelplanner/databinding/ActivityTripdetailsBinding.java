/*
 * Binds the trip-details screen, whose R.layout.activity_tripdetails tree has a RelativeLayout
 * root and nine required child views. inflate creates the tree and bind resolves the children by
 * id in a fixed sequence. The first id not found ends the search and is reported in a
 * NullPointerException, so a binding instance exists only when the whole set was found. The fields
 * are final references into that one tree and hold no other state.
 */
package nl.dortaren.travelplanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.compose.ui.platform.ComposeView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.appenguin.onboarding.AbsoluteToolTipView;

import nl.dortaren.travelplanner.R;
import nl.dortaren.travelplanner.customview.PageIndicatorView;
import nl.dortaren.travelplanner.planatrip.tripdetails.OfflineView;
import nl.calvino.mobile.android.shared.viewcomponent.journeysummary.view.JourneySummaryView;

public final class ActivityTripdetailsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * agendaTooltip and mapTooltip share a type, so only their ids keep them apart; swapping the ids
   * in the layout would swap the fields with no error.
   */
  @NonNull
  public final AbsoluteToolTipView agendaTooltip;

  @NonNull
  public final JourneySummaryView journeySummaryView;

  @NonNull
  public final AbsoluteToolTipView mapTooltip;

  @NonNull
  public final ComposeView notificationView;

  @NonNull
  public final OfflineView offlineView;

  @NonNull
  public final FrameLayout pageIndicatorLayout;

  @NonNull
  public final PageIndicatorView pageIndicatorView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ViewPager viewPager;

  private ActivityTripdetailsBinding(@NonNull RelativeLayout rootView,
      @NonNull AbsoluteToolTipView agendaTooltip,
      @NonNull JourneySummaryView journeySummaryView, @NonNull AbsoluteToolTipView mapTooltip,
      @NonNull ComposeView notificationView, @NonNull OfflineView offlineView,
      @NonNull FrameLayout pageIndicatorLayout, @NonNull PageIndicatorView pageIndicatorView,
      @NonNull Toolbar toolbar, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.agendaTooltip = agendaTooltip;
    this.journeySummaryView = journeySummaryView;
    this.mapTooltip = mapTooltip;
    this.notificationView = notificationView;
    this.offlineView = offlineView;
    this.pageIndicatorLayout = pageIndicatorLayout;
    this.pageIndicatorView = pageIndicatorView;
    this.toolbar = toolbar;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTripdetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent gives the inflated root no LayoutParams from a container; they must come from
    // wherever it is added later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTripdetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but attachToRoot false yields the layout root rather than the parent,
    // which bind needs; the manual addView then attaches it and requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_tripdetails, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTripdetailsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The nine lookups run in declaration order, and the first null breaks to the shared error
    // path with id still set, so a layout missing both offlineView and toolbar reports only
    // ":id/offlineView".
    missingId: {
      id = R.id.agendaTooltip;
      AbsoluteToolTipView agendaTooltip = ViewBindings.findChildViewById(rootView, id);
      if (agendaTooltip == null) {
        break missingId;
      }

      id = R.id.journeySummaryView;
      JourneySummaryView journeySummaryView = ViewBindings.findChildViewById(rootView, id);
      if (journeySummaryView == null) {
        break missingId;
      }

      id = R.id.mapTooltip;
      AbsoluteToolTipView mapTooltip = ViewBindings.findChildViewById(rootView, id);
      if (mapTooltip == null) {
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

      // pageIndicatorLayout and pageIndicatorView are each looked up from rootView, so whether one
      // is nested inside the other does not change how either is found.
      id = R.id.pageIndicatorLayout;
      FrameLayout pageIndicatorLayout = ViewBindings.findChildViewById(rootView, id);
      if (pageIndicatorLayout == null) {
        break missingId;
      }

      id = R.id.pageIndicatorView;
      PageIndicatorView pageIndicatorView = ViewBindings.findChildViewById(rootView, id);
      if (pageIndicatorView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // This Toolbar is the AndroidX class; a platform android.widget.Toolbar under this id would
      // make the assignment throw ClassCastException rather than the missing-view error.
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Requires a RelativeLayout root; a different root class throws ClassCastException at this
      // cast.
      return new ActivityTripdetailsBinding((RelativeLayout) rootView, agendaTooltip,
          journeySummaryView, mapTooltip, notificationView, offlineView, pageIndicatorLayout,
          pageIndicatorView, toolbar, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
