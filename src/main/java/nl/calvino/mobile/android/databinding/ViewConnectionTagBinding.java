/*
 * Binds the tag layout by inflating it straight into a parent supplied by the caller, which then
 * serves as the binding's root. bind finds the lowest-price and supplement text views under that
 * root and, if either is missing, throws and names the first absent id.
 */
package nl.calvino.mobile.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import nl.calvino.mobile.android.R;
import nl.calvino.components.textview.TextViewExtended;

public final class ViewConnectionTagBinding implements ViewBinding {
  /**
   * Typed as plain View because it is whatever view bind received; inflate passes the parent
   * itself.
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

  @NonNull
  public static ViewConnectionTagBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Rejects null with a message of just "parent" before any inflation happens.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the layout's views to parent, so bind below searches
    // parent for them.
    inflater.inflate(R.layout.view_connection_tag, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewConnectionTagBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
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

      // No cast is needed, since the root is kept as a plain View; the text views still fail with
      // ClassCastException if they are of another type.
      return new ViewConnectionTagBinding(rootView, lowestPrice, supplement);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
