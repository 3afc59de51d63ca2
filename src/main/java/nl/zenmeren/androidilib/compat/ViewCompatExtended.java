/*
 * Deprecated static helper that forwards straight to View.setBackground with no version check; it
 * is final and cannot be instantiated.
 */
package nl.zenmeren.androidilib.compat;

import android.graphics.drawable.Drawable;
import android.view.View;

@Deprecated
public final class ViewCompatExtended {

  private ViewCompatExtended() {
    // Prevent instantiation.
  }

  public static void setBackground(final View view, final Drawable background) {
    view.setBackground(background);
  }

}
