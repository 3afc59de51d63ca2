/*
 * Binds the second page of the order overview tab. `inflate` builds the view tree from its own
 * layout resource, and `bind` resolves the proceed button, three line views and the step text
 * under the ConstraintLayout root. Lookups run in a fixed order, and the first missing child ends
 * binding with a NullPointerException naming its id. The field names match the first page's
 * binding, but here the proceed button is a MultipleFontButtonExtended.
 */
package nl.calvino.ui_common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import nl.calvino.ui_common.R;
import nl.calvino.components.buttons.MultipleFontButtonExtended;
import nl.calvino.components.textview.TextViewExtended;

public final class ViewOrderOverviewTabSecondPageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Resolved from the same `R.id.btnProceed` name as the first page but typed
   * MultipleFontButtonExtended. The layout must declare that class there, or the assignment in
   * `bind` throws a ClassCastException.
   */
  @NonNull
  public final MultipleFontButtonExtended btnProceed;

  @NonNull
  public final View firstLine;

  @NonNull
  public final View secondLine;

  @NonNull
  public final View thirdLine;

  @NonNull
  public final TextViewExtended txtStepInOverview;

  private ViewOrderOverviewTabSecondPageBinding(@NonNull ConstraintLayout rootView,
      @NonNull MultipleFontButtonExtended btnProceed, @NonNull View firstLine,
      @NonNull View secondLine, @NonNull View thirdLine,
      @NonNull TextViewExtended txtStepInOverview) {
    this.rootView = rootView;
    this.btnProceed = btnProceed;
    this.firstLine = firstLine;
    this.secondLine = secondLine;
    this.thirdLine = thirdLine;
    this.txtStepInOverview = txtStepInOverview;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewOrderOverviewTabSecondPageBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent layout params; the caller adds the page to a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewOrderOverviewTabSecondPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the page root as the view passed to `bind`. The `addView` below
    // attaches it and throws if `attachToParent` is true while `parent` is null.
    View root = inflater.inflate(R.layout.view_order_overview_tab_second_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewOrderOverviewTabSecondPageBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block and is reported by its resource name.
    int id;
    missingId: {
      // The button is checked first, so a page missing every child is reported as missing
      // `btnProceed`.
      id = R.id.btnProceed;
      MultipleFontButtonExtended btnProceed = ViewBindings.findChildViewById(rootView, id);
      if (btnProceed == null) {
        break missingId;
      }

      id = R.id.firstLine;
      View firstLine = ViewBindings.findChildViewById(rootView, id);
      if (firstLine == null) {
        break missingId;
      }

      id = R.id.secondLine;
      View secondLine = ViewBindings.findChildViewById(rootView, id);
      if (secondLine == null) {
        break missingId;
      }

      id = R.id.thirdLine;
      View thirdLine = ViewBindings.findChildViewById(rootView, id);
      if (thirdLine == null) {
        break missingId;
      }

      id = R.id.txtStepInOverview;
      TextViewExtended txtStepInOverview = ViewBindings.findChildViewById(rootView, id);
      if (txtStepInOverview == null) {
        break missingId;
      }

      // The root cast comes last. A root that is not a ConstraintLayout throws a
      // ClassCastException only after all five lookups succeed.
      return new ViewOrderOverviewTabSecondPageBinding((ConstraintLayout) rootView, btnProceed,
          firstLine, secondLine, thirdLine, txtStepInOverview);
    }
    // `id` holds whichever of the five lookups first returned null, and its resource name
    // completes the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
