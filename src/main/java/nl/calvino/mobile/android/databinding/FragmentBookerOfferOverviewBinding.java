/*
 * Inflates the offer overview layout and resolves four of its child views into public final
 * fields, so callers reach them without repeated lookups. Both inflate overloads end in bind. bind
 * looks up each child by id under the given root and either returns a binding with every field set
 * or throws. The root must be a ConstraintLayout, because bind casts it to one.
 */
package nl.calvino.mobile.android.databinding;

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

import nl.calvino.mobile.android.R;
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
    // Passes a null parent, so the inflater has no container from which to derive layout params.
    // The root element's layout_ attributes therefore have no effect; use the three-argument form
    // when the target container is known.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBookerOfferOverviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached (third argument false) even when attachToParent is set, so parent only
    // supplies layout params and the add happens explicitly below. parent must be non-null when
    // attachToParent is true, or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.fragment_booker_offer_overview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBookerOfferOverviewBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block gives every lookup a single failure exit. Each step stores its id before
    // searching, so a break leaves id holding the first view not found. For example, if
    // connections is present and dayparts is absent, the exception message ends in id/dayparts.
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

      // Throws ClassCastException if the inflated root is not a ConstraintLayout.
      return new FragmentBookerOfferOverviewBinding((ConstraintLayout) rootView, connections,
          dayparts, errorView, loadingView);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
