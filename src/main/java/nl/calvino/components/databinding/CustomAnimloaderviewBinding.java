/*
 * Gives typed access to the custom_animloaderview layout: a RelativeLayout root holding a
 * horizontal scroll view, two linear layers, a text view and two images. The root is stored twice,
 * privately as rootView_ for getRoot and publicly as rootView. inflate creates the tree and passes
 * its root to bind. bind looks up six children by ID and throws naming the first one missing.
 */
package nl.calvino.components.databinding;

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

import nl.calvino.components.R;

public final class CustomAnimloaderviewBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind sets it to the same RelativeLayout object as the public rootView
   * field.
   */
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

  /**
   * This is the layout root itself, not a separate child, so it always equals getRoot().
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextView text;

  @NonNull
  public final ImageView train;

  private CustomAnimloaderviewBinding(@NonNull RelativeLayout rootView_,
      @NonNull HorizontalScrollView horizontalScrollView, @NonNull ImageView image,
      @NonNull LinearLayout layer, @NonNull LinearLayout layer2, @NonNull RelativeLayout rootView,
      @NonNull TextView text, @NonNull ImageView train) {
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

  @NonNull
  public static CustomAnimloaderviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching gives the root the parent's layout params and
    // leaves attachment to the addView call below.
    View root = inflater.inflate(R.layout.custom_animloaderview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomAnimloaderviewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The six ID lookups run in field order, and the first one that fails ends the block with its
    // ID kept for the message.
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

      // The root is cast between the layer2 and text lookups. A missing scroll view, image or
      // layer is reported before a wrong root type, while a wrong root type is reported before a
      // missing text or train.
      RelativeLayout rootView_ = (RelativeLayout) rootView;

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

      // The names cross over: the first argument fills the private rootView_, and the local
      // rootView_ fills the public rootView. Both are the same RelativeLayout.
      return new CustomAnimloaderviewBinding((RelativeLayout) rootView, horizontalScrollView, image,
          layer, layer2, rootView_, text, train);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
