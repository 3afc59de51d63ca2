/*
 * Sets a view background with View.setBackground on Jelly Bean or newer and with the older
 * setBackgroundDrawable otherwise; the version test is delegated to Versions.
 */
package nl.dortaren.travelplanner.customview;

import android.graphics.drawable.Drawable;
import android.view.View;

import nl.dortaren.travelplanner.util.Versions;

public class ViewCompatExtended {

    public static void setBackground(View view, Drawable drawable) {
        if (Versions.isJellyBeanOrNewer()) {
            view.setBackground(drawable);
        } else {
            view.setBackgroundDrawable(drawable);
        }
    }
}
