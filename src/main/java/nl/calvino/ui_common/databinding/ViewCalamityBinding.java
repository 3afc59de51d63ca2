/*
 * Binds the calamity banner layout. `inflate` turns the layout resource into a view tree and
 * passes its root to `bind`. `bind` resolves six required children in a fixed order and packs
 * them, plus the root, into an immutable holder. The root is stored twice, as `rootView` and as
 * `mainConstraintLayout`. An absent child stops binding at the first gap and raises a
 * NullPointerException naming that child's id, so callers never receive a binding with null
 * fields.
 */
package nl.calvino.ui_common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import nl.calvino.ui_common.R;
import nl.calvino.components.textview.TextViewExtended;

public final class ViewCalamityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed only as View, so callers must cast it to use any subclass behaviour; `bind` checks only
   * that it exists.
   */
  @NonNull
  public final View buttonOpenCalamity;

  @NonNull
  public final ImageView imgAlert;

  @NonNull
  public final ImageView imgInfo;

  @NonNull
  public final ImageView imgRightChevron;

  @NonNull
  public final ConstraintLayout innerView;

  @NonNull
  public final ConstraintLayout mainConstraintLayout;

  @NonNull
  public final TextViewExtended txtCalamityMessage;

  private ViewCalamityBinding(@NonNull ConstraintLayout rootView, @NonNull View buttonOpenCalamity,
      @NonNull ImageView imgAlert, @NonNull ImageView imgInfo, @NonNull ImageView imgRightChevron,
      @NonNull ConstraintLayout innerView, @NonNull ConstraintLayout mainConstraintLayout,
      @NonNull TextViewExtended txtCalamityMessage) {
    this.rootView = rootView;
    this.buttonOpenCalamity = buttonOpenCalamity;
    this.imgAlert = imgAlert;
    this.imgInfo = imgInfo;
    this.imgRightChevron = imgRightChevron;
    this.innerView = innerView;
    this.mainConstraintLayout = mainConstraintLayout;
    this.txtCalamityMessage = txtCalamityMessage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCalamityBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflated root has no parent layout params and is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCalamityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false here, so `bind` receives the inflated root rather than the parent.
    // The `addView` below does the attaching, and a true `attachToParent` with a null parent
    // throws at that call.
    View root = inflater.inflate(R.layout.view_calamity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCalamityBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block and is reported by its resource name.
    int id;
    missingId: {
      // Lookups run in this order, so when several children are missing the exception names the
      // first one. For example, with `imgAlert` and `imgInfo` both absent, `id` stops at
      // `R.id.imgAlert`.
      id = R.id.buttonOpenCalamity;
      View buttonOpenCalamity = ViewBindings.findChildViewById(rootView, id);
      if (buttonOpenCalamity == null) {
        break missingId;
      }

      id = R.id.imgAlert;
      ImageView imgAlert = ViewBindings.findChildViewById(rootView, id);
      if (imgAlert == null) {
        break missingId;
      }

      id = R.id.imgInfo;
      ImageView imgInfo = ViewBindings.findChildViewById(rootView, id);
      if (imgInfo == null) {
        break missingId;
      }

      id = R.id.imgRightChevron;
      ImageView imgRightChevron = ViewBindings.findChildViewById(rootView, id);
      if (imgRightChevron == null) {
        break missingId;
      }

      id = R.id.innerView;
      ConstraintLayout innerView = ViewBindings.findChildViewById(rootView, id);
      if (innerView == null) {
        break missingId;
      }

      // Not looked up: the root itself is cast. A root that is not a ConstraintLayout fails here
      // with a ClassCastException, but only after the five lookups above succeed.
      ConstraintLayout mainConstraintLayout = (ConstraintLayout) rootView;

      id = R.id.txtCalamityMessage;
      TextViewExtended txtCalamityMessage = ViewBindings.findChildViewById(rootView, id);
      if (txtCalamityMessage == null) {
        break missingId;
      }

      return new ViewCalamityBinding((ConstraintLayout) rootView, buttonOpenCalamity, imgAlert,
          imgInfo, imgRightChevron, innerView, mainConstraintLayout, txtCalamityMessage);
    }
    // Reached only through a break, so `id` still holds the id of the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
