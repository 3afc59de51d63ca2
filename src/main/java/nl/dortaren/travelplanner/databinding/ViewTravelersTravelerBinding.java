/*
 * Holds direct references to the views of one traveler row, a LinearLayout root with eight
 * required children, so callers can reach them without repeated id lookups. Both inflate overloads
 * end in bind, which is the only caller of the private constructor, so every instance has all
 * eight references resolved. bind looks up each id in a fixed order and throws on the first one it
 * cannot find, naming that id. Once built, the object never changes its references, and getRoot
 * returns the same root view on every call.
 */
package nl.dortaren.travelplanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import nl.dortaren.travelplanner.R;
import nl.calvino.components.textview.TextViewExtended;

public final class ViewTravelersTravelerBinding implements ViewBinding {
  /**
   * Private and reachable only through getRoot, which hands back this same object each time.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout ageGroupContainer;

  @NonNull
  public final ComposeView babyOptionalSeatSelectView;

  @NonNull
  public final LinearLayout loyaltyCardsContainer;

  @NonNull
  public final TextViewExtended travelerAgeGroup;

  @NonNull
  public final TextViewExtended travelerAgeName;

  @NonNull
  public final ImageView travelerDelete;

  @NonNull
  public final TextViewExtended travelerLoyaltyCards;

  @NonNull
  public final TextViewExtended travelerNumber;

  /**
   * Private, so bind is its only caller, and bind passes only views it has already checked for
   * null.
   */
  private ViewTravelersTravelerBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout ageGroupContainer, @NonNull ComposeView babyOptionalSeatSelectView,
      @NonNull LinearLayout loyaltyCardsContainer, @NonNull TextViewExtended travelerAgeGroup,
      @NonNull TextViewExtended travelerAgeName, @NonNull ImageView travelerDelete,
      @NonNull TextViewExtended travelerLoyaltyCards, @NonNull TextViewExtended travelerNumber) {
    this.rootView = rootView;
    this.ageGroupContainer = ageGroupContainer;
    this.babyOptionalSeatSelectView = babyOptionalSeatSelectView;
    this.loyaltyCardsContainer = loyaltyCardsContainer;
    this.travelerAgeGroup = travelerAgeGroup;
    this.travelerAgeName = travelerAgeName;
    this.travelerDelete = travelerDelete;
    this.travelerLoyaltyCards = travelerLoyaltyCards;
    this.travelerNumber = travelerNumber;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container, and the caller
   * must add getRoot to a container itself.
   */
  @NonNull
  public static ViewTravelersTravelerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewTravelersTravelerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed even when attachToParent is true, so the inflater uses parent only to build
    // layout params and returns the layout root rather than the parent. The add is then done by
    // hand, which means parent must be non-null whenever attachToParent is true, or addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.view_travelers_traveler, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the optional add, so a missing id still throws, but only after the root has
    // been attached to parent.
    return bind(root);
  }

  @NonNull
  public static ViewTravelersTravelerBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // id is assigned before every lookup, so after a break it still holds the id that failed. If
    // traveler_delete is absent, for example, the first five lookups pass, id is left at
    // R.id.traveler_delete, and that id is named in the exception.
    missingId: {
      id = R.id.age_group_container;
      LinearLayout ageGroupContainer = ViewBindings.findChildViewById(rootView, id);
      if (ageGroupContainer == null) {
        break missingId;
      }

      id = R.id.babyOptionalSeatSelectView;
      ComposeView babyOptionalSeatSelectView = ViewBindings.findChildViewById(rootView, id);
      if (babyOptionalSeatSelectView == null) {
        break missingId;
      }

      id = R.id.loyalty_cards_container;
      LinearLayout loyaltyCardsContainer = ViewBindings.findChildViewById(rootView, id);
      if (loyaltyCardsContainer == null) {
        break missingId;
      }

      id = R.id.traveler_age_group;
      TextViewExtended travelerAgeGroup = ViewBindings.findChildViewById(rootView, id);
      if (travelerAgeGroup == null) {
        break missingId;
      }

      id = R.id.traveler_age_name;
      TextViewExtended travelerAgeName = ViewBindings.findChildViewById(rootView, id);
      if (travelerAgeName == null) {
        break missingId;
      }

      id = R.id.traveler_delete;
      ImageView travelerDelete = ViewBindings.findChildViewById(rootView, id);
      if (travelerDelete == null) {
        break missingId;
      }

      id = R.id.traveler_loyalty_cards;
      TextViewExtended travelerLoyaltyCards = ViewBindings.findChildViewById(rootView, id);
      if (travelerLoyaltyCards == null) {
        break missingId;
      }

      id = R.id.traveler_number;
      TextViewExtended travelerNumber = ViewBindings.findChildViewById(rootView, id);
      if (travelerNumber == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeed; the cast assumes the layout root is a
      // LinearLayout and throws ClassCastException otherwise.
      return new ViewTravelersTravelerBinding((LinearLayout) rootView, ageGroupContainer,
          babyOptionalSeatSelectView, loyaltyCardsContainer, travelerAgeGroup, travelerAgeName,
          travelerDelete, travelerLoyaltyCards, travelerNumber);
    }
    // Turns the numeric id into its full resource name, in the form package:id/entry, so the
    // message names the view rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
