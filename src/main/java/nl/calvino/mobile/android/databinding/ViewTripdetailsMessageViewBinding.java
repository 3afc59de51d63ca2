/*
 * Holds typed references to the view_tripdetails_message_view layout: a RelativeLayout root with
 * an ImageView, a FrameLayout and a TextViewExtended. The inflate overloads inflate the layout
 * detached, attach it to the parent if asked, and bind the root. bind resolves icon, iconLayout
 * and text in that order and throws, naming the first missing one, if any is absent.
 */
package nl.calvino.mobile.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import nl.calvino.mobile.android.R;
import nl.calvino.components.textview.TextViewExtended;

public final class ViewTripdetailsMessageViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final FrameLayout iconLayout;

  /**
   * R.id.text is also used by the custom_track layout bound elsewhere in this package. Each lookup
   * only searches beneath its own root, so the two layouts do not clash, but the field types
   * differ.
   */
  @NonNull
  public final TextViewExtended text;

  private ViewTripdetailsMessageViewBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView icon, @NonNull FrameLayout iconLayout,
      @NonNull TextViewExtended text) {
    this.rootView = rootView;
    this.icon = icon;
    this.iconLayout = iconLayout;
    this.text = text;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewTripdetailsMessageViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewTripdetailsMessageViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes inflate return the RelativeLayout root that bind casts; the parent only supplies
    // layout parameters here.
    View root = inflater.inflate(R.layout.view_tripdetails_message_view, parent, false);
    // If attachToParent is true the parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewTripdetailsMessageViewBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run icon, iconLayout, text. For example, if icon is found but iconLayout is not, id
    // is R.id.iconLayout at the break and text is never searched.
    missingId: {
      id = R.id.icon;
      // The ImageView type is inferred from the assignment; a view with this ID of another class
      // throws ClassCastException instead of breaking out.
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.iconLayout;
      FrameLayout iconLayout = ViewBindings.findChildViewById(rootView, id);
      if (iconLayout == null) {
        break missingId;
      }

      id = R.id.text;
      TextViewExtended text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      // The root must be a RelativeLayout for this cast to succeed.
      return new ViewTripdetailsMessageViewBinding((RelativeLayout) rootView, icon, iconLayout,
          text);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
