/*
 * Binds the day cell layout, whose ConstraintLayout root is exposed both by getRoot and as cel. It
 * has one required child, dayName, which bind finds by id. inflate creates the tree and delegates
 * to bind.
 */
package nl.calvino.ui_common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import nl.calvino.ui_common.R;
import nl.calvino.components.textview.TextViewExtended;

public final class ViewBookerPricecalendarDayCellBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout cel;

  @NonNull
  public final TextViewExtended dayName;

  private ViewBookerPricecalendarDayCellBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout cel, @NonNull TextViewExtended dayName) {
    this.rootView = rootView;
    this.cel = cel;
    this.dayName = dayName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewBookerPricecalendarDayCellBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewBookerPricecalendarDayCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params. The view is added to it below when attachToParent is
    // true, and parent must then be non-null.
    View root = inflater.inflate(R.layout.view_booker_pricecalendar_day_cell, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewBookerPricecalendarDayCellBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Cast first, so a root of another class fails with ClassCastException before dayName is
      // looked up.
      ConstraintLayout cel = (ConstraintLayout) rootView;

      id = R.id.dayName;
      TextViewExtended dayName = ViewBindings.findChildViewById(rootView, id);
      if (dayName == null) {
        break missingId;
      }

      return new ViewBookerPricecalendarDayCellBinding((ConstraintLayout) rootView, cel, dayName);
    }
    // Reached only when dayName is missing, so id can only hold R.id.dayName here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
