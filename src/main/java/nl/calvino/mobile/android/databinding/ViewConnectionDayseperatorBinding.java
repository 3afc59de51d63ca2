/*
 * Binds the day separator layout, whose LinearLayout root holds two text views, today and
 * yesterday. bind finds both children by id and throws, naming the first one absent. inflate
 * creates the layout and hands it to bind.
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
import nl.calvino.components.textview.TextViewExtended;

public final class ViewConnectionDayseperatorBinding implements ViewBinding {
  /**
   * root and the public rootView field refer to the same view object, because bind passes the same
   * argument, cast twice.
   */
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextViewExtended today;

  @NonNull
  public final TextViewExtended yesterday;

  private ViewConnectionDayseperatorBinding(@NonNull LinearLayout root,
      @NonNull LinearLayout rootView, @NonNull TextViewExtended today,
      @NonNull TextViewExtended yesterday) {
    this.root = root;
    this.rootView = rootView;
    this.today = today;
    this.yesterday = yesterday;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ViewConnectionDayseperatorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewConnectionDayseperatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_connection_dayseperator, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewConnectionDayseperatorBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      // The cast comes before any lookup, so a root that is not a LinearLayout fails with
      // ClassCastException even when both children exist.
      LinearLayout rootView1 = (LinearLayout) rootView;
      id = R.id.today;
      TextViewExtended today = ViewBindings.findChildViewById(rootView, id);
      if (today == null) {
        break missingId;
      }

      // Checked only once today has been found; if both children are missing, the message names
      // the today id.
      id = R.id.yesterday;
      TextViewExtended yesterday = ViewBindings.findChildViewById(rootView, id);
      if (yesterday == null) {
        break missingId;
      }

      return new ViewConnectionDayseperatorBinding((LinearLayout) rootView, rootView1, today,
          yesterday);
    }
    // Turns the failing id into its resource name, so the exception says which view the layout
    // lacks instead of giving a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
