/*
 * Holds the inflated view_planatrip_traveloptions_extratransfertime layout: a LinearLayout root,
 * an IndicatorSeekBar changetime and two TextViewExtended views, label20 and labelDirect. inflate
 * creates the view tree and hands its root to bind. bind finds changetime, label20 and labelDirect
 * by ID in that order and constructs the binding only when all three exist; a missing one stops
 * the lookups and throws a NullPointerException with its resource name.
 */
package nl.calvino.mobile.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import nl.calvino.mobile.android.R;
import nl.dortaren.travelplanner.customview.IndicatorSeekBar;
import nl.calvino.components.textview.TextViewExtended;

public final class ViewPlanatripTraveloptionsExtratransfertimeBinding implements ViewBinding {
  /**
   * getRoot returns this LinearLayout; because bind casts the root, any other root class throws
   * ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final IndicatorSeekBar changetime;

  @NonNull
  public final TextViewExtended label20;

  @NonNull
  public final TextViewExtended labelDirect;

  private ViewPlanatripTraveloptionsExtratransfertimeBinding(@NonNull LinearLayout rootView,
      @NonNull IndicatorSeekBar changetime, @NonNull TextViewExtended label20,
      @NonNull TextViewExtended labelDirect) {
    this.rootView = rootView;
    this.changetime = changetime;
    this.label20 = label20;
    this.labelDirect = labelDirect;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPlanatripTraveloptionsExtratransfertimeBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent and no attaching, so the caller places getRoot()
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPlanatripTraveloptionsExtratransfertimeBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_planatrip_traveloptions_extratransfertime, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPlanatripTraveloptionsExtratransfertimeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.changetime;
      // A view under this ID that is not an IndicatorSeekBar throws ClassCastException before the
      // null check.
      IndicatorSeekBar changetime = (IndicatorSeekBar) ViewBindings.findChildViewById(rootView, id);
      if (changetime == null) {
        break missingId;
      }

      id = R.id.label20;
      TextViewExtended label20 = (TextViewExtended) ViewBindings.findChildViewById(rootView, id);
      if (label20 == null) {
        break missingId;
      }

      id = R.id.labelDirect;
      TextViewExtended labelDirect = (TextViewExtended) ViewBindings.findChildViewById(rootView, id);
      if (labelDirect == null) {
        break missingId;
      }

      // Reached only when all three lookups returned non-null views, so every field set by the
      // constructor is non-null.
      return new ViewPlanatripTraveloptionsExtratransfertimeBinding((LinearLayout) rootView,
          changetime, label20, labelDirect);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
