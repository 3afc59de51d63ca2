/*
 * Binds the R.layout.view_mybookings_ticketsbooking tree, a RelativeLayout root holding an image,
 * a TabLayoutExtended and a ViewPager, and exposes them as final fields. Construction goes only
 * through bind, reached directly or via either inflate overload. bind either finds all three
 * children or throws, so the fields are never null.
 */
package nl.dortaren.travelplanner.databinding;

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

import nl.dortaren.travelplanner.R;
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
    // The parent only supplies layout params during inflation, and addView below attaches the
    // root. This keeps one path into bind, but it means attachToParent true fails if parent is
    // null.
    View root = inflater.inflate(R.layout.view_mybookings_ticketsbooking, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewMybookingsTicketsbookingBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error below can name the missing view.
    int id;
    // Order matters only for the error. With image present but both tabLayout and viewPager
    // absent, id is R.id.tabLayout when the block is left, so the message names tabLayout.
    missingId: {
      id = R.id.image;
      ImageView image = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayoutExtended tabLayout = (TabLayoutExtended) ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager viewPager = (ViewPager) ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Runs only after all three lookups have succeeded; the root cast requires the layout root
      // to be a RelativeLayout.
      return new ViewMybookingsTicketsbookingBinding((RelativeLayout) rootView, image, tabLayout,
          viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
