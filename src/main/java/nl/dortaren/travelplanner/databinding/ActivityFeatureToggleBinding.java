/*
 * Wraps the activity_feature_toggle layout, a LinearLayout root holding four required views, in a
 * typed holder. Whether a caller goes through inflate or calls bind on an existing tree, bind does
 * the lookups and creates the only instances. A missing view stops construction with an exception
 * that names its ID.
 */
package nl.dortaren.travelplanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.compose.ui.platform.ComposeView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import nl.dortaren.travelplanner.R;
import nl.calvino.components.textview.TextViewExtended;

public final class ActivityFeatureToggleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ListView featureToggleList;

  @NonNull
  public final ComposeView notificationView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextViewExtended txtDeviceId;

  /**
   * Private; bind supplies views that have already been checked for null.
   */
  private ActivityFeatureToggleBinding(@NonNull LinearLayout rootView,
      @NonNull ListView featureToggleList, @NonNull ComposeView notificationView,
      @NonNull Toolbar toolbar, @NonNull TextViewExtended txtDeviceId) {
    this.rootView = rootView;
    this.featureToggleList = featureToggleList;
    this.notificationView = notificationView;
    this.toolbar = toolbar;
    this.txtDeviceId = txtDeviceId;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFeatureToggleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFeatureToggleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the return value as the inflated root rather than the parent; the parent only
    // supplies layout params.
    View root = inflater.inflate(R.layout.activity_feature_toggle, parent, false);
    if (attachToParent) {
      // This runs only when attachToParent is true, and then parent must not be null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFeatureToggleBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump straight to the error path with id still set.
    // For example, if featureToggleList and notificationView are found but toolbar is not, the
    // exception names toolbar and txtDeviceId is never checked.
    missingId: {
      id = R.id.featureToggleList;
      ListView featureToggleList = ViewBindings.findChildViewById(rootView, id);
      if (featureToggleList == null) {
        break missingId;
      }

      id = R.id.notificationView;
      ComposeView notificationView = ViewBindings.findChildViewById(rootView, id);
      if (notificationView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.txtDeviceId;
      TextViewExtended txtDeviceId = ViewBindings.findChildViewById(rootView, id);
      if (txtDeviceId == null) {
        break missingId;
      }

      // Casting rootView fails with ClassCastException unless the layout's root is a LinearLayout.
      return new ActivityFeatureToggleBinding((LinearLayout) rootView, featureToggleList,
          notificationView, toolbar, txtDeviceId);
    }
    // The numeric ID is resolved to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
