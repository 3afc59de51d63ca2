/*
 * Gives typed access to the bottom_sheet_minus layout, whose only view is its root; that root is
 * returned by getRoot and also exposed as minus. inflate builds the view and passes it to bind.
 * bind needs no ID lookup, so its only failure case is a null root.
 */
package nl.calvino.components.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import nl.calvino.components.R;

public final class BottomSheetMinusBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  /**
   * Always the same object as rootView, because bind assigns the root to both fields.
   */
  @NonNull
  public final View minus;

  private BottomSheetMinusBinding(@NonNull View rootView, @NonNull View minus) {
    this.rootView = rootView;
    this.minus = minus;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetMinusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetMinusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.bottom_sheet_minus, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetMinusBinding bind(@NonNull View rootView) {
    // @NonNull is not enforced at run time, so this check turns a null root into an exception that
    // names the parameter.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    View minus = rootView;

    return new BottomSheetMinusBinding(rootView, minus);
  }
}
