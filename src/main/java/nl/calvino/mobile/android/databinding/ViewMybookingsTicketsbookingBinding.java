/*
 * Binds the booking tickets layout, rooted in a RelativeLayout, to an image, a tab layout and a
 * ViewPager. bind finds each of these in that order. It either throws a NullPointerException with
 * the resource name of the first missing one or passes all three to the private constructor. The
 * inflate overloads only create the layout and delegate to bind.
 */
package nl.calvino.mobile.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import nl.calvino.mobile.android.R;
import nl.calvino.components.tab.TabLayoutExtended;

public final class ViewMybookingsTicketsbookingBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TabLayoutExtended tabLayout;

  @NonNull
  public final ViewPager viewPager;

  private ViewMybookingsTicketsbookingBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView image, @NonNull TabLayoutExtended tabLayout,
      @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.image = image;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewMybookingsTicketsbookingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewMybookingsTicketsbookingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps the returned view the layout root, which bind needs;
    // attaching is then done by hand below.
    View root = inflater.inflate(R.layout.view_mybookings_ticketsbooking, parent, false);
    if (attachToParent) {
      // parent must be non-null here, as addView is called on it without a check.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewMybookingsTicketsbookingBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayoutExtended tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Reached only when all three lookups returned non-null; the root must be a RelativeLayout
      // or the cast throws.
      return new ViewMybookingsTicketsbookingBinding((RelativeLayout) rootView, image, tabLayout,
          viewPager);
    }
    // If image is found but tabLayout is not, id still equals R.id.tabLayout, and the message
    // names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
