/*
 * Binds the empty train details layout, which exposes only its RelativeLayout root. bind checks no
 * child IDs, so any RelativeLayout root is accepted.
 */
package nl.dortaren.travelplanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import nl.dortaren.travelplanner.R;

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
    // attachToParent true requires a non-null parent for addView.
    View root = inflater.inflate(R.layout.view_traindetails_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewTraindetailsEmptyBinding bind(@NonNull View rootView) {
    // Despite the @NonNull annotation, a null root is checked here and reported as a
    // NullPointerException with the message "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any class other than RelativeLayout throws ClassCastException here.
    return new ViewTraindetailsEmptyBinding((RelativeLayout) rootView);
  }
}
