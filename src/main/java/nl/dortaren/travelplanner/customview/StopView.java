/*
 * Draws one circle, outlined or filled, centred in the view. Its colour, stroke width and fill
 * come from XML attributes at inflation and can be changed later through setters that each trigger
 * a redraw. onDraw reapplies all three fields to the paint on every pass, so these fields are the
 * only drawing state.
 */
package nl.dortaren.travelplanner.customview;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import nl.calvino.components.R;

public class StopView extends View {

    /**
     * Fallback for the stroke width attribute, used directly as a pixel count and not scaled by
     * density.
     */
    private static final int DEFAULT_STROKE_WIDTH = 2;
    /**
     * A colour resource id, resolved to a colour value in initAttr.
     */
    private static final int DEFAULT_COLOR = R.color.blueDark;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    private int color;
    private int strokeWidth;
    private boolean filled;

    //[------   CREATE VIEW   ------]

    public StopView(Context context) {
        // Attributes are not read here, so color, strokeWidth and filled keep 0, 0 and false until
        // the setters are called.
        super(context);
    }

    public StopView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAttr(context, attrs);
    }

    public StopView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttr(context, attrs);
    }

    //[------   PRIVATE METHODS   ------]

    private void initAttr(final Context context, final AttributeSet attrs) {
        TypedArray attributes = context.obtainStyledAttributes(attrs, R.styleable.StopView);

        color = attributes.getColor(R.styleable.StopView_stopViewColor, getResources().getColor(DEFAULT_COLOR));
        strokeWidth = attributes.getDimensionPixelSize(R.styleable.StopView_stopViewStrokeWidth, DEFAULT_STROKE_WIDTH);
        filled = attributes.getBoolean(R.styleable.StopView_stopViewFill, false);
        attributes.recycle();
    }

    @Override
    protected void onDraw(final Canvas canvas) {
        super.onDraw(canvas);

        final int width = getWidth();
        final int height = getHeight();
        // The radius follows only the width, and the circle is inset by the stroke width: width
        // 20, height 20 and stroke 2 give centre (9, 10) after the -1 shift, and radius 8.
        final int radius = width / 2;
        final float centerX = width / 2;
        final float centerY = height / 2;

        paint.setStyle(filled ? Paint.Style.FILL : Paint.Style.STROKE);
        paint.setColor(color);
        paint.setStrokeWidth(strokeWidth);
        canvas.drawCircle(centerX - 1, centerY, radius - strokeWidth, paint);
    }

    //[------   PUBLIC METHODS   ------]

    public void setFilled(final boolean filled){
        this.filled = filled;
        invalidate();
    }

    public void setStrokeWidth(final int strokeWidth){
        this.strokeWidth = strokeWidth;
        invalidate();
    }

    /**
     * Expects a colour value, not a resource id, because it goes straight to the paint.
     */
    public void setColor(final int color) {
        this.color = color;
        invalidate();
    }
}
