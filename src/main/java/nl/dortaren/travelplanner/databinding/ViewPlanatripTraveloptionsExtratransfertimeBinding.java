/*
 * Binds the view_planatrip_traveloptions_extratransfertime layout, a LinearLayout root with an
 * IndicatorSeekBar named changetime and two text views, label20 and labelDirect. The inflate
 * overloads create the view and pass it to bind. bind returns only when all three children are
 * found; otherwise it throws a NullPointerException naming the first missing ID. The binding holds
 * references only and reads or sets no seek bar value itself.
 */
package nl.dortaren.travelplanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import nl.dortaren.travelplanner.R;
import nl.dortaren.travelplanner.customview.IndicatorSeekBar;
import nl.calvino.components.textview.TextViewExtended;

/**
 * All references are final, fixed when bind builds the instance.
 */
public final class ViewPlanatripTraveloptionsExtratransfertimeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final IndicatorSeekBar changetime;

  @NonNull
  public final TextViewExtended label20;

  @NonNull
  public final TextViewExtended labelDirect;

  /**
   * Only bind calls this, with three views already checked as non-null.
   */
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
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPlanatripTraveloptionsExtratransfertimeBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps root as the inflated view; the parent, when given, is used only to build its
    // LayoutParams.
    View root = inflater.inflate(R.layout.view_planatrip_traveloptions_extratransfertime, parent, false);
    // attachToParent true requires a non-null parent, or addView fails.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPlanatripTraveloptionsExtratransfertimeBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its ID.
    int id;
    // Children are looked up as changetime, label20 and labelDirect, and only the first missing
    // one in that order is reported.
    missingId: {
      id = R.id.changetime;
      IndicatorSeekBar changetime = ViewBindings.findChildViewById(rootView, id);
      if (changetime == null) {
        break missingId;
      }

      id = R.id.label20;
      TextViewExtended label20 = ViewBindings.findChildViewById(rootView, id);
      if (label20 == null) {
        break missingId;
      }

      id = R.id.labelDirect;
      TextViewExtended labelDirect = ViewBindings.findChildViewById(rootView, id);
      if (labelDirect == null) {
        break missingId;
      }

      // The layout's root must be a LinearLayout, or this cast throws ClassCastException.
      return new ViewPlanatripTraveloptionsExtratransfertimeBinding((LinearLayout) rootView,
          changetime, label20, labelDirect);
    }
    // Worked case: if changetime and label20 are found but labelDirect is not, id equals
    // R.id.labelDirect, and its resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
