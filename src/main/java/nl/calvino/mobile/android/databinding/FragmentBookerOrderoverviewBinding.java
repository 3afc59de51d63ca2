/*
 * Binds the order overview layout: a list, two ticket views and a plain background view, all under
 * a ConstraintLayout root. inflate creates the view hierarchy and delegates to bind. bind resolves
 * each required child by id in a fixed order and builds the binding only when all four are found.
 * Otherwise it reports the first missing id through a NullPointerException.
 */
package nl.calvino.mobile.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import nl.calvino.mobile.android.R;
import nl.calvino.components.booker.overview.ExpandedOrderOverviewTicket;
import nl.calvino.components.booker.overview.SmallOrderOverviewTicket;

public final class FragmentBookerOrderoverviewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView orderOverViewRecyclerView;

  @NonNull
  public final ExpandedOrderOverviewTicket ticketBig;

  @NonNull
  public final SmallOrderOverviewTicket ticketSmall;

  /**
   * Declared as plain View, so its lookup accepts whatever view class carries that id. No narrower
   * cast can fail here.
   */
  @NonNull
  public final View transparentBackGround;

  /**
   * Private, so bind is the only construction path, and every field it sets has already been
   * null-checked there.
   */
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
    // Inflates with no parent, so the root's layout_ attributes cannot resolve against a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBookerOrderoverviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params during inflation. Attaching, when requested, is done
    // by addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_booker_orderoverview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBookerOrderoverviewBinding bind(@NonNull View rootView) {
    int id;
    // The lookup order decides which id is reported when several views are missing. For example,
    // if both ticketBig and transparentBackGround are absent, the message names ticketBig because
    // it is checked first.
    missingId: {
      id = R.id.orderOverViewRecyclerView;
      RecyclerView orderOverViewRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (orderOverViewRecyclerView == null) {
        break missingId;
      }

      id = R.id.ticketBig;
      // findChildViewById is generic, so the result is cast to ExpandedOrderOverviewTicket at this
      // assignment. A view of another class under this id throws ClassCastException rather than
      // reaching the null check.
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

      // The root cast fails with ClassCastException if the layout's top element is not a
      // ConstraintLayout.
      return new FragmentBookerOrderoverviewBinding((ConstraintLayout) rootView,
          orderOverViewRecyclerView, ticketBig, ticketSmall, transparentBackGround);
    }
    // Reached only by a break, so id holds the id of the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
