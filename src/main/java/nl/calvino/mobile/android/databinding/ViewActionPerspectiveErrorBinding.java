/*
 * Holds typed references to the view_action_perspective_error layout: a ConstraintLayout root,
 * three Guidelines, a ButtonExtended and three TextViewExtended views. The inflate overloads
 * inflate the layout detached, attach it to the parent if asked, and pass the root to bind. bind
 * resolves all seven children in a fixed order and either builds the binding or throws, naming the
 * first ID it could not find.
 */
package nl.calvino.mobile.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import nl.calvino.mobile.android.R;
import nl.calvino.components.buttons.ButtonExtended;
import nl.calvino.components.textview.TextViewExtended;

public final class ViewActionPerspectiveErrorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The three guidelines are required like the visible views, so a layout that drops one of them
   * makes bind throw.
   */
  @NonNull
  public final Guideline guidelineLeft;

  @NonNull
  public final Guideline guidelineRight;

  @NonNull
  public final Guideline guidelineTop;

  @NonNull
  public final TextViewExtended helpdeskLink;

  @NonNull
  public final ButtonExtended retryButton;

  @NonNull
  public final TextViewExtended subtitle;

  @NonNull
  public final TextViewExtended title;

  private ViewActionPerspectiveErrorBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline guidelineLeft, @NonNull Guideline guidelineRight,
      @NonNull Guideline guidelineTop, @NonNull TextViewExtended helpdeskLink,
      @NonNull ButtonExtended retryButton, @NonNull TextViewExtended subtitle,
      @NonNull TextViewExtended title) {
    this.rootView = rootView;
    this.guidelineLeft = guidelineLeft;
    this.guidelineRight = guidelineRight;
    this.guidelineTop = guidelineTop;
    this.helpdeskLink = helpdeskLink;
    this.retryButton = retryButton;
    this.subtitle = subtitle;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewActionPerspectiveErrorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewActionPerspectiveErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the ConstraintLayout root itself, which bind casts;
    // passing the parent without attaching it still lets the inflater use the parent's layout
    // parameters for that root.
    View root = inflater.inflate(R.layout.view_action_perspective_error, parent, false);
    // If attachToParent is true the parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewActionPerspectiveErrorBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order guideline_left, guideline_right, guideline_top, helpdesk_link,
    // retry_button, subtitle, title. For example, if the three guidelines are found but
    // helpdesk_link is not, the block exits with id equal to R.id.helpdesk_link, and the remaining
    // three views are never searched.
    missingId: {
      id = R.id.guideline_left;
      // findChildViewById searches beneath rootView, and the result is cast to the declared type
      // on assignment; a view with the right ID but the wrong class throws ClassCastException
      // rather than being reported as missing.
      Guideline guidelineLeft = ViewBindings.findChildViewById(rootView, id);
      if (guidelineLeft == null) {
        break missingId;
      }

      id = R.id.guideline_right;
      Guideline guidelineRight = ViewBindings.findChildViewById(rootView, id);
      if (guidelineRight == null) {
        break missingId;
      }

      id = R.id.guideline_top;
      Guideline guidelineTop = ViewBindings.findChildViewById(rootView, id);
      if (guidelineTop == null) {
        break missingId;
      }

      id = R.id.helpdesk_link;
      TextViewExtended helpdeskLink = ViewBindings.findChildViewById(rootView, id);
      if (helpdeskLink == null) {
        break missingId;
      }

      id = R.id.retry_button;
      ButtonExtended retryButton = ViewBindings.findChildViewById(rootView, id);
      if (retryButton == null) {
        break missingId;
      }

      id = R.id.subtitle;
      TextViewExtended subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.title;
      TextViewExtended title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException even after all
      // seven children were found.
      return new ViewActionPerspectiveErrorBinding((ConstraintLayout) rootView, guidelineLeft,
          guidelineRight, guidelineTop, helpdeskLink, retryButton, subtitle, title);
    }
    // getResourceName turns the integer ID into its resource name, so the message names the
    // missing view instead of showing a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
