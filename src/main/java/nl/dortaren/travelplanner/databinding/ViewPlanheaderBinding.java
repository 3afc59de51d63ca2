/*
 * Binds the plan header layout, whose RelativeLayout root holds one ImageView exposed as
 * travelTime. bind finds that image by ID and throws with its resource name when it is absent;
 * inflate creates the view first and then calls bind.
 */
package nl.dortaren.travelplanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import nl.dortaren.travelplanner.R;

public final class ViewPlanheaderBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView travelTime;

  /**
   * Private; bind is the only caller and passes the image it has already found.
   */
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

  @NonNull
  public static ViewPlanheaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attachToParent true requires a non-null parent for
    // addView.
    View root = inflater.inflate(R.layout.view_planheader, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPlanheaderBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one breaks out to report its ID.
    int id;
    missingId: {
      id = R.id.travelTime;
      // The field is typed ImageView, so the view under this ID must be an ImageView or a
      // subclass.
      ImageView travelTime = ViewBindings.findChildViewById(rootView, id);
      if (travelTime == null) {
        break missingId;
      }

      return new ViewPlanheaderBinding((RelativeLayout) rootView, travelTime);
    }
    // Reached only when the single lookup above fails, so id here is R.id.travelTime.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
