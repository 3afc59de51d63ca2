/*
 * Binds the travel-options screen: a LinearLayout root from R.layout.activity_traveloptions plus
 * three child views resolved in a fixed order. inflate builds the tree and bind returns a new
 * binding when every lookup succeeds. Otherwise bind throws a NullPointerException naming the
 * first absent id.
 */
package nl.dortaren.travelplanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import nl.dortaren.travelplanner.R;
import nl.dortaren.travelplanner.planatrip.journeyplanner.traveloptions.TravelOptionsViaStationView;
import nl.calvino.components.textview.TextViewExtended;

public final class ActivityTraveloptionsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextViewExtended close;

  @NonNull
  public final ComposeView notificationView;

  @NonNull
  public final TravelOptionsViaStationView viaStationView;

  private ActivityTraveloptionsBinding(@NonNull LinearLayout rootView,
      @NonNull TextViewExtended close, @NonNull ComposeView notificationView,
      @NonNull TravelOptionsViaStationView viaStationView) {
    this.rootView = rootView;
    this.close = close;
    this.notificationView = notificationView;
    this.viaStationView = viaStationView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTraveloptionsBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root's layout_ attributes are not applied, so use the three-argument
    // form when a container is known.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTraveloptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false returns the root view itself, with LayoutParams derived from
    // parent; attaching is left to the addView below.
    View root = inflater.inflate(R.layout.activity_traveloptions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTraveloptionsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is reassigned before each lookup so the error path after the block can name whichever
    // view broke out: with close present and notificationView absent it reports
    // ":id/notificationView".
    missingId: {
      id = R.id.close;
      TextViewExtended close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.notificationView;
      ComposeView notificationView = ViewBindings.findChildViewById(rootView, id);
      if (notificationView == null) {
        break missingId;
      }

      id = R.id.viaStationView;
      TravelOptionsViaStationView viaStationView = ViewBindings.findChildViewById(rootView, id);
      if (viaStationView == null) {
        break missingId;
      }

      // The cast assumes a LinearLayout root; a different root class throws ClassCastException.
      return new ActivityTraveloptionsBinding((LinearLayout) rootView, close, notificationView,
          viaStationView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
