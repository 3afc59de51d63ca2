/*
 * Binds the view_account_mijnaccount layout, a LinearLayout with groups for account id, email and
 * address plus their text views. inflate creates the tree and calls bind. bind looks up all seven
 * children by id and throws with the resource name of the first that is missing. Otherwise it
 * builds a binding whose final fields keep those views for the life of the instance.
 */
package nl.calvino.mobile.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import nl.calvino.mobile.android.R;
import nl.calvino.components.textview.TextViewExtended;

public final class ViewAccountMijnaccountBinding implements ViewBinding {
  /**
   * Set from bind's argument cast to LinearLayout; a root of another type fails only after all
   * seven children have been found.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextViewExtended accountId;

  /**
   * accountId and accountIdGroup are looked up independently; bind does not check that one
   * contains the other.
   */
  @NonNull
  public final LinearLayout accountIdGroup;

  @NonNull
  public final LinearLayout addressGroup;

  @NonNull
  public final TextViewExtended addressTitle;

  @NonNull
  public final TextViewExtended addressValue;

  @NonNull
  public final TextViewExtended email;

  @NonNull
  public final LinearLayout emailGroup;

  private ViewAccountMijnaccountBinding(@NonNull LinearLayout rootView,
      @NonNull TextViewExtended accountId, @NonNull LinearLayout accountIdGroup,
      @NonNull LinearLayout addressGroup, @NonNull TextViewExtended addressTitle,
      @NonNull TextViewExtended addressValue, @NonNull TextViewExtended email,
      @NonNull LinearLayout emailGroup) {
    this.rootView = rootView;
    this.accountId = accountId;
    this.accountIdGroup = accountIdGroup;
    this.addressGroup = addressGroup;
    this.addressTitle = addressTitle;
    this.addressValue = addressValue;
    this.email = email;
    this.emailGroup = emailGroup;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewAccountMijnaccountBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates a detached tree without a parent; the caller must add getRoot() to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewAccountMijnaccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent so the root receives layout params for it, but never lets the inflater attach;
    // attaching with a null parent fails in addView.
    View root = inflater.inflate(R.layout.view_account_mijnaccount, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewAccountMijnaccountBinding bind(@NonNull View rootView) {
    // The first missing child view breaks out of the block with its id set.
    int id;
    missingId: {
      id = R.id.accountId;
      TextViewExtended accountId = ViewBindings.findChildViewById(rootView, id);
      if (accountId == null) {
        break missingId;
      }

      id = R.id.accountIdGroup;
      LinearLayout accountIdGroup = ViewBindings.findChildViewById(rootView, id);
      if (accountIdGroup == null) {
        break missingId;
      }

      id = R.id.addressGroup;
      LinearLayout addressGroup = ViewBindings.findChildViewById(rootView, id);
      if (addressGroup == null) {
        break missingId;
      }

      id = R.id.addressTitle;
      TextViewExtended addressTitle = ViewBindings.findChildViewById(rootView, id);
      if (addressTitle == null) {
        break missingId;
      }

      id = R.id.addressValue;
      TextViewExtended addressValue = ViewBindings.findChildViewById(rootView, id);
      if (addressValue == null) {
        break missingId;
      }

      // email is resolved before emailGroup, so if both are absent the message names id/email.
      id = R.id.email;
      TextViewExtended email = ViewBindings.findChildViewById(rootView, id);
      if (email == null) {
        break missingId;
      }

      id = R.id.emailGroup;
      LinearLayout emailGroup = ViewBindings.findChildViewById(rootView, id);
      if (emailGroup == null) {
        break missingId;
      }

      // Only reached when every lookup above returned a view.
      return new ViewAccountMijnaccountBinding((LinearLayout) rootView, accountId, accountIdGroup,
          addressGroup, addressTitle, addressValue, email, emailGroup);
    }
    // The message is built from the resource name; for example, a missing addressValue ends the
    // text with id/addressValue.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
