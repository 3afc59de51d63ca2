/*
 * Draws a vertical line through the horizontal centre of the view, either solid or dashed. Colour,
 * stroke width and dash sizes come from XML attributes. The measured width is forced to the stroke
 * width, while the height follows the parent's spec. The view uses a software layer so the dash
 * effect is applied. Each setter stores its value and redraws.
 */
package nl.dortaren.travelplanner.customview;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import nl.calvino.components.R;

/**
 * A vertical dividing line between stops.
 * The view can be dashed or full line
 */
public class StopDividerView extends View {
    /**
     * A raw pixel value, not dp. It is the fallback for the stroke, the dash length and the gap.
     */
    private static final int DEFAULT_STROKE_WIDTH = 5;
    private static final int DEFAULT_COLOR = R.color.blueDark;
    private final Paint paint = new Paint();
    private int color;
    private int strokeWidth;
    private boolean dashed;
    private int dashWidth;
    private int dashGapWidth;

    public StopDividerView(final Context context) {
        super(context);
        // This constructor reads no attributes, so the colour and sizes stay 0 until their setters
        // are called.
        setLayerTypeSoftwareForDashedLineToWork();
    }


    public StopDividerView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        initAttrs(context, attrs);
        setLayerTypeSoftwareForDashedLineToWork();
    }

    public StopDividerView(final Context context, final AttributeSet attrs, final int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttrs(context, attrs);
        setLayerTypeSoftwareForDashedLineToWork();
    }

    /**
     * With a software layer, the DashPathEffect is applied when the line is drawn.
     */
    private void setLayerTypeSoftwareForDashedLineToWork() {
        setLayerType(LAYER_TYPE_SOFTWARE, null);
    }

    private void initAttrs(final Context context, final AttributeSet attrs) {
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.StopDividerView);
        color = a.getColor(R.styleable.StopDividerView_stopDividerViewColor, getResources().getColor(DEFAULT_COLOR));
        strokeWidth = a.getDimensionPixelSize(R.styleable.StopDividerView_stopDividerViewStrokeWidth, DEFAULT_STROKE_WIDTH);
        dashed = a.getBoolean(R.styleable.StopDividerView_stopDividerViewDashed, false);
        dashWidth = a.getDimensionPixelSize(R.styleable.StopDividerView_stopDividerViewDashWidth, DEFAULT_STROKE_WIDTH);
        dashGapWidth = a.getDimensionPixelSize(R.styleable.StopDividerView_stopDividerViewDashGapWidth, DEFAULT_STROKE_WIDTH);
        a.recycle();
    }

    @Override
    protected void onDraw(final Canvas canvas) {
        super.onDraw(canvas);
        paint.setColor(color);
        paint.setStrokeWidth(strokeWidth);
        if (dashed) {
            // The pattern is dashWidth pixels on and dashGapWidth pixels off. A phase of 0 starts
            // the line with a dash at the top.
            paint.setPathEffect(new DashPathEffect(new float[]{dashWidth, dashGapWidth}, 0));
        }else{
            // Clearing the effect is needed because the same Paint is reused after a switch from
            // dashed to solid.
            paint.setPathEffect(null);
        }
        int height = getHeight();

        // Integer division happens before the float conversion, so a width of 5 gives x = 2.0.
        float x = getWidth() / 2;
        canvas.drawLine(x, 0, x, height, paint);
    }

    @Override
    protected void onMeasure(final int widthMeasureSpec, final int heightMeasureSpec) {
        // super.onMeasure resolves the height from the parent's spec, and then only the width is
        // overridden.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int w = strokeWidth;
        int h = getMeasuredHeight();
        setMeasuredDimension(w, h);
    }

    public void setColor(final int color) {
        this.color = color;
        invalidate();
    }

    /**
     * The width only changes at the next layout pass, because this setter just redraws.
     */
    public void setStrokeWidth(final int strokeWidth) {
        this.strokeWidth = strokeWidth;
        invalidate();
    }

    public void setDashed(final boolean dashed) {
        this.dashed = dashed;
        invalidate();
    }

    public void setDashWidth(final int dashWidth) {
        this.dashWidth = dashWidth;
        invalidate();
    }

    public void setDashGapWidth(final int dashGapWidth) {
        this.dashGapWidth = dashGapWidth;
        invalidate();
    }
}
