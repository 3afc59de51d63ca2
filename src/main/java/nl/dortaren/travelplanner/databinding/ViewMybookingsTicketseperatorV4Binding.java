/*
 * Binds the R.layout.view_mybookings_ticketseperator_v4 tree: a RelativeLayout root with a logo
 * image, platform and text labels, and a trainCompositionLayout frame. bind resolves the four
 * children and returns a binding, or throws naming the first missing one; both inflate overloads
 * feed it. layout_2 and getRoot return the same RelativeLayout.
 */
package nl.dortaren.travelplanner.databinding;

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

import nl.dortaren.travelplanner.R;
import nl.calvino.components.textview.TextViewExtended;

public final class ViewMybookingsTicketseperatorV4Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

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

  /**
   * Private, so every instance comes from bind with all references already checked; rootView and
   * layout2 receive the same object.
   */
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
  public static ViewMybookingsTicketseperatorV4Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewMybookingsTicketseperatorV4Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that layout params come from the parent while addView does the
    // attaching. An attachToParent of true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.view_mybookings_ticketseperator_v4, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewMybookingsTicketseperatorV4Binding bind(@NonNull View rootView) {
    // Each lookup records its id so the error below can name the missing view.
    int id;
    missingId: {
      // The root serves as layout_2 directly, since findChildViewById looks only below the root.
      // This cast runs before any lookup, so a root that is not a RelativeLayout fails with
      // ClassCastException before any missing-view check.
      RelativeLayout layout2 = (RelativeLayout) rootView;

      id = R.id.logo;
      ImageView logo = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.platform;
      TextViewExtended platform = (TextViewExtended) ViewBindings.findChildViewById(rootView, id);
      if (platform == null) {
        break missingId;
      }

      id = R.id.text;
      TextViewExtended text = (TextViewExtended) ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      id = R.id.trainCompositionLayout;
      FrameLayout trainCompositionLayout =
          (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (trainCompositionLayout == null) {
        break missingId;
      }

      return new ViewMybookingsTicketseperatorV4Binding((RelativeLayout) rootView, layout2, logo,
          platform, text, trainCompositionLayout);
    }
    // If, say, logo and platform were found but text was not, id still holds R.id.text here and
    // the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
