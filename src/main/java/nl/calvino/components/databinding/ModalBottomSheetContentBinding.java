/*
 * Holds typed references to the views of the modal_bottom_sheet_content layout under a
 * CoordinatorLayout root, including a sheet container, its header, a list and a close icon.
 * inflate creates the layout and passes the root to bind; bind can also be used on a root built
 * elsewhere. Each required child is found by ID in a fixed order, and the first missing one stops
 * binding with an exception naming its resource. The included minus layout is bound by
 * BottomSheetMinusBinding and kept as a nested binding.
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
import nl.calvino.components.textview.TextViewExtended;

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
   * Nested binding over the included layout with ID minus; its own bind decides which inner views
   * are required.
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
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModalBottomSheetContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false keeps control of attaching in this method: the parent only
    // contributes layout params, and addView runs only when attachToParent is true, which then
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.modal_bottom_sheet_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModalBottomSheetContentBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup that comes back null breaks out of this block, leaving id set to the failing ID
    // for the message below.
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
      // Any failure inside the nested bind surfaces from here as that class's own exception, not
      // through the missingId path of this method.
      BottomSheetMinusBinding binding_minus = BottomSheetMinusBinding.bind(minus);

      // The cast expects bind to receive the layout's CoordinatorLayout root; another root type
      // throws a ClassCastException here after every lookup has passed.
      return new ModalBottomSheetContentBinding((CoordinatorLayout) rootView, bottomSheet,
          bottomSheetHeader, bottomSheetHeaderText, bottomSheetRecyclerView, iconClose,
          binding_minus);
    }
    // Resolves the failing numeric ID to its resource name so the exception text identifies the
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
