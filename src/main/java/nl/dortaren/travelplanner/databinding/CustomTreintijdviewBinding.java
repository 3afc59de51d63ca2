/*
 * Binds the custom_treintijdview layout, whose views are inflated directly into a caller-supplied
 * parent. inflate adds them to parent and binds parent as the root, and bind finds the tijd and
 * vertraging TextViewExtended views beneath whatever root it gets.
 */
package nl.dortaren.travelplanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import nl.dortaren.travelplanner.R;
import nl.calvino.components.textview.TextViewExtended;

public final class CustomTreintijdviewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextViewExtended tijd;

  @NonNull
  public final TextViewExtended vertraging;

  private CustomTreintijdviewBinding(@NonNull View rootView, @NonNull TextViewExtended tijd,
      @NonNull TextViewExtended vertraging) {
    this.rootView = rootView;
    this.tijd = tijd;
    this.vertraging = vertraging;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * parent is checked explicitly despite the annotation, since it becomes the binding root and the
   * inflater attaches the layout to it.
   */
  @NonNull
  public static CustomTreintijdviewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.custom_treintijdview, parent);
    return bind(parent);
  }

  @NonNull
  public static CustomTreintijdviewBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // When called through inflate, the search covers all of parent, not only the views just
      // added.
      id = R.id.tijd;
      TextViewExtended tijd = ViewBindings.findChildViewById(rootView, id);
      if (tijd == null) {
        break missingId;
      }

      id = R.id.vertraging;
      TextViewExtended vertraging = ViewBindings.findChildViewById(rootView, id);
      if (vertraging == null) {
        break missingId;
      }

      // No cast is made, so any View root works as long as both ids are found below it.
      return new CustomTreintijdviewBinding(rootView, tijd, vertraging);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
