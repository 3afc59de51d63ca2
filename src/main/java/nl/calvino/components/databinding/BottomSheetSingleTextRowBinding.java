/*
 * Gives typed access to one row built from bottom_sheet_single_text_row: a ConstraintLayout root,
 * also exposed as recyclerViewRow, holding a separator view and a TextViewExtended. inflate
 * creates the row, optionally attaches it, and passes the root to bind. bind casts the root, then
 * fetches the separator and the text by ID. It returns a fully populated binding or throws naming
 * the first missing ID.
 */
package nl.calvino.components.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import nl.calvino.components.R;
import nl.calvino.components.textview.TextViewExtended;

public final class BottomSheetSingleTextRowBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The same object as rootView; bind casts the root instead of looking up a child view.
   */
  @NonNull
  public final ConstraintLayout recyclerViewRow;

  @NonNull
  public final View rowLineSeparator;

  @NonNull
  public final TextViewExtended rowText;

  private BottomSheetSingleTextRowBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout recyclerViewRow, @NonNull View rowLineSeparator,
      @NonNull TextViewExtended rowText) {
    this.rootView = rootView;
    this.recyclerViewRow = recyclerViewRow;
    this.rowLineSeparator = rowLineSeparator;
    this.rowText = rowText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetSingleTextRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetSingleTextRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching gives the row the parent's layout params and
    // leaves adding it to the caller.
    View root = inflater.inflate(R.layout.bottom_sheet_single_text_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetSingleTextRowBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // This cast runs before any lookup, so a root that is not a ConstraintLayout throws
      // ClassCastException before any missing-ID check happens.
      ConstraintLayout recyclerViewRow = (ConstraintLayout) rootView;

      // The separator is checked before the text, so when both are missing the message names
      // row_line_separator.
      id = R.id.row_line_separator;
      View rowLineSeparator = ViewBindings.findChildViewById(rootView, id);
      if (rowLineSeparator == null) {
        break missingId;
      }

      id = R.id.row_text;
      TextViewExtended rowText = ViewBindings.findChildViewById(rootView, id);
      if (rowText == null) {
        break missingId;
      }

      return new BottomSheetSingleTextRowBinding((ConstraintLayout) rootView, recyclerViewRow,
          rowLineSeparator, rowText);
    }
    // The name has the form package:type/entry, e.g. nl.calvino.components:id/row_text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
