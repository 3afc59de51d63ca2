/*
 * Gives typed access to the view_booker_offer_detail_comfort_class layout: a ConstraintLayout root
 * with a class selector row (selection image, title, price) and an upsell area (header, arrow,
 * message view, divider, and a RecyclerView inside a holder). Inflating passes the root to bind,
 * which searches beneath it for eleven children in a fixed order. bind calls the twelve-argument
 * constructor only after all eleven lookups succeed. If any child is missing, bind throws, so
 * every field of a constructed instance is non-null.
 */
package nl.calvino.ui_common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import nl.calvino.ui_common.R;
import nl.calvino.components.textview.MultipleFontTextViewExtended;
import nl.calvino.components.textview.TextViewExtended;

/**
 * A view binding implementation for the {@code R.layout.view_booker_offer_detail_comfort_class} layout resource.
 */
@SuppressWarnings({"unused", "ResourceType"})
public final class ViewBookerOfferDetailComfortClassBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnSelection;

  @NonNull
  public final TextViewExtended classPrice;

  @NonNull
  public final ConstraintLayout classSelector;

  @NonNull
  public final TextViewExtended classTitle;

  @NonNull
  public final ConstraintLayout recyclerViewHolder;

  @NonNull
  public final ImageView upsellArror;

  @NonNull
  public final ConstraintLayout upsellHeader;

  @NonNull
  public final ConstraintLayout upsellLayout;

  @NonNull
  public final RecyclerView upsellMessageCollection;

  @NonNull
  public final View upsellMessageDivider;

  @NonNull
  public final MultipleFontTextViewExtended upsellMessageView;

  // The parameters follow the same order in which bind looks up the children, and the constructor
  // is private, so instances come only from bind.
  private ViewBookerOfferDetailComfortClassBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView btnSelection, @NonNull TextViewExtended classPrice,
      @NonNull ConstraintLayout classSelector, @NonNull TextViewExtended classTitle,
      @NonNull ConstraintLayout recyclerViewHolder, @NonNull ImageView upsellArror,
      @NonNull ConstraintLayout upsellHeader, @NonNull ConstraintLayout upsellLayout,
      @NonNull RecyclerView upsellMessageCollection, @NonNull View upsellMessageDivider,
      @NonNull MultipleFontTextViewExtended upsellMessageView) {
    this.rootView = rootView;
    this.btnSelection = btnSelection;
    this.classPrice = classPrice;
    this.classSelector = classSelector;
    this.classTitle = classTitle;
    this.recyclerViewHolder = recyclerViewHolder;
    this.upsellArror = upsellArror;
    this.upsellHeader = upsellHeader;
    this.upsellLayout = upsellLayout;
    this.upsellMessageCollection = upsellMessageCollection;
    this.upsellMessageDivider = upsellMessageDivider;
    this.upsellMessageView = upsellMessageView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewBookerOfferDetailComfortClassBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload passes a null parent and false, so the inflated root stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewBookerOfferDetailComfortClassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated without attaching, then attached through addView only when requested.
    // With attachToParent true, parent must be non-null.
    View root = inflater.inflate(R.layout.view_booker_offer_detail_comfort_class, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewBookerOfferDetailComfortClassBinding bind(@NonNull View rootView) {
    int id;
    // The order of lookups decides which id is reported when several are missing. For example, if
    // both classTitle and upsellHeader are absent, the break happens at classTitle and
    // upsellHeader is never searched.
    missingId: {
      id = R.id.btnSelection;
      ImageView btnSelection = ViewBindings.findChildViewById(rootView, id);
      if (btnSelection == null) {
        break missingId;
      }

      id = R.id.classPrice;
      TextViewExtended classPrice = ViewBindings.findChildViewById(rootView, id);
      if (classPrice == null) {
        break missingId;
      }

      id = R.id.classSelector;
      ConstraintLayout classSelector = ViewBindings.findChildViewById(rootView, id);
      if (classSelector == null) {
        break missingId;
      }

      id = R.id.classTitle;
      TextViewExtended classTitle = ViewBindings.findChildViewById(rootView, id);
      if (classTitle == null) {
        break missingId;
      }

      id = R.id.recyclerViewHolder;
      ConstraintLayout recyclerViewHolder = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewHolder == null) {
        break missingId;
      }

      id = R.id.upsellArror;
      ImageView upsellArror = ViewBindings.findChildViewById(rootView, id);
      if (upsellArror == null) {
        break missingId;
      }

      id = R.id.upsellHeader;
      ConstraintLayout upsellHeader = ViewBindings.findChildViewById(rootView, id);
      if (upsellHeader == null) {
        break missingId;
      }

      id = R.id.upsellLayout;
      ConstraintLayout upsellLayout = ViewBindings.findChildViewById(rootView, id);
      if (upsellLayout == null) {
        break missingId;
      }

      id = R.id.upsellMessageCollection;
      // This only checks that the RecyclerView exists; no adapter or layout manager is attached
      // here.
      RecyclerView upsellMessageCollection = ViewBindings.findChildViewById(rootView, id);
      if (upsellMessageCollection == null) {
        break missingId;
      }

      id = R.id.upsellMessageDivider;
      // A null result can only mean the id was not found, since the plain View type accepts any
      // view.
      View upsellMessageDivider = ViewBindings.findChildViewById(rootView, id);
      if (upsellMessageDivider == null) {
        break missingId;
      }

      id = R.id.upsellMessageView;
      MultipleFontTextViewExtended upsellMessageView = ViewBindings.findChildViewById(rootView, id);
      if (upsellMessageView == null) {
        break missingId;
      }

      // The root is cast only after all eleven children are found, so a root that is not a
      // ConstraintLayout fails here with ClassCastException rather than with the missing-view
      // error.
      return new ViewBookerOfferDetailComfortClassBinding((ConstraintLayout) rootView, btnSelection,
          classPrice, classSelector, classTitle, recyclerViewHolder, upsellArror, upsellHeader,
          upsellLayout, upsellMessageCollection, upsellMessageDivider, upsellMessageView);
    }
    // id holds the id of the first lookup that returned null, and its resource name becomes the
    // suffix of the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
