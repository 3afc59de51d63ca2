/*
 * Gives typed access to the card_view_item layout: a ConstraintLayout root holding a click
 * container, a code label, an item container, a checkbox, a description, a subtype title and an
 * info icon. inflate creates the view tree and hands its root to bind. bind finds the seven
 * children by ID in the order of the fields. It returns a binding only when all seven are present
 * and otherwise throws naming the first one missing.
 */
package nl.calvino.components.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import nl.calvino.components.R;
import nl.calvino.components.textview.TextViewExtended;

public final class CardViewItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout cardCheckboxClickContainer;

  @NonNull
  public final TextViewExtended cardCodeLabel;

  @NonNull
  public final ConstraintLayout cardItemContainer;

  @NonNull
  public final CheckBox checkbox;

  @NonNull
  public final TextViewExtended description;

  @NonNull
  public final TextViewExtended discountSubtypeTitle;

  @NonNull
  public final ImageView info;

  private CardViewItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout cardCheckboxClickContainer, @NonNull TextViewExtended cardCodeLabel,
      @NonNull ConstraintLayout cardItemContainer, @NonNull CheckBox checkbox,
      @NonNull TextViewExtended description, @NonNull TextViewExtended discountSubtypeTitle,
      @NonNull ImageView info) {
    this.rootView = rootView;
    this.cardCheckboxClickContainer = cardCheckboxClickContainer;
    this.cardCodeLabel = cardCodeLabel;
    this.cardItemContainer = cardItemContainer;
    this.checkbox = checkbox;
    this.description = description;
    this.discountSubtypeTitle = discountSubtypeTitle;
    this.info = info;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardViewItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardViewItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attaching is done by addView below, so the result is
    // always the layout's own root.
    View root = inflater.inflate(R.layout.card_view_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardViewItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The lookups follow the field order. For example, if the checkbox and the info icon are both
    // absent, the checkbox is checked fourth and fails first, so the message names checkbox.
    missingId: {
      id = R.id.card_checkbox_click_container;
      LinearLayout cardCheckboxClickContainer = ViewBindings.findChildViewById(rootView, id);
      if (cardCheckboxClickContainer == null) {
        break missingId;
      }

      // This ID is spelled cardCodeLabel in resources, unlike the underscore IDs around it;
      // renaming it in the layout changes R.id and must match here.
      id = R.id.cardCodeLabel;
      TextViewExtended cardCodeLabel = ViewBindings.findChildViewById(rootView, id);
      if (cardCodeLabel == null) {
        break missingId;
      }

      id = R.id.card_item_container;
      ConstraintLayout cardItemContainer = ViewBindings.findChildViewById(rootView, id);
      if (cardItemContainer == null) {
        break missingId;
      }

      id = R.id.checkbox;
      CheckBox checkbox = ViewBindings.findChildViewById(rootView, id);
      if (checkbox == null) {
        break missingId;
      }

      id = R.id.description;
      TextViewExtended description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.discount_subtype_title;
      TextViewExtended discountSubtypeTitle = ViewBindings.findChildViewById(rootView, id);
      if (discountSubtypeTitle == null) {
        break missingId;
      }

      id = R.id.info;
      ImageView info = ViewBindings.findChildViewById(rootView, id);
      if (info == null) {
        break missingId;
      }

      // The root cast comes after all seven lookups, so a wrong root type surfaces only once every
      // child has been found.
      return new CardViewItemBinding((ConstraintLayout) rootView, cardCheckboxClickContainer,
          cardCodeLabel, cardItemContainer, checkbox, description, discountSubtypeTitle, info);
    }
    // The message names the missing ID, e.g. nl.calvino.components:id/info.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
