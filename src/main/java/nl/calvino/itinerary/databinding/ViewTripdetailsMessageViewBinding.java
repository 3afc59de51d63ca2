/*
 * Binds the message layout's icon, iconLayout and text children to typed fields over a
 * RelativeLayout root. The inflate methods create that root and hand it to bind. bind looks up the
 * three children in the order icon, iconLayout, text, and builds the binding only when all are
 * found.
 */
package nl.calvino.itinerary.databinding;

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

import nl.calvino.itinerary.R;
import nl.calvino.components.textview.TextViewExtended;

public final class ViewTripdetailsMessageViewBinding implements ViewBinding {
  /**
   * getRoot returns this as a RelativeLayout, so callers can use its layout methods without a
   * cast.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final FrameLayout iconLayout;

  @NonNull
  public final TextViewExtended text;

  private ViewTripdetailsMessageViewBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView icon, @NonNull FrameLayout iconLayout, @NonNull TextViewExtended text) {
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

  /**
   * Inflates with no parent and does not attach; the caller adds getRoot() wherever it is needed.
   */
  @NonNull
  public static ViewTripdetailsMessageViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewTripdetailsMessageViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false in this call, parent only supplies LayoutParams for the root.
    View root = inflater.inflate(R.layout.view_tripdetails_message_view, parent, false);
    // Attaching here needs a non-null parent; a null one makes addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewTripdetailsMessageViewBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn and reports the first one that is missing.
    int id;
    // A failed lookup jumps past the return with id left on that view, for example R.id.iconLayout
    // when icon is found but iconLayout is not.
    missingId: {
      id = R.id.icon;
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

      // Throws ClassCastException if the root passed to bind is not a RelativeLayout.
      return new ViewTripdetailsMessageViewBinding((RelativeLayout) rootView, icon, iconLayout,
          text);
    }
    // The message uses the resource name of id rather than its raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
