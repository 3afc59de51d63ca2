/*
 * Binds the view_journeydetails_trainattributeslegendaitem layout, a RelativeLayout root with an
 * ImageView icon and a TextViewExtended text, to typed final fields. inflate creates the views and
 * calls bind, which finds both children by id and either constructs the binding or throws naming
 * the first id it could not find.
 */
package nl.dortaren.travelplanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import nl.dortaren.travelplanner.R;
import nl.calvino.components.textview.TextViewExtended;

public final class ViewJourneydetailsTrainattributeslegendaitemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextViewExtended text;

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
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewJourneydetailsTrainattributeslegendaitemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and then calling addView separately does two things. The root
    // keeps the parent's layout parameters, and bind receives the layout's own root rather than
    // the parent.
    View root = inflater.inflate(R.layout.view_journeydetails_trainattributeslegendaitem, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewJourneydetailsTrainattributeslegendaitemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // icon is checked before text, so a layout missing both reports icon, with id still set to
    // R.id.icon.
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

      return new ViewJourneydetailsTrainattributeslegendaitemBinding((RelativeLayout) rootView,
          icon, text);
    }
    // The id is converted to its resource name here, after the block, so this lookup runs only on
    // the failure path.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
