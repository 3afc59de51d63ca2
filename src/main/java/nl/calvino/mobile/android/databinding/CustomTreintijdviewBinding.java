/*
 * Binds the custom_treintijdview layout, whose views are inflated straight into a caller-supplied
 * parent instead of under a root of their own. inflate requires a non-null parent, inflates into
 * it and then binds that parent, so the binding's root is the parent. bind finds the two
 * TextViewExtended children beneath it, tijd first, then vertraging.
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

public final class CustomTreintijdviewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextViewExtended tijd;

  @NonNull
  public final TextViewExtended vertraging;

  private CustomTreintijdviewBinding(@NonNull View rootView, @NonNull TextViewExtended tijd,
      @NonNull TextViewExtended vertraging) {
    this.rootView = rootView;
    this.tijd = tijd;
    this.vertraging = vertraging;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomTreintijdviewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The explicit check makes a null parent fail with an exception naming the argument, before
    // anything is inflated.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the layout's content to parent. That is why the parent,
    // not a separate layout root, is bound on the next line.
    inflater.inflate(R.layout.custom_treintijdview, parent);
    return bind(parent);
  }

  @NonNull
  public static CustomTreintijdviewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tijd;
      TextViewExtended tijd = ViewBindings.findChildViewById(rootView, id);
      if (tijd == null) {
        break missingId;
      }

      id = R.id.vertraging;
      TextViewExtended vertraging = ViewBindings.findChildViewById(rootView, id);
      if (vertraging == null) {
        break missingId;
      }

      // No cast is made here because the root is whatever parent the content was inflated into, so
      // any View type is accepted.
      return new CustomTreintijdviewBinding(rootView, tijd, vertraging);
    }
    // If tijd is missing, id is still R.id.tijd, so the message names the first child that could
    // not be found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
