/*
 * Binds the logged-in account menu layout, a RelativeLayout root with six child views looked up by
 * id and a detailButton that is the root itself. inflate builds the tree and passes the root to
 * bind. bind resolves the six children in order, stops at the first one missing and reports it by
 * resource name. Only after all six are found does it build the instance. Because detailButton is
 * the root, getRoot and detailButton always return the same object.
 */
package nl.calvino.mobile.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import nl.calvino.mobile.android.R;
import nl.dortaren.travelplanner.customview.ArrowView;
import nl.calvino.components.textview.TextViewExtended;

public final class ViewMenuAccountLoggedinBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView accountPlaceholder;

  @NonNull
  public final ArrowView arrow;

  /**
   * Refers to the same object as rootView, not to a separate child.
   */
  @NonNull
  public final RelativeLayout detailButton;

  @NonNull
  public final TextView email;

  @NonNull
  public final TextView helloText;

  @NonNull
  public final FrameLayout icon;

  @NonNull
  public final TextViewExtended initials;

  /**
   * Only bind calls this; detailButton and rootView are passed the same view.
   */
  private ViewMenuAccountLoggedinBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView accountPlaceholder, @NonNull ArrowView arrow,
      @NonNull RelativeLayout detailButton, @NonNull TextView email, @NonNull TextView helloText,
      @NonNull FrameLayout icon, @NonNull TextViewExtended initials) {
    this.rootView = rootView;
    this.accountPlaceholder = accountPlaceholder;
    this.arrow = arrow;
    this.detailButton = detailButton;
    this.email = email;
    this.helloText = helloText;
    this.icon = icon;
    this.initials = initials;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewMenuAccountLoggedinBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is left unattached and gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewMenuAccountLoggedinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the root itself comes back; it is added to parent only when
    // attachToParent is true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.view_menu_account_loggedin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewMenuAccountLoggedinBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out with its id.
    int id;
    // The first check is account_placeholder. If that view and email are both absent, the message
    // names account_placeholder. The resource entry name here is account_placeholder even though
    // the field is accountPlaceholder.
    missingId: {
      id = R.id.account_placeholder;
      ImageView accountPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (accountPlaceholder == null) {
        break missingId;
      }

      id = R.id.arrow;
      ArrowView arrow = ViewBindings.findChildViewById(rootView, id);
      if (arrow == null) {
        break missingId;
      }

      // The root layout itself serves as the detail button.
      RelativeLayout detailButton = (RelativeLayout) rootView;

      // id was last set to R.id.arrow, but that lookup succeeded, so the detailButton step never
      // needs its own id; a break here reports email.
      id = R.id.email;
      TextView email = ViewBindings.findChildViewById(rootView, id);
      if (email == null) {
        break missingId;
      }

      id = R.id.helloText;
      TextView helloText = ViewBindings.findChildViewById(rootView, id);
      if (helloText == null) {
        break missingId;
      }

      id = R.id.icon;
      FrameLayout icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.initials;
      TextViewExtended initials = ViewBindings.findChildViewById(rootView, id);
      if (initials == null) {
        break missingId;
      }

      // Casting again to RelativeLayout succeeds whenever the earlier detailButton cast did; if
      // the root is not a RelativeLayout, that earlier cast throws ClassCastException.
      return new ViewMenuAccountLoggedinBinding((RelativeLayout) rootView, accountPlaceholder,
          arrow, detailButton, email, helloText, icon, initials);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
