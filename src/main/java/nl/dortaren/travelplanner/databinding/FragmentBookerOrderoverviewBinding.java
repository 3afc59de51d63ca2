/*
 * Binds the booker order overview layout to typed fields: a RecyclerView, an expanded and a small
 * order-overview ticket, and a plain View, all under a ConstraintLayout root. inflate builds the
 * view tree and delegates to bind. bind checks the four IDs in sequence and constructs the binding
 * only when none is missing.
 */
package nl.dortaren.travelplanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import nl.dortaren.travelplanner.R;
import nl.calvino.components.booker.overview.ExpandedOrderOverviewTicket;
import nl.calvino.components.booker.overview.SmallOrderOverviewTicket;

public final class FragmentBookerOrderoverviewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView orderOverViewRecyclerView;

  /**
   * Both ticket views are required together; FragmentBookerPaymentMethodBinding looks up the same
   * two IDs, so each of those layouts has to declare them.
   */
  @NonNull
  public final ExpandedOrderOverviewTicket ticketBig;

  @NonNull
  public final SmallOrderOverviewTicket ticketSmall;

  /**
   * Held as View, so bind accepts any view class under this ID, and callers get only View methods
   * on it unless they cast.
   */
  @NonNull
  public final View transparentBackGround;

  private FragmentBookerOrderoverviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView orderOverViewRecyclerView,
      @NonNull ExpandedOrderOverviewTicket ticketBig,
      @NonNull SmallOrderOverviewTicket ticketSmall, @NonNull View transparentBackGround) {
    this.rootView = rootView;
    this.orderOverViewRecyclerView = orderOverViewRecyclerView;
    this.ticketBig = ticketBig;
    this.ticketSmall = ticketSmall;
    this.transparentBackGround = transparentBackGround;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBookerOrderoverviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBookerOrderoverviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false and calling addView afterwards keeps the return value of inflate the layout's
    // own root rather than parent.
    View root = inflater.inflate(R.layout.fragment_booker_orderoverview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBookerOrderoverviewBinding bind(@NonNull View rootView) {
    // Updated just before each lookup, so after a break it names the view that failed.
    int id;
    missingId: {
      id = R.id.orderOverViewRecyclerView;
      RecyclerView orderOverViewRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (orderOverViewRecyclerView == null) {
        break missingId;
      }

      id = R.id.ticketBig;
      ExpandedOrderOverviewTicket ticketBig = ViewBindings.findChildViewById(rootView, id);
      if (ticketBig == null) {
        break missingId;
      }

      id = R.id.ticketSmall;
      SmallOrderOverviewTicket ticketSmall = ViewBindings.findChildViewById(rootView, id);
      if (ticketSmall == null) {
        break missingId;
      }

      id = R.id.transparentBackGround;
      View transparentBackGround = ViewBindings.findChildViewById(rootView, id);
      if (transparentBackGround == null) {
        break missingId;
      }

      // The root cast sits here, after every lookup has passed, so a wrong root type surfaces only
      // when all four views exist.
      return new FragmentBookerOrderoverviewBinding((ConstraintLayout) rootView,
          orderOverViewRecyclerView, ticketBig, ticketSmall, transparentBackGround);
    }
    // For example, with ticketBig found but ticketSmall missing, id is R.id.ticketSmall, and the
    // message ends in ":id/ticketSmall".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
