/*
 * Gives typed access to the nine child views of a traveler row under a LinearLayout root. These
 * are three LinearLayout containers, four text views, a delete ImageView and a ComposeView.
 * inflate creates the tree from the layout resource and passes it to bind. bind looks up each id
 * in a fixed order and passes the views to the private constructor. A single missing child makes
 * bind throw instead of returning, so callers can rely on every field.
 */
package nl.calvino.mobile.android.databinding;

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

import nl.calvino.mobile.android.R;
import nl.calvino.components.textview.TextViewExtended;

/**
 * Instances come only from bind, so each field is a found view and stays fixed.
 */
public final class ViewTravelersTravelerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout ageGroupContainer;

  /**
   * Held as a ComposeView, which lets this view-based row host Compose content.
   */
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
  public final LinearLayout travelerInfoContainer;

  @NonNull
  public final TextViewExtended travelerLoyaltyCards;

  @NonNull
  public final TextViewExtended travelerNumber;

  /**
   * Parameter order matches the lookup order in bind. A new child needs a field, a parameter, an
   * assignment and a lookup added together.
   */
  private ViewTravelersTravelerBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout ageGroupContainer, @NonNull ComposeView babyOptionalSeatSelectView,
      @NonNull LinearLayout loyaltyCardsContainer, @NonNull TextViewExtended travelerAgeGroup,
      @NonNull TextViewExtended travelerAgeName, @NonNull ImageView travelerDelete,
      @NonNull LinearLayout travelerInfoContainer, @NonNull TextViewExtended travelerLoyaltyCards,
      @NonNull TextViewExtended travelerNumber) {
    this.rootView = rootView;
    this.ageGroupContainer = ageGroupContainer;
    this.babyOptionalSeatSelectView = babyOptionalSeatSelectView;
    this.loyaltyCardsContainer = loyaltyCardsContainer;
    this.travelerAgeGroup = travelerAgeGroup;
    this.travelerAgeName = travelerAgeName;
    this.travelerDelete = travelerDelete;
    this.travelerInfoContainer = travelerInfoContainer;
    this.travelerLoyaltyCards = travelerLoyaltyCards;
    this.travelerNumber = travelerNumber;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewTravelersTravelerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The tree is inflated with attachToRoot false and only then added to parent if attachToParent
   * is true. Attaching with a null parent throws a NullPointerException at addView.
   */
  @NonNull
  public static ViewTravelersTravelerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_travelers_traveler, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks run from age_group_container to traveler_number, and the first id with no view ends the
   * search. Later ids are not examined.
   */
  @NonNull
  public static ViewTravelersTravelerBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is then named in the exception.
    int id;
    missingId: {
      id = R.id.age_group_container;
      // Assigning the generic result to a LinearLayout checks its class, so a view of another
      // class under this id throws ClassCastException, not the missing-view exception.
      LinearLayout ageGroupContainer = ViewBindings.findChildViewById(rootView, id);
      if (ageGroupContainer == null) {
        break missingId;
      }

      id = R.id.babyOptionalSeatSelectView;
      // This id keeps its camel-case form, while the other eight use underscores. The lookup uses
      // the name exactly as declared.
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
      // Example: if the first five lookups succeed but no view has R.id.traveler_delete, the block
      // is left here with that id. The remaining three children are never searched for.
      ImageView travelerDelete = ViewBindings.findChildViewById(rootView, id);
      if (travelerDelete == null) {
        break missingId;
      }

      id = R.id.traveler_info_container;
      LinearLayout travelerInfoContainer = ViewBindings.findChildViewById(rootView, id);
      if (travelerInfoContainer == null) {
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

      // Reached only after all nine lookups found a view. The root must be a LinearLayout or this
      // cast throws ClassCastException.
      return new ViewTravelersTravelerBinding((LinearLayout) rootView, ageGroupContainer,
          babyOptionalSeatSelectView, loyaltyCardsContainer, travelerAgeGroup, travelerAgeName,
          travelerDelete, travelerInfoContainer, travelerLoyaltyCards, travelerNumber);
    }
    // Only the first missing id is reported, so fixing one absent view can reveal the next one on
    // the following call.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
