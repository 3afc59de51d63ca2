/*
 * Binds the view_disruption_row layout: a LinearLayout root with six required children, namely an
 * arrow, an image icon inside a FrameLayout, a plain View called line, and two text views. Both
 * inflate paths end in bind. bind resolves every child in a fixed order and constructs the binding
 * only when all six are found, so callers can use the fields without null checks.
 */
package nl.dortaren.travelplanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import nl.dortaren.travelplanner.R;
import nl.dortaren.travelplanner.customview.ArrowView;
import nl.calvino.components.textview.TextViewExtended;

public final class ViewDisruptionRowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ArrowView arrow;

  @NonNull
  public final ImageView icon;

  /**
   * Typed as FrameLayout; bind assumes the view with this ID has that type in the layout.
   */
  @NonNull
  public final FrameLayout iconLayout;

  /**
   * Held as a plain View, so only base View operations are available on it without a cast.
   */
  @NonNull
  public final View line;

  @NonNull
  public final TextViewExtended subtitle;

  @NonNull
  public final TextViewExtended title;

  /**
   * Private; bind is the only caller, and it passes only values it has already checked for null.
   */
  private ViewDisruptionRowBinding(@NonNull LinearLayout rootView, @NonNull ArrowView arrow,
      @NonNull ImageView icon, @NonNull FrameLayout iconLayout, @NonNull View line,
      @NonNull TextViewExtended subtitle, @NonNull TextViewExtended title) {
    this.rootView = rootView;
    this.arrow = arrow;
    this.icon = icon;
    this.iconLayout = iconLayout;
    this.line = line;
    this.subtitle = subtitle;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewDisruptionRowBinding inflate(@NonNull LayoutInflater inflater) {
    // No container is given, so the root is neither attached nor given layout params from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewDisruptionRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, and the parent only informs layout params.
    // addView then attaches manually, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.view_disruption_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewDisruptionRowBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order arrow, icon, iconLayout, line, subtitle, title. Because id is set
    // before each one, a row missing both icon and title reports only icon.
    missingId: {
      id = R.id.arrow;
      ArrowView arrow = ViewBindings.findChildViewById(rootView, id);
      if (arrow == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.iconLayout;
      FrameLayout iconLayout = ViewBindings.findChildViewById(rootView, id);
      if (iconLayout == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.subtitle;
      TextViewExtended subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.title;
      TextViewExtended title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root must be a LinearLayout; otherwise this cast throws ClassCastException.
      return new ViewDisruptionRowBinding((LinearLayout) rootView, arrow, icon, iconLayout, line,
          subtitle, title);
    }
    // Converts the failing ID into its package:type/entry name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
