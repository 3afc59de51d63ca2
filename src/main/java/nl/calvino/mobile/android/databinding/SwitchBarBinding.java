/*
 * Binds the switch_bar layout's label and SwitchCompat, using the parent container as the root.
 * inflate attaches the layout's views directly to the given parent and binds against that parent,
 * so both children must be reachable from it.
 */
package nl.calvino.mobile.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import nl.calvino.mobile.android.R;
import nl.calvino.components.textview.TextViewExtended;

public final class SwitchBarBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextViewExtended label;

  @NonNull
  public final SwitchCompat switchBarSwitch;

  private SwitchBarBinding(@NonNull View rootView, @NonNull TextViewExtended label,
      @NonNull SwitchCompat switchBarSwitch) {
    this.rootView = rootView;
    this.label = label;
    this.switchBarSwitch = switchBarSwitch;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static SwitchBarBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Fails fast with the message "parent" before inflating, since the views are attached to and
    // looked up through this container.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches to parent; bind therefore receives parent, not a new
    // layout root, and getRoot() later returns that same container.
    inflater.inflate(R.layout.switch_bar, parent);
    return bind(parent);
  }

  @NonNull
  public static SwitchBarBinding bind(@NonNull View rootView) {
    // The first missing child view breaks out of the block with its id set.
    int id;
    missingId: {
      id = R.id.label;
      TextViewExtended label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      // Checked after label, so when both are missing only label is named in the exception.
      id = R.id.switchBarSwitch;
      SwitchCompat switchBarSwitch = ViewBindings.findChildViewById(rootView, id);
      if (switchBarSwitch == null) {
        break missingId;
      }

      // The root is stored as a plain View with no cast, so any parent type is accepted.
      return new SwitchBarBinding(rootView, label, switchBarSwitch);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
