/*
 * Binds the origin_destination_summary_view layout, which is inflated directly into a parent
 * supplied by the caller. inflate adds the layout's views to parent and binds parent itself, so
 * getRoot returns that parent. bind then expects origin and destination text views, a prefix text
 * view for each and a LinearLayout container for each to be found beneath it. It throws a
 * NullPointerException naming the first missing id.
 */
package nl.calvino.ui_common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import nl.calvino.ui_common.R;
import nl.calvino.components.textview.TextViewExtended;

public final class OriginDestinationSummaryViewBinding implements ViewBinding {
  /**
   * This is the parent passed to inflate, or whatever view was given to bind; it is not cast to
   * any layout type.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final TextViewExtended destination;

  @NonNull
  public final LinearLayout destinationContainer;

  @NonNull
  public final TextViewExtended destinationPrefix;

  @NonNull
  public final TextViewExtended origin;

  @NonNull
  public final LinearLayout originContainer;

  @NonNull
  public final TextViewExtended originPrefix;

  private OriginDestinationSummaryViewBinding(@NonNull View rootView,
      @NonNull TextViewExtended destination, @NonNull LinearLayout destinationContainer,
      @NonNull TextViewExtended destinationPrefix, @NonNull TextViewExtended origin,
      @NonNull LinearLayout originContainer, @NonNull TextViewExtended originPrefix) {
    this.rootView = rootView;
    this.destination = destination;
    this.destinationContainer = destinationContainer;
    this.destinationPrefix = destinationPrefix;
    this.origin = origin;
    this.originContainer = originContainer;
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
    // Checked explicitly despite the annotation, so a null parent fails with the message parent
    // before inflation starts.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches to parent, which is why bind searches parent rather than a
    // separate inflated root.
    inflater.inflate(R.layout.origin_destination_summary_view, parent);
    return bind(parent);
  }

  @NonNull
  public static OriginDestinationSummaryViewBinding bind(@NonNull View rootView) {
    // When a child is missing, id holds the id that was not found.
    int id;
    // Lookups run destination first and origin last; because id is reassigned before each one, a
    // break leaves it naming the first absent view in that order.
    missingId: {
      id = R.id.destination;
      TextViewExtended destination = ViewBindings.findChildViewById(rootView, id);
      if (destination == null) {
        break missingId;
      }

      id = R.id.destination_container;
      LinearLayout destinationContainer = ViewBindings.findChildViewById(rootView, id);
      if (destinationContainer == null) {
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

      id = R.id.origin_container;
      LinearLayout originContainer = ViewBindings.findChildViewById(rootView, id);
      if (originContainer == null) {
        break missingId;
      }

      id = R.id.origin_prefix;
      TextViewExtended originPrefix = ViewBindings.findChildViewById(rootView, id);
      if (originPrefix == null) {
        break missingId;
      }

      return new OriginDestinationSummaryViewBinding(rootView, destination, destinationContainer,
          destinationPrefix, origin, originContainer, originPrefix);
    }
    // Reached only by a break out of the block above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
