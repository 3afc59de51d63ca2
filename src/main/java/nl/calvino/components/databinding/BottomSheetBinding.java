/*
 * Gives typed access to the bottom_sheet layout: a ConstraintLayout root, also exposed as
 * bottomSheet, holding a header with its text and close icon, plus a RecyclerView. inflate builds
 * the tree and hands the root to bind. bind resolves the four children by ID in a fixed order. It
 * either returns a binding with every field set or throws a NullPointerException naming the first
 * ID it could not find.
 */
package nl.calvino.components.databinding;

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

import nl.calvino.components.R;
import nl.calvino.components.textview.TextViewExtended;

public final class BottomSheetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The same object as rootView; bind reuses the root instead of looking up a child.
   */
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

  private BottomSheetBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout bottomSheet, @NonNull ConstraintLayout bottomSheetHeader,
      @NonNull TextViewExtended bottomSheetHeaderText,
      @NonNull RecyclerView bottomSheetRecyclerView, @NonNull ImageView iconClose) {
    this.rootView = rootView;
    this.bottomSheet = bottomSheet;
    this.bottomSheetHeader = bottomSheetHeader;
    this.bottomSheetHeaderText = bottomSheetHeaderText;
    this.bottomSheetRecyclerView = bottomSheetRecyclerView;
    this.iconClose = iconClose;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here, and attaching happens separately below, so the
    // returned view is always the layout root.
    View root = inflater.inflate(R.layout.bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Because the root doubles as bottomSheet, this step needs no lookup and cannot hit the
      // missing-ID path.
      ConstraintLayout bottomSheet = (ConstraintLayout) rootView;

      // Lookups run header, header text, recycler view, then close icon. If the header and the
      // icon are both missing, the message names bottom_sheet_header, because the first failure
      // breaks out at once.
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

      return new BottomSheetBinding((ConstraintLayout) rootView, bottomSheet, bottomSheetHeader,
          bottomSheetHeaderText, bottomSheetRecyclerView, iconClose);
    }
    // getResourceName turns the stored numeric id back into its full name for the message. It
    // throws Resources.NotFoundException if these resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
