/*
 * Holds typed references to the view_action_perspective_option layout: a LinearLayout root, an
 * ImageView, an inner LinearLayout and a TextViewExtended. The inflate overloads inflate the
 * layout detached, attach it to the parent if asked, and pass the root to bind. bind resolves
 * optionChevron, optionContent and optionText in that order and builds the binding only if all
 * three are present.
 */
package nl.calvino.mobile.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import nl.calvino.mobile.android.R;
import nl.calvino.components.textview.TextViewExtended;

public final class ViewActionPerspectiveOptionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView optionChevron;

  /**
   * optionContent is a LinearLayout separate from the root; both are LinearLayouts, but only this
   * one is found by ID.
   */
  @NonNull
  public final LinearLayout optionContent;

  @NonNull
  public final TextViewExtended optionText;

  private ViewActionPerspectiveOptionBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView optionChevron, @NonNull LinearLayout optionContent,
      @NonNull TextViewExtended optionText) {
    this.rootView = rootView;
    this.optionChevron = optionChevron;
    this.optionContent = optionContent;
    this.optionText = optionText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewActionPerspectiveOptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewActionPerspectiveOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false returns the layout root itself rather than the parent, so the cast in
    // bind is applied to the right view.
    View root = inflater.inflate(R.layout.view_action_perspective_option, parent, false);
    // If attachToParent is true the parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewActionPerspectiveOptionBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its ID in id before searching, so a break reports exactly the failed view.
    // For example, if optionChevron and optionContent are found but optionText is not, id is
    // R.id.optionText.
    missingId: {
      id = R.id.optionChevron;
      // The target type comes from the assignment; a view with this ID that is not an ImageView
      // throws ClassCastException instead of being reported as missing.
      ImageView optionChevron = ViewBindings.findChildViewById(rootView, id);
      if (optionChevron == null) {
        break missingId;
      }

      id = R.id.optionContent;
      LinearLayout optionContent = ViewBindings.findChildViewById(rootView, id);
      if (optionContent == null) {
        break missingId;
      }

      id = R.id.optionText;
      TextViewExtended optionText = ViewBindings.findChildViewById(rootView, id);
      if (optionText == null) {
        break missingId;
      }

      // The root must be a LinearLayout for the cast to succeed.
      return new ViewActionPerspectiveOptionBinding((LinearLayout) rootView, optionChevron,
          optionContent, optionText);
    }
    // The message uses the resource name of the remaining id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
