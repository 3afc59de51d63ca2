/*
 * Binds the custom_track layout, a LinearLayout root with two TextViews. inflate creates the
 * layout and hands its root to bind, which finds text and then textTrack by id and throws with the
 * resource name of the first one missing.
 */
package nl.dortaren.travelplanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import nl.dortaren.travelplanner.R;

public final class CustomTrackBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView text;

  @NonNull
  public final TextView textTrack;

  private CustomTrackBinding(@NonNull LinearLayout rootView, @NonNull TextView text,
      @NonNull TextView textTrack) {
    this.rootView = rootView;
    this.text = text;
    this.textTrack = textTrack;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomTrackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates without attaching, so parent only supplies layout params, then adds the root itself
   * when asked; attachToParent true needs a non-null parent.
   */
  @NonNull
  public static CustomTrackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.custom_track, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomTrackBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    // If text is missing, textTrack is never searched and the message names text.
    missingId: {
      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      id = R.id.textTrack;
      TextView textTrack = ViewBindings.findChildViewById(rootView, id);
      if (textTrack == null) {
        break missingId;
      }

      // The cast to LinearLayout happens only after both lookups succeed, so a missing view is
      // reported before a wrong root type.
      return new CustomTrackBinding((LinearLayout) rootView, text, textTrack);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
