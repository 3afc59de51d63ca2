/*
 * Base class for the two faces of a RotatingFlipperView, which lets any face ask its owning
 * flipper to turn the card over.
 */
package nl.dortaren.travelplanner.mybookings.tickets;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class AbstractRotatingView extends FrameLayout {

    private RotatingFlipperView rotatingFlipperView;

    public AbstractRotatingView(Context context) {
        super(context);
    }

    public AbstractRotatingView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AbstractRotatingView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * The flipper registered here is the one flip() delegates to, so flip() must not run before
     * this is called; RotatingFlipperView.init registers itself on both faces.
     */
    public void setOnTurnClickListener(RotatingFlipperView rotatingFlipperView) {
        this.rotatingFlipperView = rotatingFlipperView;
    }

    public void flip() {
        rotatingFlipperView.flip();
    }
}
