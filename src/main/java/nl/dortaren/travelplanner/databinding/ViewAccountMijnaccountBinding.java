/*
 * Holds typed references to the four text views of the view_account_mijnaccount layout under its
 * LinearLayout root: account ID, address title and value, and email. Both inflate overloads funnel
 * into bind, which resolves each view by ID and returns a binding only when all four exist.
 * Otherwise it throws, naming the first missing one.
 */
package nl.dortaren.travelplanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import nl.dortaren.travelplanner.R;
import nl.calvino.components.textview.TextViewExtended;

public final class ViewAccountMijnaccountBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextViewExtended accountId;

  @NonNull
  public final TextViewExtended addressTitle;

  @NonNull
  public final TextViewExtended addressValue;

  @NonNull
  public final TextViewExtended email;

  private ViewAccountMijnaccountBinding(@NonNull LinearLayout rootView,
      @NonNull TextViewExtended accountId, @NonNull TextViewExtended addressTitle,
      @NonNull TextViewExtended addressValue, @NonNull TextViewExtended email) {
    this.rootView = rootView;
    this.accountId = accountId;
    this.addressTitle = addressTitle;
    this.addressValue = addressValue;
    this.email = email;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewAccountMijnaccountBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment, leaving the root detached for the caller to
    // place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewAccountMijnaccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false and calling addView afterwards keeps the returned root
    // the layout's own LinearLayout, while the parent still supplies its layout params.
    View root = inflater.inflate(R.layout.view_account_mijnaccount, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewAccountMijnaccountBinding bind(@NonNull View rootView) {
    int id;
    // Each branch records its ID in id before the lookup, so a break carries the failing ID out of
    // the block. The order accountId, addressTitle, addressValue, email decides which one is
    // reported when several are missing.
    missingId: {
      id = R.id.accountId;
      TextViewExtended accountId = ViewBindings.findChildViewById(rootView, id);
      if (accountId == null) {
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

      id = R.id.email;
      TextViewExtended email = ViewBindings.findChildViewById(rootView, id);
      if (email == null) {
        break missingId;
      }

      return new ViewAccountMijnaccountBinding((LinearLayout) rootView, accountId, addressTitle,
          addressValue, email);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
