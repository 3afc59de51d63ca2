/*
 * Holds typed references to the views of the view_booker_header layout: a Toolbar and a trip
 * summary, under a ConstraintLayout root. inflate builds the layout and passes the root to bind,
 * or bind can be called directly. The trip summary is an included layout, so bind wraps it in an
 * OriginDestinationSummaryViewBinding, whose own checks then run on its four text views.
 */
package nl.calvino.components.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import nl.calvino.components.R;

public final class ViewBookerHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Nested binding over the included view with ID tripSummaryView; its origin and destination text
   * views are reached through this field.
   */
  @NonNull
  public final OriginDestinationSummaryViewBinding tripSummaryView;

  private ViewBookerHeaderBinding(@NonNull ConstraintLayout rootView, @NonNull Toolbar toolbar,
      @NonNull OriginDestinationSummaryViewBinding tripSummaryView) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.tripSummaryView = tripSummaryView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewBookerHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewBookerHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_booker_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewBookerHeaderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tripSummaryView;
      // Found as a plain View and then bound separately, since it is the root of an included
      // layout.
      View tripSummaryView = ViewBindings.findChildViewById(rootView, id);
      if (tripSummaryView == null) {
        break missingId;
      }
      // The nested bind searches under this view for its four text views; if one is missing, its
      // exception escapes from here instead of the missingId path below.
      OriginDestinationSummaryViewBinding binding_tripSummaryView = OriginDestinationSummaryViewBinding.bind(tripSummaryView);

      return new ViewBookerHeaderBinding((ConstraintLayout) rootView, toolbar,
          binding_tripSummaryView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
