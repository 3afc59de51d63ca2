/*
 * Gives typed access to the card_group_list_item layout: a ConstraintLayout root with a click
 * container, a checkmark, a header, an image and a title. inflate creates the tree and passes its
 * root to bind. bind resolves the five children by ID one after another and stops at the first one
 * that is missing. It then throws with that ID's resource name; otherwise it returns a binding
 * with every field non-null.
 */
package nl.calvino.components.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import nl.calvino.components.R;
import nl.calvino.components.textview.TextViewExtended;

public final class CardGroupListItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout cardGroupCheckboxClickContainer;

  @NonNull
  public final ImageView checkmark;

  @NonNull
  public final ConstraintLayout header;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextViewExtended title;

  private CardGroupListItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout cardGroupCheckboxClickContainer, @NonNull ImageView checkmark,
      @NonNull ConstraintLayout header, @NonNull ImageView image,
      @NonNull TextViewExtended title) {
    this.rootView = rootView;
    this.cardGroupCheckboxClickContainer = cardGroupCheckboxClickContainer;
    this.checkmark = checkmark;
    this.header = header;
    this.image = image;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardGroupListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardGroupListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only shapes the root's layout params; the root is attached
    // separately when attachToParent is true.
    View root = inflater.inflate(R.layout.card_group_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardGroupListItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The order is click container, checkmark, header, image, title. With the checkmark and the
    // title both missing, only checkmark is reported, since the loop of checks ends at the first
    // failure.
    missingId: {
      id = R.id.card_group_checkbox_click_container;
      LinearLayout cardGroupCheckboxClickContainer = ViewBindings.findChildViewById(rootView, id);
      if (cardGroupCheckboxClickContainer == null) {
        break missingId;
      }

      id = R.id.checkmark;
      ImageView checkmark = ViewBindings.findChildViewById(rootView, id);
      if (checkmark == null) {
        break missingId;
      }

      id = R.id.header;
      ConstraintLayout header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.title;
      TextViewExtended title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root is cast only here, after every lookup has succeeded, so a missing child is
      // reported even when the root has the wrong type.
      return new CardGroupListItemBinding((ConstraintLayout) rootView,
          cardGroupCheckboxClickContainer, checkmark, header, image, title);
    }
    // The name has the form package:type/entry, e.g. nl.calvino.components:id/checkmark.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
