/*
 * Holds typed references to the four text views of the origin_destination_summary_view layout: an
 * origin and a destination, each with a prefix. Unlike the other inflate methods, this one
 * requires a parent and inflates the layout straight into it, then binds the parent itself, so the
 * parent becomes the root of the binding. bind is also used on its own, for instance when another
 * binding wraps an included view of this layout. Lookups run in a fixed order and the first
 * missing ID ends binding with an exception.
 */
package nl.calvino.components.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import nl.calvino.components.R;
import nl.calvino.components.textview.TextViewExtended;

public final class OriginDestinationSummaryViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextViewExtended destination;

  @NonNull
  public final TextViewExtended destinationPrefix;

  @NonNull
  public final TextViewExtended origin;

  @NonNull
  public final TextViewExtended originPrefix;

  private OriginDestinationSummaryViewBinding(@NonNull View rootView,
      @NonNull TextViewExtended destination, @NonNull TextViewExtended destinationPrefix,
      @NonNull TextViewExtended origin, @NonNull TextViewExtended originPrefix) {
    this.rootView = rootView;
    this.destination = destination;
    this.destinationPrefix = destinationPrefix;
    this.origin = origin;
    this.originPrefix = originPrefix;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static OriginDestinationSummaryViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Checked explicitly because the layout is inflated into the parent and the parent is then
    // bound; without one there is no root to search.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated views to parent, so the text views become
    // children of parent rather than of a separate root.
    inflater.inflate(R.layout.origin_destination_summary_view, parent);
    // Binds parent rather than the returned view, so getRoot returns the container passed in, not
    // a view created here.
    return bind(parent);
  }

  @NonNull
  public static OriginDestinationSummaryViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.destination;
      TextViewExtended destination = ViewBindings.findChildViewById(rootView, id);
      if (destination == null) {
        break missingId;
      }

      id = R.id.destination_prefix;
      TextViewExtended destinationPrefix = ViewBindings.findChildViewById(rootView, id);
      if (destinationPrefix == null) {
        break missingId;
      }

      id = R.id.origin;
      TextViewExtended origin = ViewBindings.findChildViewById(rootView, id);
      if (origin == null) {
        break missingId;
      }

      id = R.id.origin_prefix;
      TextViewExtended originPrefix = ViewBindings.findChildViewById(rootView, id);
      if (originPrefix == null) {
        break missingId;
      }

      return new OriginDestinationSummaryViewBinding(rootView, destination, destinationPrefix,
          origin, originPrefix);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
