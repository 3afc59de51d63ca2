/*
 * Binds the station autocomplete layout, rooted in a LinearLayout, to its views. These are an
 * input field, a results container, back and close frames with their icons, a search icon, a close
 * label and a plain EditText. inflate creates the layout and passes the root to bind, which
 * searches for the nine children in order and throws a NullPointerException naming the first
 * missing ID. Otherwise the private constructor stores them. The root itself is not looked up,
 * only cast, so the layout's root must be a LinearLayout.
 */
package nl.calvino.mobile.android.databinding;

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

import nl.calvino.mobile.android.R;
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

  private ViewPlanatripAutocompletestationsBinding(@NonNull LinearLayout rootView,
      @NonNull EditTextExtended autocomplete,
      @NonNull AdaptableLinearLayout autocompleteResults, @NonNull FrameLayout back,
      @NonNull FrameLayout close, @NonNull EditText dummyEditText, @NonNull ImageView iconBack,
      @NonNull ImageView iconClose, @NonNull ImageView iconSearch,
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
  public static ViewPlanatripAutocompletestationsBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root gets no parent layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPlanatripAutocompletestationsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed regardless of attachToParent so inflate returns the layout root; the parent,
    // when non-null, still supplies layout params.
    View root = inflater.inflate(R.layout.view_planatrip_autocompletestations, parent, false);
    // parent must be non-null when this flag is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPlanatripAutocompletestationsBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its ID.
    int id;
    // A failed lookup breaks out of this block with id set to that view's ID; falling through to
    // the return means every lookup succeeded.
    missingId: {
      id = R.id.autocomplete;
      EditTextExtended autocomplete = ViewBindings.findChildViewById(rootView, id);
      if (autocomplete == null) {
        break missingId;
      }

      id = R.id.autocompleteResults;
      AdaptableLinearLayout autocompleteResults = ViewBindings.findChildViewById(rootView, id);
      if (autocompleteResults == null) {
        break missingId;
      }

      id = R.id.back;
      FrameLayout back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.close;
      FrameLayout close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.dummyEditText;
      EditText dummyEditText = ViewBindings.findChildViewById(rootView, id);
      if (dummyEditText == null) {
        break missingId;
      }

      id = R.id.iconBack;
      ImageView iconBack = ViewBindings.findChildViewById(rootView, id);
      if (iconBack == null) {
        break missingId;
      }

      id = R.id.iconClose;
      ImageView iconClose = ViewBindings.findChildViewById(rootView, id);
      if (iconClose == null) {
        break missingId;
      }

      id = R.id.iconSearch;
      ImageView iconSearch = ViewBindings.findChildViewById(rootView, id);
      if (iconSearch == null) {
        break missingId;
      }

      id = R.id.textClose;
      TextViewExtended textClose = ViewBindings.findChildViewById(rootView, id);
      if (textClose == null) {
        break missingId;
      }

      // The root is cast only here, after all nine lookups, so a root of another type throws
      // ClassCastException rather than the missing-view error.
      return new ViewPlanatripAutocompletestationsBinding((LinearLayout) rootView, autocomplete,
          autocompleteResults, back, close, dummyEditText, iconBack, iconClose, iconSearch,
          textClose);
    }
    // If autocomplete and autocompleteResults are found but back is missing, id is R.id.back and
    // getResourceName turns it into the package:id/back form used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
