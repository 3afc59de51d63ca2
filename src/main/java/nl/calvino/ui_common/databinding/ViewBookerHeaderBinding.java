/*
 * Gives typed access to the view_booker_header layout: its ConstraintLayout root, a toolbar, and a
 * nested binding for the included trip summary view. bind uses the root itself as bookerHeader and
 * looks up toolbar and tripSummaryView beneath it. It then passes the included view to
 * OriginDestinationSummaryViewBinding.bind and stores the returned binding instead of the raw
 * view.
 */
package nl.calvino.ui_common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import nl.calvino.ui_common.R;

/**
 * A view binding implementation for the {@code R.layout.view_booker_header} layout resource.
 */
@SuppressWarnings({"unused", "ResourceType"})
public final class ViewBookerHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout bookerHeader;

  @NonNull
  public final Toolbar toolbar;

  // This field holds a binding, not a view; the view found under R.id.tripSummaryView is what was
  // passed to that binding's bind.
  @NonNull
  public final OriginDestinationSummaryViewBinding tripSummaryView;

  private ViewBookerHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout bookerHeader, @NonNull Toolbar toolbar,
      @NonNull OriginDestinationSummaryViewBinding tripSummaryView) {
    this.rootView = rootView;
    this.bookerHeader = bookerHeader;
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
      // The root is cast before any lookup, so a root of another type fails with
      // ClassCastException before any missing-view check.
      ConstraintLayout bookerHeader = (ConstraintLayout) rootView;

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tripSummaryView;
      View tripSummaryView = ViewBindings.findChildViewById(rootView, id);
      if (tripSummaryView == null) {
        break missingId;
      }
      // This method only checks that the included view exists; binding its contents is left to the
      // nested binding's own bind.
      OriginDestinationSummaryViewBinding binding_tripSummaryView = OriginDestinationSummaryViewBinding.bind(tripSummaryView);

      return new ViewBookerHeaderBinding((ConstraintLayout) rootView, bookerHeader, toolbar,
          binding_tripSummaryView);
    }
    // At this point id is R.id.toolbar or R.id.tripSummaryView, whichever lookup returned null
    // first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
