/*
 * Provides typed access to one legend item layout: a RelativeLayout root holding an ImageView icon
 * and a TextViewExtended text. inflate builds the tree and delegates to bind. bind requires both
 * children and names the first one missing in the exception. Each row needs its own inflate call,
 * because each binding wraps a single inflated root.
 */
package nl.calvino.mobile.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import nl.calvino.mobile.android.R;
import nl.calvino.components.textview.TextViewExtended;

public final class ViewJourneydetailsTrainattributeslegendaitemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextViewExtended text;

  /**
   * Private; bind passes it already-resolved, non-null views.
   */
  private ViewJourneydetailsTrainattributeslegendaitemBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView icon, @NonNull TextViewExtended text) {
    this.rootView = rootView;
    this.icon = icon;
    this.text = text;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewJourneydetailsTrainattributeslegendaitemBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Uses no parent and leaves the root unattached, so it gets no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewJourneydetailsTrainattributeslegendaitemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the inflated root itself because attachToRoot is false; parent gives layout params
    // and is attached below only on request, when it must be non-null.
    View root = inflater.inflate(R.layout.view_journeydetails_trainattributeslegendaitem, parent,
        false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewJourneydetailsTrainattributeslegendaitemBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out with its id.
    int id;
    // icon is checked before text. If both are absent, id still holds R.id.icon at the break, so
    // icon is the one reported.
    missingId: {
      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.text;
      TextViewExtended text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws ClassCastException.
      return new ViewJourneydetailsTrainattributeslegendaitemBinding((RelativeLayout) rootView,
          icon, text);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
