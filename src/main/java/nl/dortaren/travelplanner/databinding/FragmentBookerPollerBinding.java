/*
 * Binds the booker poller layout: three TextViewExtended fields and a loader ImageView under a
 * ConstraintLayout root. inflate creates the tree and passes it to bind, which requires all four
 * IDs and throws, naming the first one missing.
 */
package nl.dortaren.travelplanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import nl.dortaren.travelplanner.R;
import nl.calvino.components.textview.TextViewExtended;

public final class FragmentBookerPollerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * bind treats this view as required, like the other three, so a layout without this ID fails to
   * bind.
   */
  @NonNull
  public final TextViewExtended debugMessage;

  /**
   * The binding only exposes this ImageView; it sets no image and starts no animation on it.
   */
  @NonNull
  public final ImageView loaderIcon;

  @NonNull
  public final TextViewExtended message;

  @NonNull
  public final TextViewExtended title;

  /**
   * Private; arguments arrive already checked for null. message and title share a type and sit
   * next to each other, so their order matters.
   */
  private FragmentBookerPollerBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextViewExtended debugMessage, @NonNull ImageView loaderIcon,
      @NonNull TextViewExtended message, @NonNull TextViewExtended title) {
    this.rootView = rootView;
    this.debugMessage = debugMessage;
    this.loaderIcon = loaderIcon;
    this.message = message;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBookerPollerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBookerPollerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the layout root is returned; it is added to parent afterwards only
    // when requested, and then parent must be non-null.
    View root = inflater.inflate(R.layout.fragment_booker_poller, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBookerPollerBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run debugMessage, loaderIcon, message, title, and this order decides which ID the
    // error names when several are missing.
    missingId: {
      id = R.id.debugMessage;
      TextViewExtended debugMessage = ViewBindings.findChildViewById(rootView, id);
      if (debugMessage == null) {
        break missingId;
      }

      id = R.id.loaderIcon;
      ImageView loaderIcon = ViewBindings.findChildViewById(rootView, id);
      if (loaderIcon == null) {
        break missingId;
      }

      id = R.id.message;
      TextViewExtended message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      id = R.id.title;
      TextViewExtended title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast to ConstraintLayout happens only after all four lookups succeed.
      return new FragmentBookerPollerBinding((ConstraintLayout) rootView, debugMessage, loaderIcon,
          message, title);
    }
    // If only title is missing, the three earlier lookups succeed, id ends as R.id.title, and the
    // message ends in ":id/title".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
