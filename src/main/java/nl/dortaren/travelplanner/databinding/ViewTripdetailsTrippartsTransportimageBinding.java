/*
 * Binds a layout whose root is a RelativeLayout holding one required ColoredImageView. The inflate
 * overloads create the layout, optionally add it to a parent, and pass the new root to bind. bind
 * looks up the image view, throws if it is missing, and wraps both views in an immutable binding
 * whose root is returned by getRoot.
 */
package nl.dortaren.travelplanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import nl.dortaren.travelplanner.R;
import nl.dortaren.travelplanner.customview.ColoredImageView;

public final class ViewTripdetailsTrippartsTransportimageBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ColoredImageView image;

  private ViewTripdetailsTrippartsTransportimageBinding(@NonNull RelativeLayout rootView,
      @NonNull ColoredImageView image) {
    this.rootView = rootView;
    this.image = image;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewTripdetailsTrippartsTransportimageBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent, the layout gets no parent layout params and is never attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewTripdetailsTrippartsTransportimageBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the new layout itself rather than parent;
    // parent only supplies layout params, and attaching is done separately below.
    View root = inflater.inflate(R.layout.view_tripdetails_tripparts_transportimage, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, because addView is called on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewTripdetailsTrippartsTransportimageBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.image;
      ColoredImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      // The root is cast, so bind only works on a RelativeLayout; any other root type throws
      // ClassCastException.
      return new ViewTripdetailsTrippartsTransportimageBinding((RelativeLayout) rootView, image);
    }
    // id holds the image id here, since that is the only lookup that can fail.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
