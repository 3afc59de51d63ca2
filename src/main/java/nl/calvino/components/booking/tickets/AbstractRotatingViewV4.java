package nl.calvino.components.booking.tickets;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * A face of a RotatingFlipperViewV4 that can ask its owner to turn the card over.
 */
public class AbstractRotatingViewV4 extends FrameLayout {

    private RotatingFlipperViewV4 rotatingFlipperView;

    public AbstractRotatingViewV4(Context context) {
        super(context);
    }

    public AbstractRotatingViewV4(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnTurnClickListener(RotatingFlipperViewV4 rotatingFlipperView) {
        this.rotatingFlipperView = rotatingFlipperView;
    }

    public void flip() {
        rotatingFlipperView.flip();
    }
}
