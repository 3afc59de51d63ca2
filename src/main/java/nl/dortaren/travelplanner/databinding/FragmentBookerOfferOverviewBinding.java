/*
 * Binds the booker offer overview layout: a RecyclerView of connections, a day-parts view, an
 * error view and a loading FrameLayout under a ConstraintLayout root. Both inflate overloads end
 * in bind, which resolves the four IDs in order. It either returns a fully populated instance or
 * throws, naming the first ID it could not find.
 */
package nl.dortaren.travelplanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import nl.dortaren.travelplanner.R;
import nl.calvino.components.booker.BookerErrorView;
import nl.calvino.components.booker.offer.overview.TravelOffersDayPartsView;

public final class FragmentBookerOfferOverviewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView connections;

  @NonNull
  public final TravelOffersDayPartsView dayparts;

  @NonNull
  public final BookerErrorView errorView;

  /**
   * A plain FrameLayout: the binding never changes its visibility, or that of errorView or
   * connections, so switching between loading, error and list states is the caller's job.
   */
  @NonNull
  public final FrameLayout loadingView;

  private FragmentBookerOfferOverviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView connections, @NonNull TravelOffersDayPartsView dayparts,
      @NonNull BookerErrorView errorView, @NonNull FrameLayout loadingView) {
    this.rootView = rootView;
    this.connections = connections;
    this.dayparts = dayparts;
    this.errorView = errorView;
    this.loadingView = loadingView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBookerOfferOverviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent only supplies LayoutParams unless attachToParent is true; then it must be non-null,
   * because addView is called on it before bind.
   */
  @NonNull
  public static FragmentBookerOfferOverviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_booker_offer_overview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBookerOfferOverviewBinding bind(@NonNull View rootView) {
    int id;
    // Here the root is cast only in the constructor call, after all four lookups pass. A root of
    // the wrong type therefore still reports a missing ID first, and throws ClassCastException
    // only if every view is present.
    missingId: {
      id = R.id.connections;
      RecyclerView connections = ViewBindings.findChildViewById(rootView, id);
      if (connections == null) {
        break missingId;
      }

      id = R.id.dayparts;
      TravelOffersDayPartsView dayparts = ViewBindings.findChildViewById(rootView, id);
      if (dayparts == null) {
        break missingId;
      }

      id = R.id.errorView;
      BookerErrorView errorView = ViewBindings.findChildViewById(rootView, id);
      if (errorView == null) {
        break missingId;
      }

      id = R.id.loadingView;
      FrameLayout loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      return new FragmentBookerOfferOverviewBinding((ConstraintLayout) rootView, connections,
          dayparts, errorView, loadingView);
    }
    // If dayparts is the first view absent, id still holds R.id.dayparts here, and the message
    // ends in ":id/dayparts".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
