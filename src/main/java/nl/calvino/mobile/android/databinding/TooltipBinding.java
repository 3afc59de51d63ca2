/*
 * Holds typed references to the nine child views of the tooltip layout: close and tooltip icons,
 * top and bottom frames, a content holder and text, up and down TriangleView pointers and a shadow
 * view. The inflate overloads build the tree and pass its root to bind. bind resolves each id in a
 * fixed order and builds the binding only if every child exists; otherwise it throws naming the
 * first absent id. Fields are final, so a binding stays tied to one view tree.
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
import nl.dortaren.travelplanner.customview.TriangleView;

public final class TooltipBinding implements ViewBinding {
  /**
   * bind casts the root to RelativeLayout, so the layout's root must be that type or binding fails
   * with ClassCastException after all lookups pass.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView closeIcon;

  @NonNull
  public final FrameLayout tooltipBottomframe;

  @NonNull
  public final RelativeLayout tooltipContentholder;

  @NonNull
  public final TextView tooltipContenttv;

  @NonNull
  public final ImageView tooltipIcon;

  /**
   * Both pointer views are required by bind, so the layout must contain the down and the up
   * pointer.
   */
  @NonNull
  public final TriangleView tooltipPointerDown;

  @NonNull
  public final TriangleView tooltipPointerUp;

  @NonNull
  public final View tooltipShadow;

  @NonNull
  public final FrameLayout tooltipTopframe;

  private TooltipBinding(@NonNull RelativeLayout rootView, @NonNull ImageView closeIcon,
      @NonNull FrameLayout tooltipBottomframe, @NonNull RelativeLayout tooltipContentholder,
      @NonNull TextView tooltipContenttv, @NonNull ImageView tooltipIcon,
      @NonNull TriangleView tooltipPointerDown, @NonNull TriangleView tooltipPointerUp,
      @NonNull View tooltipShadow, @NonNull FrameLayout tooltipTopframe) {
    this.rootView = rootView;
    this.closeIcon = closeIcon;
    this.tooltipBottomframe = tooltipBottomframe;
    this.tooltipContentholder = tooltipContentholder;
    this.tooltipContenttv = tooltipContenttv;
    this.tooltipIcon = tooltipIcon;
    this.tooltipPointerDown = tooltipPointerDown;
    this.tooltipPointerUp = tooltipPointerUp;
    this.tooltipShadow = tooltipShadow;
    this.tooltipTopframe = tooltipTopframe;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TooltipBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the tooltip is detached and the caller must place getRoot() in a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TooltipBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent only guides layout params; attaching is left to the check below, and a null
    // parent with attachToParent true makes addView throw.
    View root = inflater.inflate(R.layout.tooltip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TooltipBinding bind(@NonNull View rootView) {
    // The first missing child view breaks out of the block with its id set.
    int id;
    // Lookup order is close icon, bottom frame, content holder, content text, icon, down pointer,
    // up pointer, shadow, top frame; field names are camel-cased from the underscored ids, such as
    // tooltipBottomframe from tooltip_bottomframe.
    missingId: {
      id = R.id.closeIcon;
      ImageView closeIcon = ViewBindings.findChildViewById(rootView, id);
      if (closeIcon == null) {
        break missingId;
      }

      id = R.id.tooltip_bottomframe;
      FrameLayout tooltipBottomframe = ViewBindings.findChildViewById(rootView, id);
      if (tooltipBottomframe == null) {
        break missingId;
      }

      id = R.id.tooltip_contentholder;
      RelativeLayout tooltipContentholder = ViewBindings.findChildViewById(rootView, id);
      if (tooltipContentholder == null) {
        break missingId;
      }

      id = R.id.tooltip_contenttv;
      TextView tooltipContenttv = ViewBindings.findChildViewById(rootView, id);
      if (tooltipContenttv == null) {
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

      id = R.id.tooltip_shadow;
      View tooltipShadow = ViewBindings.findChildViewById(rootView, id);
      if (tooltipShadow == null) {
        break missingId;
      }

      id = R.id.tooltip_topframe;
      FrameLayout tooltipTopframe = ViewBindings.findChildViewById(rootView, id);
      if (tooltipTopframe == null) {
        break missingId;
      }

      // Only reached when all nine lookups returned views.
      return new TooltipBinding((RelativeLayout) rootView, closeIcon, tooltipBottomframe,
          tooltipContentholder, tooltipContenttv, tooltipIcon, tooltipPointerDown, tooltipPointerUp,
          tooltipShadow, tooltipTopframe);
    }
    // With a missing tooltip_shadow, for example, id still holds R.id.tooltip_shadow and the
    // message ends in id/tooltip_shadow; views checked later are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
