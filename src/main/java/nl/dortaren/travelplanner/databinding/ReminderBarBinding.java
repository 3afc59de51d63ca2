/*
 * Binds an arrow and two text views from R.layout.reminder_bar into a parent that the caller
 * provides. inflate adds the layout's views to that parent and then calls bind on the parent, so
 * getRoot returns the caller's own view, not a new one. bind stops at the first missing id and
 * throws a NullPointerException naming it.
 */
package nl.dortaren.travelplanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import nl.dortaren.travelplanner.R;
import nl.dortaren.travelplanner.customview.ArrowView;
import nl.calvino.components.textview.TextViewExtended;

public final class ReminderBarBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ArrowView arrow;

  @NonNull
  public final TextViewExtended label;

  @NonNull
  public final TextViewExtended reminder;

  private ReminderBarBinding(@NonNull View rootView, @NonNull ArrowView arrow,
      @NonNull TextViewExtended label, @NonNull TextViewExtended reminder) {
    this.rootView = rootView;
    this.arrow = arrow;
    this.label = label;
    this.reminder = reminder;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ReminderBarBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Rejects a null parent before inflating, because the views must be added to an existing
    // container.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.reminder_bar, parent);
    return bind(parent);
  }

  @NonNull
  public static ReminderBarBinding bind(@NonNull View rootView) {
    // Each lookup sets id first so that a missing view can be named in the exception.
    int id;
    // The order of the lookups decides which id is reported when more than one is absent.
    missingId: {
      id = R.id.arrow;
      ArrowView arrow = ViewBindings.findChildViewById(rootView, id);
      if (arrow == null) {
        break missingId;
      }

      id = R.id.label;
      TextViewExtended label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      id = R.id.reminder;
      TextViewExtended reminder = ViewBindings.findChildViewById(rootView, id);
      if (reminder == null) {
        break missingId;
      }

      // rootView is stored uncast, so bind also works on any container that already holds these
      // three ids.
      return new ReminderBarBinding(rootView, arrow, label, reminder);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
