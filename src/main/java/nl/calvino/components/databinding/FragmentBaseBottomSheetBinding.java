/*
 * Holds typed references to the views of the fragment_base_bottom_sheet layout, all found under a
 * CoordinatorLayout root. Callers either use inflate, which builds the layout and passes its root
 * to bind, or call bind directly on a root that already exists. bind looks up each required child
 * in a fixed order and stops at the first one it cannot find, throwing with that ID's resource
 * name. The child with ID minus is itself bound through BottomSheetMinusBinding, so its inner
 * views are reached through a nested binding rather than a raw view.
 */
package nl.calvino.components.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import nl.calvino.components.R;
import nl.calvino.components.buttons.ButtonExtended;
import nl.calvino.components.textview.TextViewExtended;

public final class FragmentBaseBottomSheetBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final TextViewExtended bottomSheetBodyText;

  @NonNull
  public final ImageView bottomSheetCloseImage;

  @NonNull
  public final ConstraintLayout bottomSheetHeader;

  @NonNull
  public final TextViewExtended bottomSheetHeaderText;

  @NonNull
  public final RecyclerView bottomSheetRecyclerView;

  @NonNull
  public final TextViewExtended bottomSheetValidationMessage;

  /**
   * Nested binding made by BottomSheetMinusBinding.bind from the view with ID minus, so code
   * reaches that included layout's children through this object.
   */
  @NonNull
  public final BottomSheetMinusBinding minus;

  @NonNull
  public final ButtonExtended saveButton;

  private FragmentBaseBottomSheetBinding(@NonNull CoordinatorLayout rootView,
      @NonNull TextViewExtended bottomSheetBodyText, @NonNull ImageView bottomSheetCloseImage,
      @NonNull ConstraintLayout bottomSheetHeader,
      @NonNull TextViewExtended bottomSheetHeaderText,
      @NonNull RecyclerView bottomSheetRecyclerView,
      @NonNull TextViewExtended bottomSheetValidationMessage,
      @NonNull BottomSheetMinusBinding minus, @NonNull ButtonExtended saveButton) {
    this.rootView = rootView;
    this.bottomSheetBodyText = bottomSheetBodyText;
    this.bottomSheetCloseImage = bottomSheetCloseImage;
    this.bottomSheetHeader = bottomSheetHeader;
    this.bottomSheetHeaderText = bottomSheetHeaderText;
    this.bottomSheetRecyclerView = bottomSheetRecyclerView;
    this.bottomSheetValidationMessage = bottomSheetValidationMessage;
    this.minus = minus;
    this.saveButton = saveButton;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBaseBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBaseBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false, so a given parent only supplies layout params;
    // attaching is done by the explicit addView below. When attachToParent is true, parent must be
    // non-null, or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.fragment_base_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBaseBottomSheetBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets each failed lookup jump straight to the error path while id still
    // holds the ID that was not found; reaching the return means every lookup succeeded.
    missingId: {
      id = R.id.bottom_sheet_body_text;
      TextViewExtended bottomSheetBodyText = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetBodyText == null) {
        break missingId;
      }

      id = R.id.bottom_sheet_close_image;
      ImageView bottomSheetCloseImage = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetCloseImage == null) {
        break missingId;
      }

      id = R.id.bottom_sheet_header;
      ConstraintLayout bottomSheetHeader = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetHeader == null) {
        break missingId;
      }

      id = R.id.bottom_sheet_header_text;
      TextViewExtended bottomSheetHeaderText = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetHeaderText == null) {
        break missingId;
      }

      id = R.id.bottom_sheet_recycler_view;
      RecyclerView bottomSheetRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetRecyclerView == null) {
        break missingId;
      }

      id = R.id.bottomSheetValidationMessage;
      TextViewExtended bottomSheetValidationMessage = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetValidationMessage == null) {
        break missingId;
      }

      id = R.id.minus;
      // Taken as a plain View because it is the root of an included layout, which is then bound by
      // its own binding class.
      View minus = ViewBindings.findChildViewById(rootView, id);
      if (minus == null) {
        break missingId;
      }
      // If the nested bind fails on one of its own children, that exception escapes from here
      // before saveButton is ever looked up.
      BottomSheetMinusBinding binding_minus = BottomSheetMinusBinding.bind(minus);

      id = R.id.saveButton;
      ButtonExtended saveButton = ViewBindings.findChildViewById(rootView, id);
      if (saveButton == null) {
        break missingId;
      }

      // The cast assumes the view given to bind is the layout's CoordinatorLayout root; a root of
      // another type passes every lookup and then fails here with a ClassCastException.
      return new FragmentBaseBottomSheetBinding((CoordinatorLayout) rootView, bottomSheetBodyText,
          bottomSheetCloseImage, bottomSheetHeader, bottomSheetHeaderText, bottomSheetRecyclerView,
          bottomSheetValidationMessage, binding_minus, saveButton);
    }
    // Turns the numeric ID into its full resource name, so the message names the view that was
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
