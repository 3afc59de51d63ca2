/*
 * Turns an inflated view_connections_toolbar layout, whose root is a LinearLayout, into one object
 * with typed references to its destination and origin text views. Both inflate overloads build the
 * view tree and then pass the root to bind. Callers that already have an inflated root can call
 * bind directly. bind resolves each child once, so later code reads the fields instead of
 * searching the hierarchy again.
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

public final class ViewConnectionsToolbarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextViewExtended destination;

  @NonNull
  public final TextViewExtended origin;

  private ViewConnectionsToolbarBinding(@NonNull LinearLayout rootView,
      @NonNull TextViewExtended destination, @NonNull TextViewExtended origin) {
    this.rootView = rootView;
    this.destination = destination;
    this.origin = origin;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewConnectionsToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewConnectionsToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach set to false, so the inflater can use the parent's layout
    // parameters without adding the view. Adding happens only in the branch below, which means
    // attachToParent set to true needs a non-null parent.
    View root = inflater.inflate(R.layout.view_connections_toolbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewConnectionsToolbarBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Each lookup stores its id before searching, so a break leaves id naming the first absent
    // view. For example, if destination is found but origin is not, the exception names origin.
    missingId: {
      id = R.id.destination;
      TextViewExtended destination = ViewBindings.findChildViewById(rootView, id);
      if (destination == null) {
        break missingId;
      }

      id = R.id.origin;
      TextViewExtended origin = ViewBindings.findChildViewById(rootView, id);
      if (origin == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout. Any other root type fails here
      // with a ClassCastException.
      return new ViewConnectionsToolbarBinding((LinearLayout) rootView, destination, origin);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
