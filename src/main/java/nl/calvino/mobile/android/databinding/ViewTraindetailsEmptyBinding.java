/*
 * Wraps the empty train-details layout, whose root RelativeLayout has no required children.
 * inflate creates the tree, and bind only checks the root and casts it.
 */
package nl.calvino.mobile.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import nl.calvino.mobile.android.R;

public final class ViewTraindetailsEmptyBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  private ViewTraindetailsEmptyBinding(@NonNull RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewTraindetailsEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewTraindetailsEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_traindetails_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * With no child lookups to fail, a null root would otherwise reach the cast unnoticed, so it is
   * rejected first with a NullPointerException naming the parameter. A non-RelativeLayout root
   * throws ClassCastException.
   */
  @NonNull
  public static ViewTraindetailsEmptyBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ViewTraindetailsEmptyBinding((RelativeLayout) rootView);
  }
}
