/*
 * Binds the modal_bottom_sheet_content layout, whose CoordinatorLayout root contains a bottom
 * sheet layout, a header layout, header text, a RecyclerView, a close icon and a view with id
 * minus. bind looks these up by id one after another and throws a NullPointerException naming the
 * first missing id. The minus view is wrapped by BottomSheetMinusBinding.bind, so the binding
 * exposes it as a nested binding. Both inflate overloads only create the root view and delegate to
 * bind.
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
import nl.calvino.components.textview.TextViewExtended;
import nl.calvino.components.databinding.BottomSheetMinusBinding;

public final class ModalBottomSheetContentBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ConstraintLayout bottomSheet;

  @NonNull
  public final ConstraintLayout bottomSheetHeader;

  @NonNull
  public final TextViewExtended bottomSheetHeaderText;

  @NonNull
  public final RecyclerView bottomSheetRecyclerView;

  @NonNull
  public final ImageView iconClose;

  /**
   * Holds the nested binding built from the minus view, not the view itself.
   */
  @NonNull
  public final BottomSheetMinusBinding minus;

  private ModalBottomSheetContentBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ConstraintLayout bottomSheet, @NonNull ConstraintLayout bottomSheetHeader,
      @NonNull TextViewExtended bottomSheetHeaderText,
      @NonNull RecyclerView bottomSheetRecyclerView, @NonNull ImageView iconClose,
      @NonNull BottomSheetMinusBinding minus) {
    this.rootView = rootView;
    this.bottomSheet = bottomSheet;
    this.bottomSheetHeader = bottomSheetHeader;
    this.bottomSheetHeaderText = bottomSheetHeaderText;
    this.bottomSheetRecyclerView = bottomSheetRecyclerView;
    this.iconClose = iconClose;
    this.minus = minus;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModalBottomSheetContentBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModalBottomSheetContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false; attaching happens through addView below, which requires a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.modal_bottom_sheet_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModalBottomSheetContentBinding bind(@NonNull View rootView) {
    // When a child is missing, id holds the id that was not found.
    int id;
    // id is set before each search so that after a break it still holds the id that failed; for
    // example, a missing icon_close leaves id equal to R.id.icon_close, and minus is never
    // searched.
    missingId: {
      id = R.id.bottom_sheet;
      ConstraintLayout bottomSheet = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheet == null) {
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

      id = R.id.icon_close;
      ImageView iconClose = ViewBindings.findChildViewById(rootView, id);
      if (iconClose == null) {
        break missingId;
      }

      id = R.id.minus;
      View minus = ViewBindings.findChildViewById(rootView, id);
      if (minus == null) {
        break missingId;
      }
      // This runs after the presence check, so BottomSheetMinusBinding.bind always receives a
      // non-null view.
      BottomSheetMinusBinding binding_minus = BottomSheetMinusBinding.bind(minus);

      // The cast to CoordinatorLayout is put off until every child has been found.
      return new ModalBottomSheetContentBinding((CoordinatorLayout) rootView, bottomSheet,
          bottomSheetHeader, bottomSheetHeaderText, bottomSheetRecyclerView, iconClose,
          binding_minus);
    }
    // getResourceName maps the numeric id back to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
