/*
 * Wraps the inflated view_planatrip_traveloptions layout: a LinearLayout root holding two
 * RelativeLayouts, addOptions and changeOptions, and two TextViewExtended views, changeButton and
 * changeOptionsText. Instances come from inflate, which inflates the layout and forwards its root
 * to bind, or from bind directly. bind finds the four children by ID in that field order and
 * constructs the binding only when every lookup succeeds; the first missing ID is reported in a
 * NullPointerException.
 */
package nl.calvino.mobile.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import nl.calvino.mobile.android.R;
import nl.calvino.components.textview.TextViewExtended;

public final class ViewPlanatripTraveloptionsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout addOptions;

  @NonNull
  public final TextViewExtended changeButton;

  @NonNull
  public final RelativeLayout changeOptions;

  @NonNull
  public final TextViewExtended changeOptionsText;

  /**
   * Private: bind is its only caller and passes only non-null views.
   */
  private ViewPlanatripTraveloptionsBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout addOptions, @NonNull TextViewExtended changeButton,
      @NonNull RelativeLayout changeOptions, @NonNull TextViewExtended changeOptionsText) {
    this.rootView = rootView;
    this.addOptions = addOptions;
    this.changeButton = changeButton;
    this.changeOptions = changeOptions;
    this.changeOptionsText = changeOptionsText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPlanatripTraveloptionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPlanatripTraveloptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the result is the layout's own root. The parent, if any, just
    // supplies layout parameters before addView attaches the root.
    View root = inflater.inflate(R.layout.view_planatrip_traveloptions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPlanatripTraveloptionsBinding bind(@NonNull View rootView) {
    int id;
    // Lookup order is addOptions, changeButton, changeOptions, changeOptionsText. If changeOptions
    // is missing, id holds its ID at the break and changeOptionsText is not looked up.
    missingId: {
      id = R.id.addOptions;
      RelativeLayout addOptions = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (addOptions == null) {
        break missingId;
      }

      id = R.id.changeButton;
      TextViewExtended changeButton = (TextViewExtended) ViewBindings.findChildViewById(rootView, id);
      if (changeButton == null) {
        break missingId;
      }

      id = R.id.changeOptions;
      RelativeLayout changeOptions = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (changeOptions == null) {
        break missingId;
      }

      id = R.id.changeOptionsText;
      TextViewExtended changeOptionsText = (TextViewExtended) ViewBindings.findChildViewById(rootView, id);
      if (changeOptionsText == null) {
        break missingId;
      }

      // Casting the root to LinearLayout throws ClassCastException for any other root class.
      return new ViewPlanatripTraveloptionsBinding((LinearLayout) rootView, addOptions, changeButton,
          changeOptions, changeOptionsText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
