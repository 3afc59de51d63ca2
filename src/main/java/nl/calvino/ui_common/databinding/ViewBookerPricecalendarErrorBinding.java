/*
 * Binds the price calendar error layout. bind finds four required children by id, takes the root
 * itself as errorView and returns an instance holding them all. inflate creates the tree and then
 * calls bind. A missing child ends the lookup at once with a NullPointerException that names that
 * child.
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
import nl.calvino.components.buttons.ButtonExtended;
import nl.calvino.components.textview.TextViewExtended;

public final class ViewBookerPricecalendarErrorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The view found under this id is assigned to a ButtonExtended variable. It must therefore be of
   * that class or a subclass, or the assignment throws ClassCastException.
   */
  @NonNull
  public final ButtonExtended errorButton;

  @NonNull
  public final TextViewExtended errorDescription;

  @NonNull
  public final TextViewExtended errorTitleTextView;

  /**
   * Same object as rootView, reachable under a second name.
   */
  @NonNull
  public final ConstraintLayout errorView;

  @NonNull
  public final ImageView imageViewError;

  private ViewBookerPricecalendarErrorBinding(@NonNull ConstraintLayout rootView,
      @NonNull ButtonExtended errorButton, @NonNull TextViewExtended errorDescription,
      @NonNull TextViewExtended errorTitleTextView, @NonNull ConstraintLayout errorView,
      @NonNull ImageView imageViewError) {
    this.rootView = rootView;
    this.errorButton = errorButton;
    this.errorDescription = errorDescription;
    this.errorTitleTextView = errorTitleTextView;
    this.errorView = errorView;
    this.imageViewError = imageViewError;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewBookerPricecalendarErrorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewBookerPricecalendarErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params. The view is added below when attachToParent is true, and
    // parent must then be non-null.
    View root = inflater.inflate(R.layout.view_booker_pricecalendar_error, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewBookerPricecalendarErrorBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.errorButton;
      ButtonExtended errorButton = ViewBindings.findChildViewById(rootView, id);
      if (errorButton == null) {
        break missingId;
      }

      id = R.id.errorDescription;
      TextViewExtended errorDescription = ViewBindings.findChildViewById(rootView, id);
      if (errorDescription == null) {
        break missingId;
      }

      id = R.id.errorTitleTextView;
      TextViewExtended errorTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (errorTitleTextView == null) {
        break missingId;
      }

      // This cast sits between lookups but cannot break out of the block. A root that is not a
      // ConstraintLayout throws ClassCastException here, after the three earlier children were
      // found.
      ConstraintLayout errorView = (ConstraintLayout) rootView;

      id = R.id.imageViewError;
      ImageView imageViewError = ViewBindings.findChildViewById(rootView, id);
      if (imageViewError == null) {
        break missingId;
      }

      return new ViewBookerPricecalendarErrorBinding((ConstraintLayout) rootView, errorButton,
          errorDescription, errorTitleTextView, errorView, imageViewError);
    }
    // id holds whichever lookup failed. For example, if only the image is absent, id is
    // R.id.imageViewError, and getResourceName turns it into its package:id/name string.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
