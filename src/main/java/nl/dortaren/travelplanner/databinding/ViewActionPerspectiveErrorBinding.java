/*
 * Exposes the view_action_perspective_error layout as final fields on one object rooted at a
 * ConstraintLayout: three guidelines, a title, a subtitle, a helpdesk link and a retry button. The
 * one-argument inflate defers to the three-argument one, which inflates, optionally adds the root
 * to a parent and then binds. bind can also be called on an already inflated view. Binding
 * succeeds only when all seven children are found under the root.
 */
package nl.dortaren.travelplanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import nl.dortaren.travelplanner.R;
import nl.calvino.components.buttons.ButtonExtended;
import nl.calvino.components.textview.TextViewExtended;

public final class ViewActionPerspectiveErrorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The guidelines are required like every other child: a layout without guideline_left,
   * guideline_right or guideline_top makes bind throw.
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
    // Passing the parent but false for attachment lets the inflater set the root's layout params
    // from the parent without adding it. The addView call then attaches it only when asked, with
    // those same params.
    View root = inflater.inflate(R.layout.view_action_perspective_error, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewActionPerspectiveErrorBinding bind(@NonNull View rootView) {
    int id;
    // id is written before each lookup and read only after a break, so the exception names the
    // view whose lookup returned null first in this order.
    missingId: {
      id = R.id.guideline_left;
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

      // The root must itself be a ConstraintLayout for this cast; the seven child views are passed
      // in constructor order.
      return new ViewActionPerspectiveErrorBinding((ConstraintLayout) rootView, guidelineLeft,
          guidelineRight, guidelineTop, helpdeskLink, retryButton, subtitle, title);
    }
    // On any break, the resource name of id, not its number, goes into the NullPointerException
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
