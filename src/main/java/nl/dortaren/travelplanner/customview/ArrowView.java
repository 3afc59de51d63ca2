/*
 * Draws a chevron, optionally on a filled circle, pointing in one of four directions. The chevron
 * is always drawn pointing right, and the canvas is then rotated about the view centre by the
 * direction's angle. Size comes from the layout params. Colours and line width come from XML
 * attributes or the chainable setters, each of which triggers a redraw.
 */
package nl.dortaren.travelplanner.customview;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import nl.calvino.components.R;

public class ArrowView extends View {


    private Paint circlePaint = new Paint();

    private Paint arrowPaint = new Paint();
    private Direction direction = Direction.LEFT;
    private float linewidth;
    private boolean useCircularBackground;
    private int arrowColor;
    private int circularBackgroundColor;

    public enum Direction {
        /**
         * Angles are clockwise degrees because the canvas y axis points down: RIGHT (0) leaves the
         * drawn chevron as it is, and DOWN (90) turns it to point down.
         */
        TOP(270), DOWN(90), LEFT(180), RIGHT(0);

        private int rotation;

        Direction(int rotation){
            this.rotation = rotation;
        }

        private int getRotation(){
            return rotation;
        }

        /**
         * Maps the arrowDirection attribute to a constant. Any value other than 0, 90, 180 or 270
         * throws, which makes inflation fail.
         */
        public static Direction getByRotation(int rotation){
            for(Direction direction: values()) {
                if (direction.rotation == rotation) {
                    return direction;
                }
            }
            throw new IllegalArgumentException("Unknown rotation " + rotation);
        }
    };

    /**
     * Without attributes, direction stays LEFT, useCircularBackground false, line width 0 and both
     * colours 0 (fully transparent) until a setter runs.
     */
    public ArrowView(Context context) {
        super(context);
        init();
    }

    public ArrowView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAttributes(context, attrs);
        init();
    }

    public ArrowView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttributes(context, attrs);
        init();
    }

    private void initAttributes(final Context context, final AttributeSet attrs) {
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.ArrowView);
        direction = Direction.getByRotation(ta.getInt(R.styleable.ArrowView_arrowDirection, 0));
        // A missing arrowDirection gives 0, which is RIGHT. The other defaults are a 6 px line,
        // the circle turned on, and the parsed colours.
        linewidth = ta.getDimension(R.styleable.ArrowView_lineWidth, 6);
        useCircularBackground = ta.getBoolean(R.styleable.ArrowView_useCircularBackground, true);
        arrowColor = ta.getColor(R.styleable.ArrowView_arrowColor, Color.parseColor("#ffffff"));
        circularBackgroundColor = ta.getColor(R.styleable.ArrowView_circularBackgroundColor, Color.parseColor("#007bdd"));
        ta.recycle();
    }

    private void init() {
        circlePaint.setStrokeWidth(1);
        circlePaint.setAntiAlias(true);
        circlePaint.setStyle(Paint.Style.FILL);

        // arrowPaint keeps this colour until setArrowColor updates it. circlePaint instead reads
        // circularBackgroundColor on each onDraw, so setCircleColor only needs to store the field.
        arrowPaint.setColor(arrowColor);
        arrowPaint.setAntiAlias(true);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // Reads layout params rather than the measured size, so the view needs exact pixel sizes;
        // match_parent or wrap_content are negative constants here.
        final int heightInPixels = getLayoutParams().height;
        final int widthInPixels = getLayoutParams().width;

        // For a 44 px tall view, each arm is 20 px long and spans 20 / sqrt 2 ≈ 14.1 px both
        // across and down.
        float arrowSize = heightInPixels / 2.2f;

        circlePaint.setColor(circularBackgroundColor);
        arrowPaint.setStrokeWidth(linewidth);

        canvas.save();

        float degrees = direction.getRotation();
        canvas.rotate(degrees, widthInPixels / 2, heightInPixels / 2);


        if (useCircularBackground) {
            // The radius is one pixel under half the height, so the circle fits inside the view's
            // height.
            canvas.drawCircle(widthInPixels / 2, heightInPixels / 2, heightInPixels / 2 - 1, circlePaint);
        }

        // Upper arm, from the tip at 70% of the width up and left at 45 degrees. Both ends shift
        // down by linewidth / (2·sqrt 2), and the lower arm shifts up by the same amount, so the
        // two thick strokes meet at the tip.
        canvas.drawLine(widthInPixels * 0.7f, heightInPixels / 2 + linewidth / ((float) Math.sqrt(2) * 2), widthInPixels * 0.7f - arrowSize / ((float) Math.sqrt(2)), heightInPixels / 2 - arrowSize / ((float) Math.sqrt(2)) + linewidth / ((float) Math.sqrt(2) * 2), arrowPaint);

        // Lower arm, mirroring the upper one about the horizontal centre line.
        canvas.drawLine(widthInPixels * 0.7f, heightInPixels / 2 - linewidth / ((float) Math.sqrt(2) * 2), widthInPixels * 0.7f - arrowSize / ((float) Math.sqrt(2)), heightInPixels / 2 + arrowSize / ((float) Math.sqrt(2)) - linewidth / ((float) Math.sqrt(2) * 2), arrowPaint);

        canvas.restore();
    }

    public ArrowView setArrowDirection(final Direction direction) {
        this.direction = direction;
        invalidate();
        return this;
    }

    public ArrowView setCircleColor(final int colorResources) {
        this.circularBackgroundColor = colorResources;
        invalidate();
        return this;
    }

    public ArrowView setArrowColor(final int colorResources) {
        this.arrowColor = colorResources;
        arrowPaint.setColor(colorResources);
        invalidate();
        return this;
    }

    public ArrowView setUseCircularBackground(final boolean useCircularBackground) {
        this.useCircularBackground = useCircularBackground;
        invalidate();
        return this;

    }
}
