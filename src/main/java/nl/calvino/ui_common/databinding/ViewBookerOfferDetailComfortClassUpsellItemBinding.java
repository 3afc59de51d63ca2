/*
 * Gives typed access to the root ConstraintLayout, an ImageView and a MultipleFontTextViewExtended
 * of the comfort-class upsell item layout. Both inflate overloads inflate that layout and pass the
 * root to bind. bind finds each child by id and builds an instance only when all of them are
 * present, so every public field is non-null once an instance exists.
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
import nl.calvino.components.textview.MultipleFontTextViewExtended;

public final class ViewBookerOfferDetailComfortClassUpsellItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgOk;

  @NonNull
  public final MultipleFontTextViewExtended txtItemMessage;

  /**
   * Private, so bind is the only way to create an instance, and it passes only views it has
   * already found.
   */
  private ViewBookerOfferDetailComfortClassUpsellItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imgOk, @NonNull MultipleFontTextViewExtended txtItemMessage) {
    this.rootView = rootView;
    this.imgOk = imgOk;
    this.txtItemMessage = txtItemMessage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewBookerOfferDetailComfortClassUpsellItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Uses no parent, so the root is neither attached nor given layout params from a parent; the
    // caller must add it to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewBookerOfferDetailComfortClassUpsellItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while telling the inflater not to attach lets the root's layout params come
    // from parent; attaching is done separately below. When attachToParent is true, parent must
    // not be null, or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.view_booker_offer_detail_comfort_class_upsell_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewBookerOfferDetailComfortClassUpsellItemBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported below.
    int id;
    missingId: {
      id = R.id.imgOk;
      ImageView imgOk = ViewBindings.findChildViewById(rootView, id);
      if (imgOk == null) {
        break missingId;
      }

      id = R.id.txtItemMessage;
      MultipleFontTextViewExtended txtItemMessage = ViewBindings.findChildViewById(rootView, id);
      if (txtItemMessage == null) {
        break missingId;
      }

      return new ViewBookerOfferDetailComfortClassUpsellItemBinding((ConstraintLayout) rootView,
          imgOk, txtItemMessage);
    }
    // id still holds the id of the lookup that failed. For example, if imgOk is found but
    // txtItemMessage is not, id is R.id.txtItemMessage, and getResourceName turns it into a
    // package:id/txtItemMessage name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
