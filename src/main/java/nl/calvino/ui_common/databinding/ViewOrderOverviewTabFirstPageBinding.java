/*
 * Binds the first page of the order overview tab. `inflate` builds the view tree from its layout,
 * and `bind` resolves the proceed button, three line views and the step text under the
 * ConstraintLayout root. The five lookups run in a fixed order. The first one that finds nothing
 * ends binding with a NullPointerException naming that id, so a returned binding has every field
 * set. On this page the proceed button is typed as ButtonExtended.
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
import nl.calvino.components.buttons.ButtonExtended;
import nl.calvino.components.textview.TextViewExtended;

public final class ViewOrderOverviewTabFirstPageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ButtonExtended btnProceed;

  /**
   * `firstLine`, `secondLine` and `thirdLine` are plain Views; `bind` checks only their presence,
   * not a subtype.
   */
  @NonNull
  public final View firstLine;

  @NonNull
  public final View secondLine;

  @NonNull
  public final View thirdLine;

  @NonNull
  public final TextViewExtended txtStepInOverview;

  private ViewOrderOverviewTabFirstPageBinding(@NonNull ConstraintLayout rootView,
      @NonNull ButtonExtended btnProceed, @NonNull View firstLine, @NonNull View secondLine,
      @NonNull View thirdLine, @NonNull TextViewExtended txtStepInOverview) {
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
  public static ViewOrderOverviewTabFirstPageBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached: no parent layout params, and the view is not added anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewOrderOverviewTabFirstPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false means `bind` gets the page root. The `addView` below attaches it and
    // requires a non-null parent when `attachToParent` is true.
    View root = inflater.inflate(R.layout.view_order_overview_tab_first_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewOrderOverviewTabFirstPageBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block and is reported by its resource name.
    int id;
    missingId: {
      id = R.id.btnProceed;
      // A view of another type under `R.id.btnProceed` throws a ClassCastException on this
      // assignment instead of the missing-view error.
      ButtonExtended btnProceed = ViewBindings.findChildViewById(rootView, id);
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

      // The root cast is the last step. A root that is not a ConstraintLayout throws a
      // ClassCastException only after all five children resolve.
      return new ViewOrderOverviewTabFirstPageBinding((ConstraintLayout) rootView, btnProceed,
          firstLine, secondLine, thirdLine, txtStepInOverview);
    }
    // For example, with `secondLine` and `thirdLine` both absent, `id` stops at `R.id.secondLine`,
    // which is the one reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
