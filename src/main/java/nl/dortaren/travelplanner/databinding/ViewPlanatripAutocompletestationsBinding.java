/*
 * Binds the R.layout.view_planatrip_autocompletestations tree, a LinearLayout root holding nine
 * required children: an EditTextExtended input and an AdaptableLinearLayout for results. Also
 * among them are back and close frames with their icons, a search icon, a close label, and a plain
 * EditText named dummyEditText. The two inflate overloads produce the root and pass it to bind,
 * which checks all nine children and builds the binding only when every one is present. Fields are
 * final and non-null, so a binding stays tied to the tree it was bound to.
 */
package nl.dortaren.travelplanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import nl.dortaren.travelplanner.R;
import nl.dortaren.travelplanner.customview.EditTextExtended;
import nl.dortaren.travelplanner.util.AdaptableLinearLayout;
import nl.calvino.components.textview.TextViewExtended;

public final class ViewPlanatripAutocompletestationsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditTextExtended autocomplete;

  @NonNull
  public final AdaptableLinearLayout autocompleteResults;

  @NonNull
  public final FrameLayout back;

  @NonNull
  public final FrameLayout close;

  @NonNull
  public final EditText dummyEditText;

  @NonNull
  public final ImageView iconBack;

  @NonNull
  public final ImageView iconClose;

  @NonNull
  public final ImageView iconSearch;

  @NonNull
  public final TextViewExtended textClose;

  /**
   * Private, so construction runs only through bind, after all nine references have been checked.
   */
  private ViewPlanatripAutocompletestationsBinding(@NonNull LinearLayout rootView,
      @NonNull EditTextExtended autocomplete, @NonNull AdaptableLinearLayout autocompleteResults,
      @NonNull FrameLayout back, @NonNull FrameLayout close, @NonNull EditText dummyEditText,
      @NonNull ImageView iconBack, @NonNull ImageView iconClose, @NonNull ImageView iconSearch,
      @NonNull TextViewExtended textClose) {
    this.rootView = rootView;
    this.autocomplete = autocomplete;
    this.autocompleteResults = autocompleteResults;
    this.back = back;
    this.close = close;
    this.dummyEditText = dummyEditText;
    this.iconBack = iconBack;
    this.iconClose = iconClose;
    this.iconSearch = iconSearch;
    this.textClose = textClose;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPlanatripAutocompletestationsBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the returned root is detached and has no layout params derived
    // from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPlanatripAutocompletestationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false and then calling addView keeps a single path into bind.
    // With attachToParent true, the parent must not be null, since addView is called on it.
    View root = inflater.inflate(R.layout.view_planatrip_autocompletestations, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPlanatripAutocompletestationsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error below can name the missing view.
    int id;
    // Each null lookup leaves the labeled block with id naming the failed view. Say autocomplete,
    // autocompleteResults, back and close are found but dummyEditText is not. Then id is
    // R.id.dummyEditText at the break, the four icon and label lookups after it never run, and
    // only that one name is reported.
    missingId: {
      id = R.id.autocomplete;
      EditTextExtended autocomplete = (EditTextExtended) ViewBindings.findChildViewById(rootView, id);
      if (autocomplete == null) {
        break missingId;
      }

      id = R.id.autocompleteResults;
      AdaptableLinearLayout autocompleteResults =
          (AdaptableLinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (autocompleteResults == null) {
        break missingId;
      }

      id = R.id.back;
      FrameLayout back = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.close;
      FrameLayout close = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.dummyEditText;
      // The lookup is typed as a plain EditText, so the cast accepts any EditText subclass placed
      // under this id.
      EditText dummyEditText = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (dummyEditText == null) {
        break missingId;
      }

      id = R.id.iconBack;
      ImageView iconBack = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (iconBack == null) {
        break missingId;
      }

      id = R.id.iconClose;
      ImageView iconClose = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (iconClose == null) {
        break missingId;
      }

      id = R.id.iconSearch;
      ImageView iconSearch = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (iconSearch == null) {
        break missingId;
      }

      id = R.id.textClose;
      TextViewExtended textClose = (TextViewExtended) ViewBindings.findChildViewById(rootView, id);
      if (textClose == null) {
        break missingId;
      }

      // The LinearLayout cast requires the layout root to be a LinearLayout. Otherwise
      // ClassCastException is thrown, after all lookups have already succeeded.
      return new ViewPlanatripAutocompletestationsBinding((LinearLayout) rootView, autocomplete,
          autocompleteResults, back, close, dummyEditText, iconBack, iconClose, iconSearch,
          textClose);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
