/*
 * Binds the trip-details offline layout, a RelativeLayout root with a single required text view.
 * inflate passes the inflated root to bind, which either throws naming the missing text id or
 * builds the object through the private constructor.
 */
package nl.dortaren.travelplanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import nl.dortaren.travelplanner.R;
import nl.calvino.components.textview.TextViewExtended;

public final class ViewTripdetailsOfflineBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextViewExtended text;

  private ViewTripdetailsOfflineBinding(@NonNull RelativeLayout rootView,
      @NonNull TextViewExtended text) {
    this.rootView = rootView;
    this.text = text;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewTripdetailsOfflineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewTripdetailsOfflineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params. When attachToParent is true, parent must be non-null for
    // addView.
    View root = inflater.inflate(R.layout.view_tripdetails_offline, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewTripdetailsOfflineBinding bind(@NonNull View rootView) {
    // Only one id can fail here, so the check throws directly instead of breaking out of a labeled
    // block.
    int id = R.id.text;
    TextViewExtended text = ViewBindings.findChildViewById(rootView, id);
    if (text == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // The cast throws ClassCastException if the root is not a RelativeLayout.
    return new ViewTripdetailsOfflineBinding((RelativeLayout) rootView, text);
  }
}
