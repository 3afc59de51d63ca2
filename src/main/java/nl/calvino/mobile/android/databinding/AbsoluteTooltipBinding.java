/*
 * Wraps the views of the absolute_tooltip layout in one object, so callers reach the close icon,
 * content holder, icon, two pointer triangles and text through typed final fields instead of
 * repeated id lookups. Callers can inflate the layout, which hands the new tree to bind, or they
 * can call bind directly on a tree they already have. bind resolves every required child before
 * the constructor runs, so an instance is only built once all six child lookups have returned
 * views. If any child is absent, bind throws instead of returning a partial binding.
 */
package nl.calvino.mobile.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import nl.calvino.mobile.android.R;
import nl.dortaren.travelplanner.customview.TriangleView;

public final class AbsoluteTooltipBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView closeIcon;

  @NonNull
  public final RelativeLayout tooltipContentholder;

  @NonNull
  public final ImageView tooltipIcon;

  @NonNull
  public final TriangleView tooltipPointerDown;

  @NonNull
  public final TriangleView tooltipPointerUp;

  @NonNull
  public final TextView tooltipText;

  private AbsoluteTooltipBinding(@NonNull RelativeLayout rootView, @NonNull ImageView closeIcon,
      @NonNull RelativeLayout tooltipContentholder, @NonNull ImageView tooltipIcon,
      @NonNull TriangleView tooltipPointerDown, @NonNull TriangleView tooltipPointerUp,
      @NonNull TextView tooltipText) {
    this.rootView = rootView;
    this.closeIcon = closeIcon;
    this.tooltipContentholder = tooltipContentholder;
    this.tooltipIcon = tooltipIcon;
    this.tooltipPointerDown = tooltipPointerDown;
    this.tooltipPointerUp = tooltipPointerUp;
    this.tooltipText = tooltipText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AbsoluteTooltipBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the inflated root gets no layout params from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AbsoluteTooltipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching layout params. Attaching is
    // done separately below, which is why false is passed here and the view is not added twice. A
    // caller passing true must also supply a non-null parent.
    View root = inflater.inflate(R.layout.absolute_tooltip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AbsoluteTooltipBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the id before its lookup, so a break leaves id holding the first missing
    // view in this order. For example, if closeIcon exists but tooltip_contentholder does not, id
    // is R.id.tooltip_contentholder when the block exits.
    missingId: {
      id = R.id.closeIcon;
      ImageView closeIcon = ViewBindings.findChildViewById(rootView, id);
      if (closeIcon == null) {
        break missingId;
      }

      id = R.id.tooltip_contentholder;
      RelativeLayout tooltipContentholder = ViewBindings.findChildViewById(rootView, id);
      if (tooltipContentholder == null) {
        break missingId;
      }

      id = R.id.tooltipIcon;
      ImageView tooltipIcon = ViewBindings.findChildViewById(rootView, id);
      if (tooltipIcon == null) {
        break missingId;
      }

      id = R.id.tooltip_pointer_down;
      TriangleView tooltipPointerDown = ViewBindings.findChildViewById(rootView, id);
      if (tooltipPointerDown == null) {
        break missingId;
      }

      id = R.id.tooltip_pointer_up;
      TriangleView tooltipPointerUp = ViewBindings.findChildViewById(rootView, id);
      if (tooltipPointerUp == null) {
        break missingId;
      }

      id = R.id.tooltipText;
      TextView tooltipText = ViewBindings.findChildViewById(rootView, id);
      if (tooltipText == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the view given to bind is not a RelativeLayout.
      return new AbsoluteTooltipBinding((RelativeLayout) rootView, closeIcon, tooltipContentholder,
          tooltipIcon, tooltipPointerDown, tooltipPointerUp, tooltipText);
    }
    // Turns the numeric id into its resource name, so the exception message names the missing view
    // rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
