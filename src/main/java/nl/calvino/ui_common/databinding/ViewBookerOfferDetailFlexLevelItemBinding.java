/*
 * Binds the flex-level item layout, whose root ConstraintLayout contains four TextViewExtended
 * children, two nested ConstraintLayouts and two ImageViews. inflate creates the tree and hands
 * its root to bind. bind resolves seven children by id in order and stops at the first one that is
 * missing. The root itself is exposed twice, as the private rootView returned by getRoot and as
 * the public field flexC1. The two are the same object, so changes made through either one affect
 * the same view.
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

public final class ViewBookerOfferDetailFlexLevelItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView, not a child view; bind takes it from the root rather than looking it
   * up.
   */
  @NonNull
  public final ConstraintLayout flexC1;

  @NonNull
  public final TextViewExtended flexDescription;

  @NonNull
  public final TextViewExtended flexDescriptionExtra;

  @NonNull
  public final TextViewExtended flexPrice;

  @NonNull
  public final ConstraintLayout flexSelectButton;

  @NonNull
  public final ImageView flexSelectionMarker;

  @NonNull
  public final ConstraintLayout flexTariffConditionsButton;

  @NonNull
  public final TextViewExtended flexTitle;

  @NonNull
  public final ImageView tariffIcon;

  /**
   * Receives the root twice, once as rootView and once as flexC1, so both fields refer to one
   * view.
   */
  private ViewBookerOfferDetailFlexLevelItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout flexC1, @NonNull TextViewExtended flexDescription,
      @NonNull TextViewExtended flexDescriptionExtra, @NonNull TextViewExtended flexPrice,
      @NonNull ConstraintLayout flexSelectButton, @NonNull ImageView flexSelectionMarker,
      @NonNull ConstraintLayout flexTariffConditionsButton, @NonNull TextViewExtended flexTitle,
      @NonNull ImageView tariffIcon) {
    this.rootView = rootView;
    this.flexC1 = flexC1;
    this.flexDescription = flexDescription;
    this.flexDescriptionExtra = flexDescriptionExtra;
    this.flexPrice = flexPrice;
    this.flexSelectButton = flexSelectButton;
    this.flexSelectionMarker = flexSelectionMarker;
    this.flexTariffConditionsButton = flexTariffConditionsButton;
    this.flexTitle = flexTitle;
    this.tariffIcon = tariffIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewBookerOfferDetailFlexLevelItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching; layout params from a container are applied
    // only once a caller adds the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewBookerOfferDetailFlexLevelItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can create matching layout params. Attaching is
    // decided by attachToParent below, and it needs a non-null parent when true.
    View root = inflater.inflate(R.layout.view_booker_offer_detail_flex_level_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewBookerOfferDetailFlexLevelItemBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported below.
    int id;
    missingId: {
      // flexC1 is the root itself, so there is no lookup and no null check for it, and it can
      // never be the missing view. Because this cast runs before id is first assigned, a root that
      // is not a ConstraintLayout fails here with a ClassCastException.
      ConstraintLayout flexC1 = (ConstraintLayout) rootView;

      // From here on, id is set before each lookup so that the throw below can name the child that
      // was not found.
      id = R.id.flexDescription;
      TextViewExtended flexDescription = ViewBindings.findChildViewById(rootView, id);
      if (flexDescription == null) {
        break missingId;
      }

      id = R.id.flexDescriptionExtra;
      TextViewExtended flexDescriptionExtra = ViewBindings.findChildViewById(rootView, id);
      if (flexDescriptionExtra == null) {
        break missingId;
      }

      id = R.id.flexPrice;
      TextViewExtended flexPrice = ViewBindings.findChildViewById(rootView, id);
      if (flexPrice == null) {
        break missingId;
      }

      id = R.id.flexSelectButton;
      ConstraintLayout flexSelectButton = ViewBindings.findChildViewById(rootView, id);
      if (flexSelectButton == null) {
        break missingId;
      }

      id = R.id.flexSelectionMarker;
      ImageView flexSelectionMarker = ViewBindings.findChildViewById(rootView, id);
      if (flexSelectionMarker == null) {
        break missingId;
      }

      id = R.id.flexTariffConditionsButton;
      ConstraintLayout flexTariffConditionsButton = ViewBindings.findChildViewById(rootView, id);
      if (flexTariffConditionsButton == null) {
        break missingId;
      }

      id = R.id.flexTitle;
      TextViewExtended flexTitle = ViewBindings.findChildViewById(rootView, id);
      if (flexTitle == null) {
        break missingId;
      }

      // tariffIcon is checked last, so it is reported only when all the other children exist.
      id = R.id.tariffIcon;
      ImageView tariffIcon = ViewBindings.findChildViewById(rootView, id);
      if (tariffIcon == null) {
        break missingId;
      }

      // The same rootView is passed as both the root and flexC1.
      return new ViewBookerOfferDetailFlexLevelItemBinding((ConstraintLayout) rootView, flexC1,
          flexDescription, flexDescriptionExtra, flexPrice, flexSelectButton, flexSelectionMarker,
          flexTariffConditionsButton, flexTitle, tariffIcon);
    }
    // Example: if flexPrice is missing, the search stops with id equal to R.id.flexPrice, and the
    // later children are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
