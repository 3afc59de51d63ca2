/*
 * Binds the fragment_base_bottom_sheet layout, a CoordinatorLayout root holding a header layout,
 * header text, a close image, body text, a RecyclerView, a validation message and a save button.
 * bind resolves each child by id in a fixed order and stops at the first missing one, throwing a
 * NullPointerException that names it. The view with id minus is not kept as a plain View: it is
 * wrapped by BottomSheetMinusBinding.bind, so callers reach it through that nested binding. The
 * inflate overloads only produce a root view and delegate to bind.
 */
package nl.calvino.ui_common.databinding;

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

import nl.calvino.ui_common.R;
import nl.calvino.components.buttons.ButtonExtended;
import nl.calvino.components.textview.TextViewExtended;
import nl.calvino.components.databinding.BottomSheetMinusBinding;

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

  @NonNull
  public final BottomSheetMinusBinding minus;

  @NonNull
  public final ButtonExtended saveButton;

  private FragmentBaseBottomSheetBinding(@NonNull CoordinatorLayout rootView,
      @NonNull TextViewExtended bottomSheetBodyText, @NonNull ImageView bottomSheetCloseImage,
      @NonNull ConstraintLayout bottomSheetHeader, @NonNull TextViewExtended bottomSheetHeaderText,
      @NonNull RecyclerView bottomSheetRecyclerView,
      @NonNull TextViewExtended bottomSheetValidationMessage, @NonNull BottomSheetMinusBinding minus,
      @NonNull ButtonExtended saveButton) {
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
    // With no parent, the root is inflated without container layout params and is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBaseBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here even when attachToParent is true; the view is added with addView
    // instead, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_base_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBaseBottomSheetBinding bind(@NonNull View rootView) {
    // When a child is missing, id holds the id that was not found.
    int id;
    // id is reassigned before every lookup, so when a check breaks out, id names exactly the view
    // that was absent; for example, if the header text is missing, the RecyclerView is never
    // searched and the message names bottom_sheet_header_text.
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
      // Looked up as a plain View; only its presence is checked here, not its type.
      View minus = ViewBindings.findChildViewById(rootView, id);
      if (minus == null) {
        break missingId;
      }
      // The nested binding is created before saveButton is searched, so anything
      // BottomSheetMinusBinding.bind throws surfaces ahead of a missing saveButton.
      BottomSheetMinusBinding binding_minus = BottomSheetMinusBinding.bind(minus);

      id = R.id.saveButton;
      ButtonExtended saveButton = ViewBindings.findChildViewById(rootView, id);
      if (saveButton == null) {
        break missingId;
      }

      // The root is cast to CoordinatorLayout only here, after every child has been found.
      return new FragmentBaseBottomSheetBinding((CoordinatorLayout) rootView, bottomSheetBodyText,
          bottomSheetCloseImage, bottomSheetHeader, bottomSheetHeaderText, bottomSheetRecyclerView,
          bottomSheetValidationMessage, binding_minus, saveButton);
    }
    // Converts the stored numeric id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
