/*
 * Binds the fragment_actionperspective layout to typed references for its loader, scroll view and
 * message list, alongside the ConstraintLayout root. inflate builds the tree and passes its root
 * to bind. bind either finds all three ids and calls the private constructor or throws, so a
 * returned instance never holds a null field.
 */
package nl.calvino.mobile.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import nl.calvino.mobile.android.R;
import nl.dortaren.travelplanner.customview.AnimLoaderView;

public final class FragmentActionperspectiveBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AnimLoaderView loader;

  @NonNull
  public final ScrollView messagesScrollView;

  @NonNull
  public final LinearLayout messagesView;

  /**
   * The three child parameters all have different types, so a misordered call here fails to
   * compile instead of binding the wrong view.
   */
  private FragmentActionperspectiveBinding(@NonNull ConstraintLayout rootView,
      @NonNull AnimLoaderView loader, @NonNull ScrollView messagesScrollView,
      @NonNull LinearLayout messagesView) {
    this.rootView = rootView;
    this.loader = loader;
    this.messagesScrollView = messagesScrollView;
    this.messagesView = messagesView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root is inflated detached and its layout_ attributes get no parent
   * LayoutParams; the caller must attach it.
   */
  @NonNull
  public static FragmentActionperspectiveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentActionperspectiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the new root, which bind needs. Attaching,
    // when requested, is done by addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_actionperspective, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a ConstraintLayout root of this layout or the cast on return throws
   * ClassCastException. A missing id throws NullPointerException naming it.
   */
  @NonNull
  public static FragmentActionperspectiveBinding bind(@NonNull View rootView) {
    // Holds the id last tried, so after a break it names the first of loader, messagesScrollView
    // and messagesView that was not found.
    int id;
    missingId: {
      id = R.id.loader;
      AnimLoaderView loader = ViewBindings.findChildViewById(rootView, id);
      if (loader == null) {
        break missingId;
      }

      id = R.id.messagesScrollView;
      ScrollView messagesScrollView = ViewBindings.findChildViewById(rootView, id);
      if (messagesScrollView == null) {
        break missingId;
      }

      id = R.id.messagesView;
      LinearLayout messagesView = ViewBindings.findChildViewById(rootView, id);
      if (messagesView == null) {
        break missingId;
      }

      return new FragmentActionperspectiveBinding((ConstraintLayout) rootView, loader,
          messagesScrollView, messagesView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
