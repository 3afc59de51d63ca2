/*
 * Wraps the booking alert layout so callers reach its action button, message text, email input and
 * top bar loader through typed fields, with no repeated lookups. Both inflate overloads build the
 * view tree and pass its root to bind. bind resolves every required child once and throws if any
 * is absent. A caller that already holds an inflated tree can call bind directly and skip
 * inflation.
 */
package nl.dortaren.travelplanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import nl.dortaren.travelplanner.R;
import nl.dortaren.travelplanner.util.loader.TopBarLoader;
import nl.calvino.components.buttons.ButtonExtended;
import nl.calvino.components.textview.TextViewExtended;

public final class ViewConnectionBookingalertBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the view it receives to RelativeLayout, so a layout whose root
   * is another type fails there with a ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ButtonExtended actionButton;

  @NonNull
  public final TextViewExtended alertMessage;

  @NonNull
  public final TextInputEditText emailTextInputEditText;

  @NonNull
  public final TextInputLayout emailTextInputLayout;

  @NonNull
  public final TopBarLoader topBarLoader;

  private ViewConnectionBookingalertBinding(@NonNull RelativeLayout rootView,
      @NonNull ButtonExtended actionButton, @NonNull TextViewExtended alertMessage,
      @NonNull TextInputEditText emailTextInputEditText,
      @NonNull TextInputLayout emailTextInputLayout, @NonNull TopBarLoader topBarLoader) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.alertMessage = alertMessage;
    this.emailTextInputEditText = emailTextInputEditText;
    this.emailTextInputLayout = emailTextInputLayout;
    this.topBarLoader = topBarLoader;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the root element's layout attributes get no container to resolve against
   * and the root stays detached.
   */
  @NonNull
  public static ViewConnectionBookingalertBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewConnectionBookingalertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here even when a parent is given, so the parent only supplies layout
    // parameters. Attaching happens in the next step instead, which means parent must be non-null
    // whenever attachToParent is true, or addView throws.
    View root = inflater.inflate(R.layout.view_connection_bookingalert, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewConnectionBookingalertBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before searching. When a break leaves this block, id therefore names
    // the first missing view in the order checked. For example, if actionButton is found but
    // alertMessage is absent, the message reports alertMessage.
    missingId: {
      id = R.id.actionButton;
      ButtonExtended actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.alertMessage;
      TextViewExtended alertMessage = ViewBindings.findChildViewById(rootView, id);
      if (alertMessage == null) {
        break missingId;
      }

      id = R.id.emailTextInputEditText;
      TextInputEditText emailTextInputEditText = ViewBindings.findChildViewById(rootView, id);
      if (emailTextInputEditText == null) {
        break missingId;
      }

      id = R.id.emailTextInputLayout;
      TextInputLayout emailTextInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (emailTextInputLayout == null) {
        break missingId;
      }

      id = R.id.topBarLoader;
      TopBarLoader topBarLoader = ViewBindings.findChildViewById(rootView, id);
      if (topBarLoader == null) {
        break missingId;
      }

      return new ViewConnectionBookingalertBinding((RelativeLayout) rootView, actionButton,
          alertMessage, emailTextInputEditText, emailTextInputLayout, topBarLoader);
    }
    // getResourceName turns the numeric id into its package:type/name form, so the exception
    // message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
