/*
 * Holds typed references to the views of the custom_track layout: its LinearLayout root and two
 * TextView children. Both inflate overloads inflate the layout without attaching it, add it to the
 * parent if asked, and pass the root to bind. bind looks up each required child by ID and either
 * builds the binding or throws.
 */
package nl.calvino.mobile.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import nl.calvino.mobile.android.R;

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

  @NonNull
  public static CustomTrackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching, so the return value is the layout's own
    // root rather than the parent; bind needs that root, and attaching is done separately by
    // addView.
    View root = inflater.inflate(R.layout.custom_track, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomTrackBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block sends every failed lookup to the error path with id still holding the ID
    // that was missing. For example, if text is found but textTrack is not, id is R.id.textTrack
    // when the block is left.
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

      // The cast assumes the layout root is a LinearLayout; any other root type fails here with
      // ClassCastException.
      return new CustomTrackBinding((LinearLayout) rootView, text, textTrack);
    }
    // Only the first missing view is reported, named by its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
