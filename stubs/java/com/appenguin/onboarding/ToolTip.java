// Stand-in for the com.appenguin.onboarding tooltip SDK (not served by any registry here): only the members
// the app calls. A ToolTip holds what an AbsoluteToolTipView shows.
package com.appenguin.onboarding;

import androidx.annotation.StringRes;

public class ToolTip {

    public enum VerticalPosition { ABOVE, BELOW }

    private int textResId;
    private VerticalPosition verticalPosition = VerticalPosition.ABOVE;
    private int pointerMarginInDp;

    public ToolTip withText(@StringRes int textResId) {
        this.textResId = textResId;
        return this;
    }

    public ToolTip withVerticalPosition(VerticalPosition verticalPosition) {
        this.verticalPosition = verticalPosition;
        return this;
    }

    public ToolTip withPointerMarginInDp(int pointerMarginInDp) {
        this.pointerMarginInDp = pointerMarginInDp;
        return this;
    }

    public int getTextResId() {
        return textResId;
    }

    public VerticalPosition getVerticalPosition() {
        return verticalPosition;
    }

    public int getPointerMarginInDp() {
        return pointerMarginInDp;
    }
}
