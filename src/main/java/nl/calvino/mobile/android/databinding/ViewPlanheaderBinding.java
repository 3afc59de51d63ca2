/*
 * Binds the plan-header layout, a RelativeLayout whose only required child is an ImageView kept in
 * the field travelTime. inflate creates the tree and passes it to bind. bind returns an instance
 * only if that child is found.
 */
package nl.calvino.mobile.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import nl.calvino.mobile.android.R;

public final class ViewPlanheaderBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView travelTime;

  private ViewPlanheaderBinding(@NonNull RelativeLayout rootView, @NonNull ImageView travelTime) {
    this.rootView = rootView;
    this.travelTime = travelTime;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPlanheaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The root is inflated unattached and then added to parent only when attachToParent is true. A
   * null parent is acceptable only when attachToParent is false.
   */
  @NonNull
  public static ViewPlanheaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_planheader, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The found view must be an ImageView, or the assignment throws ClassCastException. The root
   * must be a RelativeLayout for the cast in the return.
   */
  @NonNull
  public static ViewPlanheaderBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is then named in the exception.
    int id;
    missingId: {
      id = R.id.travelTime;
      ImageView travelTime = ViewBindings.findChildViewById(rootView, id);
      if (travelTime == null) {
        break missingId;
      }

      return new ViewPlanheaderBinding((RelativeLayout) rootView, travelTime);
    }
    // Only one lookup exists, so reaching this line means R.id.travelTime was not found, and its
    // resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
