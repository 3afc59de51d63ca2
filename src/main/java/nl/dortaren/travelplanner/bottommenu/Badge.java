/*
 * A text view that paints a filled circle behind its text so the text reads as a count on a round
 * marker. The circle colour sits in one Paint, which gets a default in the constructor and can be
 * replaced through setBadgeColor. The text is white and centred.
 */
package nl.dortaren.travelplanner.bottommenu;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.Gravity;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import nl.dortaren.travelplanner.R;
import nl.calvino.components.textview.TextViewExtended;

public class Badge extends TextViewExtended {
    private final Paint badgePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public Badge(Context context) {
        this(context, null);
    }

    public Badge(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);

        badgePaint.setColor(ContextCompat.getColor(context, R.color.blueDark));
        setTextColor(ContextCompat.getColor(context, R.color.ns_white));
        setGravity(Gravity.CENTER);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The radius is half the height, so on a view wider than it is tall the circle sits in the
        // middle with empty sides. Integer division rounds down: a height of 21 gives centre y 10
        // and radius 10. The circle is drawn before super.onDraw so the text lands on top of it.
        canvas.drawCircle(getWidth() / 2, getHeight() / 2, getHeight() / 2, badgePaint);
        super.onDraw(canvas);
    }

    /**
     * Only the paint changes here, so the new colour appears the next time the view draws.
     */
    public void setBadgeColor(int color) {
        badgePaint.setColor(color);
    }
}
