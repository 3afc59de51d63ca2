/*
 * Gives typed access to the view_booker_main_traveloptions layout. Unlike the other header and
 * pop-up layouts, its root is a LinearLayout. Inflating hands the root to bind, which looks up six
 * children in order: the add-options container, a change button, a change-options container with
 * its text, an item text, and a plus button. A binding exists only when all six are found, so no
 * public field is ever null.
 */
package nl.calvino.ui_common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import nl.calvino.ui_common.R;
import nl.calvino.components.textview.TextViewExtended;

/**
 * A view binding implementation for the {@code R.layout.view_booker_main_traveloptions} layout resource.
 */
@SuppressWarnings({"unused", "ResourceType"})
public final class ViewBookerMainTraveloptionsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout addOptions;

  @NonNull
  public final TextViewExtended changeButton;

  @NonNull
  public final RelativeLayout changeOptions;

  @NonNull
  public final TextViewExtended changeOptionsText;

  @NonNull
  public final TextViewExtended itemText;

  @NonNull
  public final ImageView plusButton;

  private ViewBookerMainTraveloptionsBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout addOptions, @NonNull TextViewExtended changeButton,
      @NonNull RelativeLayout changeOptions, @NonNull TextViewExtended changeOptionsText,
      @NonNull TextViewExtended itemText, @NonNull ImageView plusButton) {
    this.rootView = rootView;
    this.addOptions = addOptions;
    this.changeButton = changeButton;
    this.changeOptions = changeOptions;
    this.changeOptionsText = changeOptionsText;
    this.itemText = itemText;
    this.plusButton = plusButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewBookerMainTraveloptionsBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload passes a null parent and false, so nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewBookerMainTraveloptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps control of attaching here, and the addView call
    // below requires a non-null parent.
    View root = inflater.inflate(R.layout.view_booker_main_traveloptions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewBookerMainTraveloptionsBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup first records its id, so breaking out after, say, the changeOptionsText lookup
    // leaves id equal to R.id.changeOptionsText for the error message.
    missingId: {
      id = R.id.addOptions;
      ConstraintLayout addOptions = ViewBindings.findChildViewById(rootView, id);
      if (addOptions == null) {
        break missingId;
      }

      id = R.id.changeButton;
      TextViewExtended changeButton = ViewBindings.findChildViewById(rootView, id);
      if (changeButton == null) {
        break missingId;
      }

      id = R.id.changeOptions;
      RelativeLayout changeOptions = ViewBindings.findChildViewById(rootView, id);
      if (changeOptions == null) {
        break missingId;
      }

      id = R.id.changeOptionsText;
      TextViewExtended changeOptionsText = ViewBindings.findChildViewById(rootView, id);
      if (changeOptionsText == null) {
        break missingId;
      }

      id = R.id.itemText;
      TextViewExtended itemText = ViewBindings.findChildViewById(rootView, id);
      if (itemText == null) {
        break missingId;
      }

      id = R.id.plusButton;
      ImageView plusButton = ViewBindings.findChildViewById(rootView, id);
      if (plusButton == null) {
        break missingId;
      }

      // Because the cast targets LinearLayout, binding a view inflated from a layout with a
      // different root type fails here with ClassCastException after all six lookups succeed.
      return new ViewBookerMainTraveloptionsBinding((LinearLayout) rootView, addOptions,
          changeButton, changeOptions, changeOptionsText, itemText, plusButton);
    }
    // getResourceName converts the recorded id into its package:type/entry name for the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
