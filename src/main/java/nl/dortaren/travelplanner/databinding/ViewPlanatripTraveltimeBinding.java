/*
 * Binds the travel time layout: a RelativeLayout root with an arrival/departure text, a "now" text
 * and the travel time text. inflate builds the view and defers to bind. bind looks up the three
 * children in order and throws on the first absent one, so a returned binding holds all three
 * views.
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

public final class ViewPlanatripTraveltimeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextViewExtended arrivalDeparture;

  @NonNull
  public final TextViewExtended now;

  @NonNull
  public final TextViewExtended travelTime;

  /**
   * Reached only through bind, after each of the three lookups has succeeded.
   */
  private ViewPlanatripTraveltimeBinding(@NonNull RelativeLayout rootView,
      @NonNull TextViewExtended arrivalDeparture, @NonNull TextViewExtended now,
      @NonNull TextViewExtended travelTime) {
    this.rootView = rootView;
    this.arrivalDeparture = arrivalDeparture;
    this.now = now;
    this.travelTime = travelTime;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPlanatripTraveltimeBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is created detached and without layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPlanatripTraveltimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies only layout params here; attaching happens below, and attachToParent
    // true requires a non-null parent.
    View root = inflater.inflate(R.layout.view_planatrip_traveltime, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPlanatripTraveltimeBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one breaks out to report its ID.
    int id;
    missingId: {
      id = R.id.arrivalDeparture;
      // A view under this ID that is not a TextViewExtended throws ClassCastException rather than
      // returning null.
      TextViewExtended arrivalDeparture = ViewBindings.findChildViewById(rootView, id);
      if (arrivalDeparture == null) {
        break missingId;
      }

      id = R.id.now;
      TextViewExtended now = ViewBindings.findChildViewById(rootView, id);
      if (now == null) {
        break missingId;
      }

      id = R.id.travelTime;
      TextViewExtended travelTime = ViewBindings.findChildViewById(rootView, id);
      if (travelTime == null) {
        break missingId;
      }

      // Requires a RelativeLayout root; another type throws ClassCastException.
      return new ViewPlanatripTraveltimeBinding((RelativeLayout) rootView, arrivalDeparture, now,
          travelTime);
    }
    // Example: if arrivalDeparture and now are found but travelTime is not, id equals
    // R.id.travelTime and the message ends with its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
