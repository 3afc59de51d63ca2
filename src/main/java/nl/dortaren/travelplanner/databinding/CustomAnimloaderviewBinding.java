/*
 * Holds typed references to the views of the custom_animloaderview layout. inflate builds the
 * layout and passes its root to bind, which looks up each required child by id in a fixed order
 * and either constructs the binding or throws a NullPointerException naming the first id it could
 * not find. rootView_ and rootView end up as the same RelativeLayout, the one getRoot returns.
 */
package nl.dortaren.travelplanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import nl.dortaren.travelplanner.R;

public final class CustomAnimloaderviewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView_;

  @NonNull
  public final HorizontalScrollView horizontalScrollView;

  @NonNull
  public final ImageView image;

  @NonNull
  public final LinearLayout layer;

  @NonNull
  public final LinearLayout layer2;

  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextView text;

  @NonNull
  public final ImageView train;

  private CustomAnimloaderviewBinding(@NonNull RelativeLayout rootView_,
      @NonNull HorizontalScrollView horizontalScrollView, @NonNull ImageView image,
      @NonNull LinearLayout layer, @NonNull LinearLayout layer2,
      @NonNull RelativeLayout rootView, @NonNull TextView text, @NonNull ImageView train) {
    this.rootView_ = rootView_;
    this.horizontalScrollView = horizontalScrollView;
    this.image = image;
    this.layer = layer;
    this.layer2 = layer2;
    this.rootView = rootView;
    this.text = text;
    this.train = train;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static CustomAnimloaderviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater gets attachToRoot false, so parent only supplies the root's layout params and the
   * child is added by hand afterwards; a null parent with attachToParent true fails at addView
   * with a NullPointerException.
   */
  @NonNull
  public static CustomAnimloaderviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.custom_animloaderview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomAnimloaderviewBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    // Because lookups run in order, several missing views are reported as the first of them: with
    // image and train both absent, the message names image.
    missingId: {
      id = R.id.horizontalScrollView;
      HorizontalScrollView horizontalScrollView = ViewBindings.findChildViewById(rootView, id);
      if (horizontalScrollView == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.layer;
      LinearLayout layer = ViewBindings.findChildViewById(rootView, id);
      if (layer == null) {
        break missingId;
      }

      id = R.id.layer2;
      LinearLayout layer2 = ViewBindings.findChildViewById(rootView, id);
      if (layer2 == null) {
        break missingId;
      }

      // This cast comes before the text and train lookups, so a root that is not a RelativeLayout
      // throws ClassCastException here, whatever happens with the later ids.
      RelativeLayout rootView1 = (RelativeLayout) rootView;

      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      id = R.id.train;
      ImageView train = ViewBindings.findChildViewById(rootView, id);
      if (train == null) {
        break missingId;
      }

      return new CustomAnimloaderviewBinding((RelativeLayout) rootView, horizontalScrollView, image,
          layer, layer2, rootView1, text, train);
    }
    // getResourceName gives the package:type/entry form, so a missing train yields a name ending
    // in id/train.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
