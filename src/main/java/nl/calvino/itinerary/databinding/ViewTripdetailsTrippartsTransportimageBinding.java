/*
 * Binds the transport-image layout, a RelativeLayout root holding one ColoredImageView, to typed
 * fields. The inflate overloads expand the layout, optionally attach it, and pass the root to
 * bind. bind looks up the image by ID and throws a NullPointerException naming the resource when
 * it is absent.
 */
package nl.calvino.itinerary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import nl.calvino.itinerary.R;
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
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewTripdetailsTrippartsTransportimageBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached and added by hand so that bind receives the layout's own root;
    // attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.view_tripdetails_tripparts_transportimage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewTripdetailsTrippartsTransportimageBinding bind(@NonNull View rootView) {
    int id;
    // id is set before the lookup so the failure path below can name it in the message.
    missingId: {
      id = R.id.image;
      ColoredImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      // The cast requires the layout root to be a RelativeLayout; any other root type raises a
      // ClassCastException here.
      return new ViewTripdetailsTrippartsTransportimageBinding((RelativeLayout) rootView, image);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
