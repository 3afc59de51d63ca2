/*
 * Binds the three views of R.layout.reisdelen_layout after inflating that layout straight into a
 * caller-supplied parent. Because the layout's views are added to parent, bind runs on parent
 * itself, and the binding's root is that parent, typed only as View. A missing id makes bind throw
 * a NullPointerException naming it.
 */
package nl.dortaren.travelplanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import nl.dortaren.travelplanner.R;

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
    // The check turns a null parent into a NullPointerException with message parent before the
    // inflater is called.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the layout's views to parent, so there is no detached root
    // to return and the lookups search under parent.
    inflater.inflate(R.layout.reisdelen_layout, parent);
    return bind(parent);
  }

  @NonNull
  public static ReisdelenLayoutBinding bind(@NonNull View rootView) {
    // Each lookup sets id first so that a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.linkerKolom;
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

      // No cast is applied, so any view that contains the three ids can serve as root.
      return new ReisdelenLayoutBinding(rootView, linkerKolom, middelKolom, rechterkolom);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
