/*
 * Binds the reminder_bar layout's arrow, label and reminder views, with the parent container
 * itself serving as the root. inflate adds the layout's views directly under the given parent and
 * then runs bind on that parent. bind resolves the three children by id or throws naming the first
 * one that is absent.
 */
package nl.calvino.mobile.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import nl.calvino.mobile.android.R;
import nl.dortaren.travelplanner.customview.ArrowView;
import nl.calvino.components.textview.TextViewExtended;

public final class ReminderBarBinding implements ViewBinding {
  /**
   * Unlike bindings that cast their root, this keeps whatever view bind received; after inflate
   * that is the parent container.
   */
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
    // The parent is required because the inflated views are attached to it and looked up through
    // it; null fails here with the message "parent" before any inflation.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the new views to parent, so bind gets parent rather than a
    // fresh root, and getRoot() later returns that same container.
    inflater.inflate(R.layout.reminder_bar, parent);
    return bind(parent);
  }

  @NonNull
  public static ReminderBarBinding bind(@NonNull View rootView) {
    // The first missing child view breaks out of the block with its id set.
    int id;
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

      return new ReminderBarBinding(rootView, arrow, label, reminder);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
