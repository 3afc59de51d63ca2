/*
 * Binds the connection header layout, exposing a loader container, a progress bar and a text view
 * under a CardView root. inflate builds the tree and defers to bind. bind finds each child once
 * and throws with the missing id's name if one cannot be found.
 */
package nl.dortaren.travelplanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import nl.dortaren.travelplanner.R;
import nl.calvino.components.textview.TextViewExtended;

public final class ViewConnectionHeaderBinding implements ViewBinding {
  /**
   * Exposed through getRoot. It must be a CardView, or the cast in bind throws a
   * ClassCastException.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final LinearLayout loader;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextViewExtended text;

  private ViewConnectionHeaderBinding(@NonNull CardView rootView, @NonNull LinearLayout loader,
      @NonNull ProgressBar progressBar, @NonNull TextViewExtended text) {
    this.rootView = rootView;
    this.loader = loader;
    this.progressBar = progressBar;
    this.text = text;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  /**
   * Creates a detached tree with no parent-derived layout parameters.
   */
  @NonNull
  public static ViewConnectionHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewConnectionHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout parameters here. A true attachToParent with a null parent makes
    // addView throw.
    View root = inflater.inflate(R.layout.view_connection_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewConnectionHeaderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is updated before each search, so after a break it identifies the failed lookup. For
      // example, a missing progressBar with loader present reports progressBar.
      id = R.id.loader;
      LinearLayout loader = ViewBindings.findChildViewById(rootView, id);
      if (loader == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.text;
      TextViewExtended text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      // Reached only when all three children were found. Only the root cast can still fail at this
      // point.
      return new ViewConnectionHeaderBinding((CardView) rootView, loader, progressBar, text);
    }
    // Converts the stored id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
