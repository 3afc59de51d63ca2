/*
 * Holds typed references to the views of the custom_animloaderview layout, whose root is a
 * RelativeLayout. Both inflate overloads build that layout and hand its root to bind. bind looks
 * up a horizontal scroll view, two images, two linear layouts and a text view by id, and throws a
 * NullPointerException naming the first id it cannot find. The root is stored twice: as the
 * private rootLayout returned by getRoot and as the public rootView field, and bind sets both to
 * the same object.
 */
package nl.calvino.ui_common.databinding;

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

import nl.calvino.ui_common.R;

public final class CustomAnimloaderviewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootLayout;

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

  private CustomAnimloaderviewBinding(@NonNull RelativeLayout rootLayout,
      @NonNull HorizontalScrollView horizontalScrollView, @NonNull ImageView image,
      @NonNull LinearLayout layer, @NonNull LinearLayout layer2,
      @NonNull RelativeLayout rootView, @NonNull TextView text, @NonNull ImageView train) {
    this.rootLayout = rootLayout;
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
    return rootLayout;
  }

  @NonNull
  public static CustomAnimloaderviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomAnimloaderviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false gives the root layout params for parent without adding it
    // to parent; attaching is done separately, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.custom_animloaderview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomAnimloaderviewBinding bind(@NonNull View rootView) {
    // When a child is missing, id holds the id that was not found.
    int id;
    // id is assigned before each lookup, so a break leaves it naming the first view in this order
    // that is absent.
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

      // This cast runs before text and train are checked, so a root that is not a RelativeLayout
      // throws ClassCastException even if one of those views is also missing.
      RelativeLayout rootView2 = (RelativeLayout) rootView;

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

      return new CustomAnimloaderviewBinding((RelativeLayout) rootView, horizontalScrollView,
          image, layer, layer2, rootView2, text, train);
    }
    // Reached only through a break; getResourceName turns the numeric id into its resource name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
