/*
 * Gives typed access to the view_booker_main_traveler_options layout: a ConstraintLayout root
 * holding traveler and discount-card texts, an inner ConstraintLayout and an image. Inflating goes
 * through bind, which searches beneath the root for four children in the order discountCardsText,
 * travelersConstraintView, travelersText, yourImageViewId. bind returns a binding only when all
 * four are found; otherwise it throws NullPointerException naming the first missing id.
 */
package nl.calvino.ui_common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import nl.calvino.ui_common.R;
import nl.calvino.components.textview.TextViewExtended;

/**
 * A view binding implementation for the {@code R.layout.view_booker_main_traveler_options} layout resource.
 */
@SuppressWarnings({"unused", "ResourceType"})
public final class ViewBookerMainTravelerOptionsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextViewExtended discountCardsText;

  @NonNull
  public final ConstraintLayout travelersConstraintView;

  @NonNull
  public final TextViewExtended travelersText;

  @NonNull
  public final ImageView yourImageViewId;

  private ViewBookerMainTravelerOptionsBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextViewExtended discountCardsText,
      @NonNull ConstraintLayout travelersConstraintView,
      @NonNull TextViewExtended travelersText, @NonNull ImageView yourImageViewId) {
    this.rootView = rootView;
    this.discountCardsText = discountCardsText;
    this.travelersConstraintView = travelersConstraintView;
    this.travelersText = travelersText;
    this.yourImageViewId = yourImageViewId;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewBookerMainTravelerOptionsBinding inflate(@NonNull LayoutInflater inflater) {
    // This convenience overload leaves the inflated root without a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewBookerMainTravelerOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated without attaching, then attached explicitly only when requested, so
    // parent must be non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.view_booker_main_traveler_options, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewBookerMainTravelerOptionsBinding bind(@NonNull View rootView) {
    int id;
    // Lookups are by id anywhere beneath the root, so travelersText may sit inside
    // travelersConstraintView and still be found. The labeled block lets any null result skip
    // straight to the error path below.
    missingId: {
      id = R.id.discountCardsText;
      TextViewExtended discountCardsText = ViewBindings.findChildViewById(rootView, id);
      if (discountCardsText == null) {
        break missingId;
      }

      id = R.id.travelersConstraintView;
      ConstraintLayout travelersConstraintView = ViewBindings.findChildViewById(rootView, id);
      if (travelersConstraintView == null) {
        break missingId;
      }

      id = R.id.travelersText;
      TextViewExtended travelersText = ViewBindings.findChildViewById(rootView, id);
      if (travelersText == null) {
        break missingId;
      }

      id = R.id.yourImageViewId;
      ImageView yourImageViewId = ViewBindings.findChildViewById(rootView, id);
      if (yourImageViewId == null) {
        break missingId;
      }

      // All four children are non-null here. The cast still requires the root to be a
      // ConstraintLayout and throws ClassCastException otherwise.
      return new ViewBookerMainTravelerOptionsBinding((ConstraintLayout) rootView,
          discountCardsText, travelersConstraintView, travelersText, yourImageViewId);
    }
    // id names the first view that was not found. For example, a layout missing only
    // yourImageViewId produces a message ending in package:id/yourImageViewId.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
