/*
 * Binds the activity_feature_toggle layout to typed fields for its four required views. inflate
 * builds the tree from the layout and hands the root to bind, and bind can also take a tree built
 * elsewhere. A binding is constructed only when every lookup succeeds, so each public field is
 * non-null. Otherwise bind throws a NullPointerException naming the first id it could not find.
 */
package nl.calvino.mobile.android.databinding;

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

import nl.calvino.mobile.android.R;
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
    // With a null parent the inflater has nothing to build layout params from, so layout_
    // attributes on the root element are dropped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFeatureToggleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attaching is done by addView below, which needs
    // a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_feature_toggle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFeatureToggleBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // Lookups run in field-name order, so if toolbar and txtDeviceId are both absent the message
    // names only toolbar.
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

      // The layout root must be a LinearLayout, or this cast throws ClassCastException after every
      // lookup has passed.
      return new ActivityFeatureToggleBinding((LinearLayout) rootView, featureToggleList,
          notificationView, toolbar, txtDeviceId);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
