/*
 * Gives typed access to the view_booker_message_pop_up layout: a ConstraintLayout root with
 * primary and secondary buttons, an error title and an error description. bind searches beneath
 * the root for the four children in the order btnPrimary, btnSecondary, txtErrorDescription,
 * txtErrorTitle. It constructs the binding only after all four are found; otherwise it throws
 * NullPointerException naming the first missing id.
 */
package nl.calvino.ui_common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import nl.calvino.ui_common.R;
import nl.calvino.components.buttons.ButtonExtended;
import nl.calvino.components.textview.TextViewExtended;

/**
 * A view binding implementation for the {@code R.layout.view_booker_message_pop_up} layout resource.
 */
@SuppressWarnings({"unused", "ResourceType"})
public final class ViewBookerMessagePopUpBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ButtonExtended btnPrimary;

  @NonNull
  public final ButtonExtended btnSecondary;

  @NonNull
  public final TextViewExtended txtErrorDescription;

  @NonNull
  public final TextViewExtended txtErrorTitle;

  private ViewBookerMessagePopUpBinding(@NonNull ConstraintLayout rootView,
      @NonNull ButtonExtended btnPrimary, @NonNull ButtonExtended btnSecondary,
      @NonNull TextViewExtended txtErrorDescription, @NonNull TextViewExtended txtErrorTitle) {
    this.rootView = rootView;
    this.btnPrimary = btnPrimary;
    this.btnSecondary = btnSecondary;
    this.txtErrorDescription = txtErrorDescription;
    this.txtErrorTitle = txtErrorTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewBookerMessagePopUpBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument overload with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewBookerMessagePopUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only contributes layout params here, and attaching happens through addView below,
    // which requires a non-null parent.
    View root = inflater.inflate(R.layout.view_booker_message_pop_up, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewBookerMessagePopUpBinding bind(@NonNull View rootView) {
    int id;
    // A null result from any lookup breaks out of this block. id then holds that lookup's id, and
    // the remaining views are not searched.
    missingId: {
      id = R.id.btnPrimary;
      ButtonExtended btnPrimary = ViewBindings.findChildViewById(rootView, id);
      if (btnPrimary == null) {
        break missingId;
      }

      id = R.id.btnSecondary;
      ButtonExtended btnSecondary = ViewBindings.findChildViewById(rootView, id);
      if (btnSecondary == null) {
        break missingId;
      }

      id = R.id.txtErrorDescription;
      TextViewExtended txtErrorDescription = ViewBindings.findChildViewById(rootView, id);
      if (txtErrorDescription == null) {
        break missingId;
      }

      id = R.id.txtErrorTitle;
      TextViewExtended txtErrorTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtErrorTitle == null) {
        break missingId;
      }

      // The root cast runs after the four lookups, so the missing-view error takes precedence over
      // a wrong root type.
      return new ViewBookerMessagePopUpBinding((ConstraintLayout) rootView, btnPrimary, btnSecondary,
          txtErrorDescription, txtErrorTitle);
    }
    // If only txtErrorTitle is absent, the first three lookups pass, id is R.id.txtErrorTitle, and
    // the message names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
