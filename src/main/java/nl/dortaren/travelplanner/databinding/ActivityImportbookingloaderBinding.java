/*
 * Holds the three required views of the activity_importbookingloader layout together with its
 * RelativeLayout root. inflate turns the layout into a view tree and passes it to bind. bind
 * checks each view in turn and either builds the holder or throws, naming the first ID it could
 * not find.
 */
package nl.dortaren.travelplanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import nl.dortaren.travelplanner.R;
import nl.dortaren.travelplanner.customview.AnimLoaderView;
import nl.calvino.components.textview.TextViewExtended;

public final class ActivityImportbookingloaderBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextViewExtended errorText;

  @NonNull
  public final AnimLoaderView loader;

  @NonNull
  public final ComposeView notificationView;

  /**
   * Only bind calls this, so all three views are known to be non-null.
   */
  private ActivityImportbookingloaderBinding(@NonNull RelativeLayout rootView,
      @NonNull TextViewExtended errorText, @NonNull AnimLoaderView loader,
      @NonNull ComposeView notificationView) {
    this.rootView = rootView;
    this.errorText = errorText;
    this.loader = loader;
    this.notificationView = notificationView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityImportbookingloaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityImportbookingloaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach so that it returns the layout's own root, which bind
    // casts.
    View root = inflater.inflate(R.layout.activity_importbookingloader, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityImportbookingloaderBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so when the block is left early it still names the failing
    // view. For example, if errorText resolves and loader is missing, notificationView is not
    // searched and the message names loader.
    missingId: {
      id = R.id.errorText;
      TextViewExtended errorText = ViewBindings.findChildViewById(rootView, id);
      if (errorText == null) {
        break missingId;
      }

      id = R.id.loader;
      AnimLoaderView loader = ViewBindings.findChildViewById(rootView, id);
      if (loader == null) {
        break missingId;
      }

      id = R.id.notificationView;
      ComposeView notificationView = ViewBindings.findChildViewById(rootView, id);
      if (notificationView == null) {
        break missingId;
      }

      // Requires the layout's root to be a RelativeLayout; otherwise this cast throws
      // ClassCastException.
      return new ActivityImportbookingloaderBinding((RelativeLayout) rootView, errorText, loader,
          notificationView);
    }
    // Turns the ID that failed into a readable resource name before the exception is thrown.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
