/*
 * Binds one R.layout.spinner_language_dropdown_item view: a LinearLayout root holding a
 * FrameLayout named iconLayout, an ImageView named languageFlag and a text named languageText.
 * inflate creates it, optionally adds it to parent, and passes it to bind. bind looks up the three
 * ids and either returns a binding or throws a NullPointerException naming the first one missing.
 */
package nl.dortaren.travelplanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import nl.dortaren.travelplanner.R;
import nl.calvino.components.textview.TextViewExtended;

public final class SpinnerLanguageDropdownItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout iconLayout;

  @NonNull
  public final ImageView languageFlag;

  @NonNull
  public final TextViewExtended languageText;

  private SpinnerLanguageDropdownItemBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout iconLayout, @NonNull ImageView languageFlag,
      @NonNull TextViewExtended languageText) {
    this.rootView = rootView;
    this.iconLayout = iconLayout;
    this.languageFlag = languageFlag;
    this.languageText = languageText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SpinnerLanguageDropdownItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root is returned detached and gets no container layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SpinnerLanguageDropdownItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, so the returned root is the item itself; a true flag needs a
    // non-null parent for addView.
    View root = inflater.inflate(R.layout.spinner_language_dropdown_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SpinnerLanguageDropdownItemBinding bind(@NonNull View rootView) {
    // Each lookup sets id first so that a missing view can be named in the exception.
    int id;
    // Lookups stop at the first null: if iconLayout and languageFlag are both absent, only
    // iconLayout is named.
    missingId: {
      id = R.id.iconLayout;
      FrameLayout iconLayout = ViewBindings.findChildViewById(rootView, id);
      if (iconLayout == null) {
        break missingId;
      }

      id = R.id.languageFlag;
      ImageView languageFlag = ViewBindings.findChildViewById(rootView, id);
      if (languageFlag == null) {
        break missingId;
      }

      id = R.id.languageText;
      TextViewExtended languageText = ViewBindings.findChildViewById(rootView, id);
      if (languageText == null) {
        break missingId;
      }

      // A root that is not a LinearLayout makes this cast throw ClassCastException.
      return new SpinnerLanguageDropdownItemBinding((LinearLayout) rootView, iconLayout,
          languageFlag, languageText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
