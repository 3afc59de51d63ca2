/*
 * Seek bar that can draw a tick mark for each step below its track, making every n-th tick larger.
 * Sizes and colour come from XML attributes, with dp defaults when they are absent or the view is
 * built in code. Ticks stay off until setIndicatorsEnabled(true), and strongIndicatorEvery picks
 * the strong interval.
 */
package nl.dortaren.travelplanner.customview;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.SeekBar;

import nl.calvino.utils.ScreenDensityUtil;
import nl.calvino.components.R;

public class IndicatorSeekBar extends SeekBar {

    private boolean drawIndicators;
    private final Paint indicatorPaint = new Paint();
    private int indicatorHeight;
    private int strongIndicatorHeight;
    private int indicatorWidth;
    private int strongIndicatorWidth;
    private int strongIndicatorSteps;
    private static final String DEFAULT_COLOR = "#999999";

    public IndicatorSeekBar(final Context context) {
        super(context);
        init(context, null);
    }

    public IndicatorSeekBar(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    private void init(final Context context, final AttributeSet attrs) {
        // In the layout editor nothing is resolved, so tick sizes stay zero.
        if (!isInEditMode()) {
            if (attrs != null) {
                TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.IndicatorSeekBar);
                indicatorHeight = a.getDimensionPixelSize(R.styleable.IndicatorSeekBar_seekBarIndicatorHeight,
                        ScreenDensityUtil.convertToPixels(6f));
                indicatorWidth = a.getDimensionPixelSize(R.styleable.IndicatorSeekBar_seekBarIndicatorWidth,
                        ScreenDensityUtil.convertToPixels(2f));
                strongIndicatorHeight = a.getDimensionPixelSize(R.styleable.IndicatorSeekBar_seekBarStrongIndicatorHeight,
                        ScreenDensityUtil.convertToPixels(8f));
                strongIndicatorWidth = a.getDimensionPixelSize(R.styleable.IndicatorSeekBar_seekBarStrongIndicatorWidth,
                        ScreenDensityUtil.convertToPixels(3f));

                indicatorPaint.setColor(a.getColor(R.styleable.IndicatorSeekBar_seekBarIndicatorColor, Color.parseColor(DEFAULT_COLOR)));
                a.recycle();
            } else {
                indicatorHeight = ScreenDensityUtil.convertToPixels(6f);
                strongIndicatorHeight = ScreenDensityUtil.convertToPixels(8f);
                indicatorWidth = ScreenDensityUtil.convertToPixels(2f);
                strongIndicatorWidth = ScreenDensityUtil.convertToPixels(3f);

                indicatorPaint.setColor(Color.parseColor(DEFAULT_COLOR));
            }
        }
    }

    @Override
    protected final synchronized void onDraw(final Canvas canvas) {
        final int seekBarWidth = getWidth() - getPaddingLeft() - getPaddingRight();
        final int centerHeight = getHeight() / 2;

        // Ticks are drawn before super.onDraw so the track and thumb cover them, and each hangs
        // down from the vertical centre.
        if (drawIndicators) {
            int xCanvasStartPoint = getPaddingLeft();

            // Integer spacing: width 300 and max 7 give 42, placing ticks at 0, 42, up to 252. The
            // last tick is pinned to the right edge instead, so rounding leaves no gap.
            final int indicatorSpacing = seekBarWidth / getMax();

            for (int i = 0; i <= getMax(); i++) {
                canvas.save();
                if (i == getMax()) {
                    // The final tick is offset by the strong width whenever an interval is set,
                    // even if its step is not a multiple of it.
                    final int currentWidth = strongIndicatorSteps != 0 ? strongIndicatorWidth : indicatorWidth;
                    canvas.translate(seekBarWidth - currentWidth, 0);
                } else {
                    canvas.translate(i * indicatorSpacing, 0);
                }

                int currentIndicatorHeight = indicatorHeight;
                int currentIndicatorWidth = indicatorWidth;

                // Steps divisible by strongIndicatorSteps are strong: with 2 and max 4, ticks 0, 2
                // and 4 are larger; 0 turns strong ticks off.
                if (strongIndicatorSteps != 0 && (i % strongIndicatorSteps) == 0) {
                    currentIndicatorWidth = strongIndicatorWidth;
                    currentIndicatorHeight = strongIndicatorHeight;
                }
                // The translation is relative, so the left padding is added to every rectangle
                // here.
                canvas.drawRect(xCanvasStartPoint, centerHeight,
                        currentIndicatorWidth + xCanvasStartPoint,
                        currentIndicatorHeight + centerHeight, indicatorPaint);
                canvas.restore();


            }
        }


        super.onDraw(canvas);
    }

    /**
     * Requests a redraw so the change shows at once; both setters return this for chaining.
     */
    public IndicatorSeekBar strongIndicatorEvery(final int steps) {
        this.strongIndicatorSteps = steps;
        invalidate();
        return this;
    }

    public IndicatorSeekBar setIndicatorsEnabled(final boolean value) {
        this.drawIndicators = value;
        invalidate();
        return this;
    }
}
