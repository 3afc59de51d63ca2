/*
 * Binds the tickets screen: inflate builds the view tree from R.layout.activity_tickets and bind
 * resolves seven child views under a RelativeLayout root into public final fields. Lookups run in
 * a fixed order and stop at the first id that is not found, which is reported in a
 * NullPointerException, so an instance is built only from a complete set.
 */
package nl.dortaren.travelplanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import nl.dortaren.travelplanner.R;
import nl.dortaren.travelplanner.customview.PageIndicatorView;
import nl.calvino.components.textview.TextViewExtended;

public final class ActivityTicketsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout close;

  @NonNull
  public final TextViewExtended closeText;

  @NonNull
  public final TextViewExtended description;

  @NonNull
  public final ComposeView notificationView;

  @NonNull
  public final PageIndicatorView pageIndicator;

  @NonNull
  public final TextViewExtended passenger;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Stores the references as given; the null checks happen in bind, the one caller in this class.
   */
  private ActivityTicketsBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout close,
      @NonNull TextViewExtended closeText, @NonNull TextViewExtended description,
      @NonNull ComposeView notificationView, @NonNull PageIndicatorView pageIndicator,
      @NonNull TextViewExtended passenger, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.close = close;
    this.closeText = closeText;
    this.description = description;
    this.notificationView = notificationView;
    this.pageIndicator = pageIndicator;
    this.passenger = passenger;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTicketsBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the returned root is detached and its layout_
    // attributes are not turned into LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTicketsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the layout root itself rather than the
    // parent; the addView below attaches it when asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_tickets, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTicketsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block lets any failed lookup jump to one shared error path, with id still
    // holding the id searched last.
    missingId: {
      id = R.id.close;
      // findChildViewById takes its return type from the variable, so a view of another class
      // under R.id.close would throw ClassCastException here instead of reaching the missing-view
      // error.
      RelativeLayout close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.closeText;
      TextViewExtended closeText = ViewBindings.findChildViewById(rootView, id);
      if (closeText == null) {
        break missingId;
      }

      id = R.id.description;
      TextViewExtended description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.notificationView;
      ComposeView notificationView = ViewBindings.findChildViewById(rootView, id);
      if (notificationView == null) {
        break missingId;
      }

      id = R.id.pageIndicator;
      PageIndicatorView pageIndicator = ViewBindings.findChildViewById(rootView, id);
      if (pageIndicator == null) {
        break missingId;
      }

      id = R.id.passenger;
      TextViewExtended passenger = ViewBindings.findChildViewById(rootView, id);
      if (passenger == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeeded; the cast assumes the layout root is a
      // RelativeLayout.
      return new ActivityTicketsBinding((RelativeLayout) rootView, close, closeText, description,
          notificationView, pageIndicator, passenger, viewPager);
    }
    // If both closeText and passenger are absent, the message names only closeText, because the
    // search stopped there.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
