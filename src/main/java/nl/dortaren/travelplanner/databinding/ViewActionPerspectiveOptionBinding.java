/*
 * Binds the view_action_perspective_option layout, a LinearLayout root holding a chevron image, a
 * content LinearLayout and an option text view. Callers inflate the layout, with or without a
 * parent, or pass an existing view to bind. Either way, bind resolves the three children by ID and
 * returns a binding whose fields stay fixed for its lifetime.
 */
package nl.dortaren.travelplanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import nl.dortaren.travelplanner.R;
import nl.calvino.components.textview.TextViewExtended;

public final class ViewActionPerspectiveOptionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView optionChevron;

  @NonNull
  public final LinearLayout optionContent;

  @NonNull
  public final TextViewExtended optionText;

  private ViewActionPerspectiveOptionBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView optionChevron, @NonNull LinearLayout optionContent,
      @NonNull TextViewExtended optionText) {
    this.rootView = rootView;
    this.optionChevron = optionChevron;
    this.optionContent = optionContent;
    this.optionText = optionText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewActionPerspectiveOptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewActionPerspectiveOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached so that it, not the parent, is what bind receives. addView
    // then attaches it using the layout params built from the parent.
    View root = inflater.inflate(R.layout.view_action_perspective_option, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewActionPerspectiveOptionBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run chevron, content, text. id always holds the ID of the lookup in progress, so a
    // break reports exactly the view that came back null.
    missingId: {
      id = R.id.optionChevron;
      ImageView optionChevron = ViewBindings.findChildViewById(rootView, id);
      if (optionChevron == null) {
        break missingId;
      }

      id = R.id.optionContent;
      LinearLayout optionContent = ViewBindings.findChildViewById(rootView, id);
      if (optionContent == null) {
        break missingId;
      }

      id = R.id.optionText;
      TextViewExtended optionText = ViewBindings.findChildViewById(rootView, id);
      if (optionText == null) {
        break missingId;
      }

      return new ViewActionPerspectiveOptionBinding((LinearLayout) rootView, optionChevron,
          optionContent, optionText);
    }
    // The NullPointerException carries the resource name, such as the one for optionText when only
    // that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
