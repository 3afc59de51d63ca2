/*
 * Binds the connections toolbar layout, exposing origin and destination text views under a
 * LinearLayout root. Both inflate overloads build the tree and pass its root to bind. bind
 * resolves the two children once and throws a NullPointerException naming the first id it cannot
 * find.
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

public final class ViewConnectionsToolbarBinding implements ViewBinding {
  /**
   * getRoot returns this view. The cast in bind makes a non-LinearLayout root throw a
   * ClassCastException.
   */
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

  /**
   * With no parent, the root is neither attached nor given layout parameters from a container.
   */
  @NonNull
  public static ViewConnectionsToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewConnectionsToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is separated from inflation. A true attachToParent with a null parent makes
    // addView throw.
    View root = inflater.inflate(R.layout.view_connections_toolbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewConnectionsToolbarBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // destination is checked before origin. If both are missing, the exception names
      // destination.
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

      return new ViewConnectionsToolbarBinding((LinearLayout) rootView, destination, origin);
    }
    // id still holds the failed lookup here, and getResourceName gives its readable name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
