/*
 * Binds the view_planatrip_traveloptions layout, a LinearLayout root with four required children:
 * the addOptions and changeOptions RelativeLayouts, a changeButton text and a changeOptionsText
 * text. The inflate overloads create the view and pass it to bind. bind resolves the children in
 * field order and throws a NullPointerException naming the first one it cannot find, so a returned
 * binding has every field set.
 */
package nl.dortaren.travelplanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import nl.dortaren.travelplanner.R;
import nl.calvino.components.textview.TextViewExtended;

/**
 * Holds final references only, fixed by the single bind call that created it.
 */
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
   * Private, so every instance has passed the non-null checks in bind.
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
    // attachToRoot is always false, so inflate returns the new view; a non-null parent still
    // shapes its LayoutParams.
    View root = inflater.inflate(R.layout.view_planatrip_traveloptions, parent, false);
    // Attaching by hand needs a non-null parent; a null parent with a true flag fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPlanatripTraveloptionsBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its ID.
    int id;
    // A break from any lookup skips the return and leaves id set to that lookup's ID.
    missingId: {
      id = R.id.addOptions;
      RelativeLayout addOptions = ViewBindings.findChildViewById(rootView, id);
      if (addOptions == null) {
        break missingId;
      }

      id = R.id.changeButton;
      TextViewExtended changeButton = ViewBindings.findChildViewById(rootView, id);
      if (changeButton == null) {
        break missingId;
      }

      id = R.id.changeOptions;
      RelativeLayout changeOptions = ViewBindings.findChildViewById(rootView, id);
      if (changeOptions == null) {
        break missingId;
      }

      id = R.id.changeOptionsText;
      TextViewExtended changeOptionsText = ViewBindings.findChildViewById(rootView, id);
      if (changeOptionsText == null) {
        break missingId;
      }

      // Reached only when all four children exist; the cast requires a LinearLayout root.
      return new ViewPlanatripTraveloptionsBinding((LinearLayout) rootView, addOptions, changeButton,
          changeOptions, changeOptionsText);
    }
    // Worked case: if addOptions and changeButton are found but changeOptions is not, id equals
    // R.id.changeOptions, and changeOptionsText is never looked up, so that view is not reported
    // even if it is also missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
