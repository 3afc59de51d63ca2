/*
 * Gives typed access to the view_disruption_header layout: a LinearLayout root with a single
 * required TabLayout child. inflate inflates the layout and calls bind, and bind either constructs
 * the binding or throws when the TabLayout is absent.
 */
package nl.dortaren.travelplanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.tabs.TabLayout;

import nl.dortaren.travelplanner.R;

public final class ViewDisruptionHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Non-null for the binding's lifetime, because bind checks it before the constructor runs.
   */
  @NonNull
  public final TabLayout tabLayout;

  private ViewDisruptionHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull TabLayout tabLayout) {
    this.rootView = rootView;
    this.tabLayout = tabLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewDisruptionHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflated root is left detached and lacks layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewDisruptionHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params. Attachment happens separately below and
    // requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.view_disruption_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewDisruptionHeaderBinding bind(@NonNull View rootView) {
    int id;
    // With one lookup, a break here always reports the tabLayout ID.
    missingId: {
      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails this cast with ClassCastException rather than the
      // missing-view error.
      return new ViewDisruptionHeaderBinding((LinearLayout) rootView, tabLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
