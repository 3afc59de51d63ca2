/*
 * Binds the switch_bar layout's label and switch to typed fields, looking both up by ID under a
 * root that is the parent the layout was inflated into. inflate attaches the layout's views to the
 * caller's parent and passes that parent to bind, so getRoot returns the parent, not a view built
 * from the layout.
 */
package nl.dortaren.travelplanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import nl.dortaren.travelplanner.R;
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
    // A null parent fails here at once, since the layout is inflated into it and then searched.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.switch_bar, parent);
    return bind(parent);
  }

  @NonNull
  public static SwitchBarBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so a break leaves it at the first missing view's ID, whose
    // resource name goes into the message.
    missingId: {
      id = R.id.label;
      TextViewExtended label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      id = R.id.switchBarSwitch;
      SwitchCompat switchBarSwitch = ViewBindings.findChildViewById(rootView, id);
      if (switchBarSwitch == null) {
        break missingId;
      }

      return new SwitchBarBinding(rootView, label, switchBarSwitch);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
