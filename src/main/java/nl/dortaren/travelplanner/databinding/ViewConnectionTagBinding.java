/*
 * Binds the price tag layout, which is inflated straight into a caller-supplied parent rather than
 * as a standalone tree. inflate adds the layout's views to the parent and then binds against that
 * parent. bind therefore treats whatever view it receives as the root and finds lowestPrice and
 * supplement below it.
 */
package nl.dortaren.travelplanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import nl.dortaren.travelplanner.R;
import nl.calvino.components.textview.TextViewExtended;

public final class ViewConnectionTagBinding implements ViewBinding {
  /**
   * Typed as plain View with no cast in bind. getRoot returns the parent passed to inflate, or
   * whatever view was passed to bind.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final TextViewExtended lowestPrice;

  @NonNull
  public final TextViewExtended supplement;

  private ViewConnectionTagBinding(@NonNull View rootView, @NonNull TextViewExtended lowestPrice,
      @NonNull TextViewExtended supplement) {
    this.rootView = rootView;
    this.lowestPrice = lowestPrice;
    this.supplement = supplement;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * A parent is mandatory and no parentless overload exists, because the layout's views are added
   * directly into the parent.
   */
  @NonNull
  public static ViewConnectionTagBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The @NonNull annotation is not checked at runtime, so a null parent is rejected here with a
    // NullPointerException whose message is parent.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated content to parent. The children then live
    // directly inside parent, which is why bind searches parent.
    inflater.inflate(R.layout.view_connection_tag, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewConnectionTagBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.lowestPrice;
      TextViewExtended lowestPrice = ViewBindings.findChildViewById(rootView, id);
      if (lowestPrice == null) {
        break missingId;
      }

      id = R.id.supplement;
      TextViewExtended supplement = ViewBindings.findChildViewById(rootView, id);
      if (supplement == null) {
        break missingId;
      }

      return new ViewConnectionTagBinding(rootView, lowestPrice, supplement);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
