/*
 * Binds the view_planatrip_nearbystations layout, a LinearLayout root with a header text and a
 * stations container. The inflate overloads create the view and hand it to bind. bind only returns
 * once both children are found; otherwise it throws a NullPointerException naming the missing ID.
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
import nl.dortaren.travelplanner.util.AdaptableLinearLayout;
import nl.calvino.components.textview.TextViewExtended;

/**
 * All three references are final and set together, so they always come from the same bind call.
 */
public final class ViewPlanatripNearbystationsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextViewExtended header;

  @NonNull
  public final AdaptableLinearLayout stations;

  /**
   * Reached only from bind, which passes the views it has already verified.
   */
  private ViewPlanatripNearbystationsBinding(@NonNull LinearLayout rootView,
      @NonNull TextViewExtended header, @NonNull AdaptableLinearLayout stations) {
    this.rootView = rootView;
    this.header = header;
    this.stations = stations;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPlanatripNearbystationsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPlanatripNearbystationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the return value the inflated view; the parent, if given, only supplies
    // LayoutParams.
    View root = inflater.inflate(R.layout.view_planatrip_nearbystations, parent, false);
    // attachToParent true with a null parent fails at addView, so callers must pass a parent
    // whenever they ask for attaching.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPlanatripNearbystationsBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its ID.
    int id;
    // header is looked up first, so when both children are missing the message names header.
    missingId: {
      id = R.id.header;
      TextViewExtended header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.stations;
      AdaptableLinearLayout stations = ViewBindings.findChildViewById(rootView, id);
      if (stations == null) {
        break missingId;
      }

      // The layout's root must be a LinearLayout for this cast to succeed.
      return new ViewPlanatripNearbystationsBinding((LinearLayout) rootView, header, stations);
    }
    // id still holds the failed lookup's ID, which is reported by its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
