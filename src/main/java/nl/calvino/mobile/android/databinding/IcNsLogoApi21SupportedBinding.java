/*
 * Wraps the ic_ns_logo_api_21_supported layout, whose only bound view is its LinearLayout root.
 * There are no child lookups, so bind only rejects null and casts, and the inflate overloads
 * differ only in whether a parent is given.
 */
package nl.calvino.mobile.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import nl.calvino.mobile.android.R;

public final class IcNsLogoApi21SupportedBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private IcNsLogoApi21SupportedBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IcNsLogoApi21SupportedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IcNsLogoApi21SupportedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the attach flag false returns the layout root that bind casts; attaching, if
    // requested, happens afterwards via addView.
    View root = inflater.inflate(R.layout.ic_ns_logo_api_21_supported, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IcNsLogoApi21SupportedBinding bind(@NonNull View rootView) {
    // With no child lookups that could fail, this null check is the only validation bind does.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root must be a LinearLayout, or this cast throws ClassCastException.
    return new IcNsLogoApi21SupportedBinding((LinearLayout) rootView);
  }
}
