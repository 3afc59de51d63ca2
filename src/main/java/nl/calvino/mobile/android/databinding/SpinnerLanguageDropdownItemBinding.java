/*
 * Wraps the spinner_language_dropdown_item layout, exposing its icon frame, flag image and
 * language text as typed fields. The inflate overloads create the view tree and delegate to bind.
 * bind looks up iconLayout, languageFlag and languageText by id and throws naming the first that
 * is absent. Otherwise it wraps them together with the root, cast to LinearLayout.
 */
package nl.calvino.mobile.android.databinding;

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

import nl.calvino.mobile.android.R;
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
    // Inflates with no parent, so the item is detached and its root gets no parent-derived layout
    // params; the caller adds getRoot() where needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SpinnerLanguageDropdownItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.spinner_language_dropdown_item, parent, false);
    // Attachment happens here rather than inside the inflater call above; with attachToParent
    // true, parent must not be null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SpinnerLanguageDropdownItemBinding bind(@NonNull View rootView) {
    // The first missing child view breaks out of the block with its id set.
    int id;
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

      // The cast to LinearLayout runs only after all three children were found, so a root of
      // another type fails here with ClassCastException.
      return new SpinnerLanguageDropdownItemBinding((LinearLayout) rootView, iconLayout,
          languageFlag, languageText);
    }
    // Turns the saved id into its resource name for the message; for example, a missing
    // languageFlag gives a message ending in id/languageFlag.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
