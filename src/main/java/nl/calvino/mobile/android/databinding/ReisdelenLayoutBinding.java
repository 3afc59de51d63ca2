/*
 * Binds the reisdelen_layout layout, which is inflated straight into a required parent, so the
 * binding's root is that parent. bind looks up three column views under the root in a fixed order:
 * linkerKolom as a RelativeLayout, then middelKolom and rechterkolom as LinearLayouts. It returns
 * the binding only if all three exist; otherwise it throws, naming the first one absent.
 */
package nl.calvino.mobile.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import nl.calvino.mobile.android.R;

public final class ReisdelenLayoutBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final RelativeLayout linkerKolom;

  @NonNull
  public final LinearLayout middelKolom;

  @NonNull
  public final LinearLayout rechterkolom;

  private ReisdelenLayoutBinding(@NonNull View rootView, @NonNull RelativeLayout linkerKolom,
      @NonNull LinearLayout middelKolom, @NonNull LinearLayout rechterkolom) {
    this.rootView = rootView;
    this.linkerKolom = linkerKolom;
    this.middelKolom = middelKolom;
    this.rechterkolom = rechterkolom;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ReisdelenLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent is rejected up front with a message naming it, because both the inflation and
    // the binding depend on it.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The content is attached to parent during inflation and the parent is then bound, so no
    // separate layout root exists.
    inflater.inflate(R.layout.reisdelen_layout, parent);
    return bind(parent);
  }

  @NonNull
  public static ReisdelenLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup overwrites id before searching, so a break leaves the ID of the failed view. For
    // example, if linkerKolom and middelKolom are found but rechterkolom is not, id is
    // R.id.rechterkolom and the message names it.
    missingId: {
      id = R.id.linkerKolom;
      // The requested type is inferred from the assignment; a view with this ID of another type
      // throws ClassCastException instead of breaking out.
      RelativeLayout linkerKolom = ViewBindings.findChildViewById(rootView, id);
      if (linkerKolom == null) {
        break missingId;
      }

      id = R.id.middelKolom;
      LinearLayout middelKolom = ViewBindings.findChildViewById(rootView, id);
      if (middelKolom == null) {
        break missingId;
      }

      id = R.id.rechterkolom;
      LinearLayout rechterkolom = ViewBindings.findChildViewById(rootView, id);
      if (rechterkolom == null) {
        break missingId;
      }

      // The root is stored as a plain View without a cast, because it is the parent passed in.
      return new ReisdelenLayoutBinding(rootView, linkerKolom, middelKolom, rechterkolom);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
