/*
 * Binds the poller layout: three text views and an image under a ConstraintLayout root. inflate
 * builds the hierarchy and calls bind. bind looks up each required child by id and returns a
 * binding only when all are found; otherwise it throws a NullPointerException naming the first
 * missing id.
 */
package nl.calvino.mobile.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import nl.calvino.mobile.android.R;
import nl.calvino.components.textview.TextViewExtended;

public final class FragmentBookerPollerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextViewExtended debugMessage;

  @NonNull
  public final ImageView loaderIcon;

  @NonNull
  public final TextViewExtended message;

  @NonNull
  public final TextViewExtended title;

  /**
   * debugMessage, message and title share the TextViewExtended type. Their positions here must
   * match the argument order in bind, since a swap would compile.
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
    // A null parent means the root's layout_ attributes are not applied against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBookerPollerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only. Attaching happens below and requires parent to be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_booker_poller, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBookerPollerBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each search, so a break leaves it at the missing view. Checks go
    // debugMessage, loaderIcon, message, title. For example, if only title is absent, the three
    // earlier lookups succeed and the message ends in id/title.
    missingId: {
      id = R.id.debugMessage;
      TextViewExtended debugMessage = ViewBindings.findChildViewById(rootView, id);
      if (debugMessage == null) {
        break missingId;
      }

      id = R.id.loaderIcon;
      // The generic lookup casts to ImageView here, so a view of another class under this id
      // throws ClassCastException rather than breaking.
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

      // The cast requires the layout's root element to be a ConstraintLayout.
      return new FragmentBookerPollerBinding((ConstraintLayout) rootView, debugMessage, loaderIcon,
          message, title);
    }
    // Runs only after a break and turns the failing id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
