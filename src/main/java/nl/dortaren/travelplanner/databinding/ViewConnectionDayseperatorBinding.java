/*
 * Binds the day separator layout and exposes its root plus two text views, today and yesterday.
 * Inflation creates the tree, and bind looks up both children once. If a child is missing, bind
 * throws a NullPointerException that names that child's id.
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
import nl.calvino.components.textview.TextViewExtended;

public final class ViewConnectionDayseperatorBinding implements ViewBinding {
  /**
   * Backs getRoot. It holds the same object as the public rootView field, because bind passes the
   * one root view to both constructor parameters.
   */
  @NonNull
  private final LinearLayout rootView_;

  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextViewExtended today;

  @NonNull
  public final TextViewExtended yesterday;

  private ViewConnectionDayseperatorBinding(@NonNull LinearLayout rootView_,
      @NonNull LinearLayout rootView, @NonNull TextViewExtended today,
      @NonNull TextViewExtended yesterday) {
    this.rootView_ = rootView_;
    this.rootView = rootView;
    this.today = today;
    this.yesterday = yesterday;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static ViewConnectionDayseperatorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewConnectionDayseperatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Only layout parameters come from parent at this point. If attachToParent is true, parent
    // must be non-null for the addView below.
    View root = inflater.inflate(R.layout.view_connection_dayseperator, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewConnectionDayseperatorBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The cast runs before any lookup, so a root that is not a LinearLayout fails with a
      // ClassCastException even when both text views exist.
      LinearLayout rootView_ = (LinearLayout) rootView;

      id = R.id.today;
      TextViewExtended today = ViewBindings.findChildViewById(rootView, id);
      if (today == null) {
        break missingId;
      }

      id = R.id.yesterday;
      TextViewExtended yesterday = ViewBindings.findChildViewById(rootView, id);
      if (yesterday == null) {
        break missingId;
      }

      // The cast argument fills rootView_ and the local rootView_ fills the public rootView field.
      // Both are the same view, so crossing them changes nothing.
      return new ViewConnectionDayseperatorBinding((LinearLayout) rootView, rootView_, today,
          yesterday);
    }
    // Reached only through a break, when id still holds the child that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
