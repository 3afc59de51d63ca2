/*
 * Gives typed access to the three text views of the travel-time layout under a RelativeLayout
 * root. inflate turns the layout resource into a view tree and hands its root to bind. bind looks
 * up arrivalDeparture, now and travelTime in that order and builds the instance only when all
 * three exist. If one is missing, it throws instead.
 */
package nl.calvino.mobile.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import nl.calvino.mobile.android.R;
import nl.calvino.components.textview.TextViewExtended;

/**
 * Instances come only from bind, so the three fields are never null and never change after
 * construction.
 */
public final class ViewPlanatripTraveltimeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextViewExtended arrivalDeparture;

  @NonNull
  public final TextViewExtended now;

  @NonNull
  public final TextViewExtended travelTime;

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
    return inflate(inflater, null, false);
  }

  /**
   * Passing a parent without attaching lets the inflater use its layout parameters. Attaching is
   * done separately by addView, which needs a non-null parent.
   */
  @NonNull
  public static ViewPlanatripTraveltimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_planatrip_traveltime, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups stop at the first absent child. A root that is not a RelativeLayout fails at the cast
   * only after every child was found.
   */
  @NonNull
  public static ViewPlanatripTraveltimeBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is then named in the exception.
    int id;
    missingId: {
      id = R.id.arrivalDeparture;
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

      return new ViewPlanatripTraveltimeBinding((RelativeLayout) rootView, arrivalDeparture, now,
          travelTime);
    }
    // Example: with arrivalDeparture and now present but travelTime absent, id is R.id.travelTime
    // here, and the exception names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
