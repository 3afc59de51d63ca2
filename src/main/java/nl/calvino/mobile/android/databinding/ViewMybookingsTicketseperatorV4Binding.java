/*
 * Binds the ticket separator layout, rooted in a RelativeLayout, to a logo image, two text views
 * and a frame container. bind treats the root itself as layout_2. It then looks up the four
 * children in order, throwing a NullPointerException that names the first absent ID. inflate
 * creates the layout and delegates to bind, and all references stay fixed once constructed.
 */
package nl.calvino.mobile.android.databinding;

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

import nl.calvino.mobile.android.R;
import nl.calvino.components.textview.TextViewExtended;

public final class ViewMybookingsTicketseperatorV4Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Same object as the root view, not a separate child.
   */
  @NonNull
  public final RelativeLayout layout_2;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final TextViewExtended platform;

  @NonNull
  public final TextViewExtended text;

  @NonNull
  public final FrameLayout trainCompositionLayout;

  private ViewMybookingsTicketseperatorV4Binding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout layout2, @NonNull ImageView logo,
      @NonNull TextViewExtended platform, @NonNull TextViewExtended text,
      @NonNull FrameLayout trainCompositionLayout) {
    this.rootView = rootView;
    this.layout_2 = layout2;
    this.logo = logo;
    this.platform = platform;
    this.text = text;
    this.trainCompositionLayout = trainCompositionLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewMybookingsTicketseperatorV4Binding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewMybookingsTicketseperatorV4Binding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the layout root as the return value; the parent, when present, still supplies
    // layout params.
    View root = inflater.inflate(R.layout.view_mybookings_ticketseperator_v4, parent, false);
    if (attachToParent) {
      // A true flag with a null parent fails here, since addView is called on it directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewMybookingsTicketseperatorV4Binding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its ID.
    int id;
    missingId: {
      // The cast runs before any lookup, so a root of another type throws ClassCastException
      // before any child is checked; no null check is needed because this is the argument itself.
      RelativeLayout layout2 = (RelativeLayout) rootView;

      id = R.id.logo;
      ImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.platform;
      TextViewExtended platform = ViewBindings.findChildViewById(rootView, id);
      if (platform == null) {
        break missingId;
      }

      id = R.id.text;
      TextViewExtended text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      id = R.id.trainCompositionLayout;
      FrameLayout trainCompositionLayout = ViewBindings.findChildViewById(rootView, id);
      if (trainCompositionLayout == null) {
        break missingId;
      }

      return new ViewMybookingsTicketseperatorV4Binding((RelativeLayout) rootView, layout2, logo,
          platform, text, trainCompositionLayout);
    }
    // For example, with logo and platform present but text missing, id is R.id.text when the block
    // exits, so the message names text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
