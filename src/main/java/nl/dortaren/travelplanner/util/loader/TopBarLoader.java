/*
 * Custom view that draws a full-width loading strip. While loading, a bar in the next palette
 * color grows outward from the center over the previous color once per second. Stopping, or an
 * error, fades an overlay in to the background or error color. startLoading starts a Timer whose
 * ticks are posted to the UI thread to run doAnimation. stopLoading and onError cancel that timer
 * and start a fade whose end sets the final state. onDraw chooses what to paint from the state
 * field, and a color of 0 is painted with CLEAR so that area becomes transparent.
 */
package nl.dortaren.travelplanner.util.loader;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.util.AttributeSet;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;
import android.view.animation.AccelerateInterpolator;

import androidx.core.content.ContextCompat;

import java.util.Timer;
import java.util.TimerTask;

import nl.calvino.components.R;
import nl.calvino.utils.animation.EmptyAnimatorListener;

public class TopBarLoader extends View {

    private static final int ANIMATION_DURATION = 1000;
    public static final int FADE_OUT_DURATION = 500;

    private final Paint paint = new Paint();
    private final PorterDuffXfermode mode = new PorterDuffXfermode(PorterDuff.Mode.CLEAR);
    /**
     * Half-width in pixels of the bar drawn on each side of the center, animated from 0 up to
     * getWidth() / 2.
     */
    private int currentBarWidth;
    private ValueAnimator animator;
    private Timer timer;
    private int backgroundColor;
    private int errorColor;
    /**
     * Palette for the bars; colors[0] is also the background, so the array must have at least one
     * entry.
     */
    private int[] colors;
    private int currentAnimatedColor;
    private int previousAnimatedColor;
    /**
     * Counts animation ticks; colors[phase % colors.length] cycles the bar color through the
     * palette.
     */
    private int phase;
    private State state = State.DEFAULT;
    /**
     * True when colors[0] is 0 (fully transparent), so the background is erased with CLEAR instead
     * of painted.
     */
    private boolean backgroundTransparent;

    public TopBarLoader(final Context context) {
        super(context);
        init(context);
    }

    public TopBarLoader(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(final Context context) {
        // A separate layer lets the CLEAR mode used for color 0 erase only this view's own pixels.
        setLayerType(View.LAYER_TYPE_HARDWARE, null);

        errorColor = ContextCompat.getColor(context, R.color.ns_red);
        colors = new int[2];
        colors[0] = ContextCompat.getColor(context, R.color.blueLight);
        colors[1] = ContextCompat.getColor(context, R.color.ns_yellow);

        backgroundColor = colors[0];

        setContentDescription(getContext().getString(R.string.loader_lader));

        setFocusable(true);
        setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_YES);

        previousAnimatedColor = currentAnimatedColor = colors[0];
        paint.setStyle(Paint.Style.FILL);
    }

    public void setColors(final int[] colors) {
        this.colors = colors;
        backgroundColor = colors[0];
        currentAnimatedColor = backgroundColor;
        previousAnimatedColor = backgroundColor;
        backgroundTransparent = backgroundColor == 0;
    }

    @Override
    protected void onDraw(final Canvas canvas) {
        switch (state) {
            case ANIMATING:
                drawLeftRightLoadingBars(canvas, previousAnimatedColor, currentAnimatedColor);
                break;
            case FADING_OUT:
                // Bars stay visible under an overlay whose alpha rises during the fade, so they
                // disappear into the target color.
                drawLeftRightLoadingBars(canvas, previousAnimatedColor, currentAnimatedColor);
                paint.setColor(backgroundColor);
                paint.setXfermode(backgroundTransparent ? mode : null);
                canvas.drawRect(0, 0, getWidth(), getHeight(), paint);
                break;
            case ERROR:
                paint.setColor(errorColor);
                paint.setXfermode(null);
                canvas.drawRect(0, 0, getWidth(), getHeight(), paint);
                break;
            case DEFAULT:
                paint.setColor(backgroundColor);
                paint.setXfermode(backgroundTransparent ? mode : null);
                canvas.drawRect(0, 0, getWidth(), getHeight(), paint);
                break;
        }
    }

    private void drawLeftRightLoadingBars(final Canvas canvas, final int previousColor, final int currentColor) {
        final int middle = getWidth() / 2;
        // Draw previous color
        paint.setColor(previousColor);
        if (previousColor == 0) {
            paint.setXfermode(mode);
        } else {
            paint.setXfermode(null);
        }
        canvas.drawRect(0, 0, getWidth(), getHeight(), paint);
        // Draw current bar color
        paint.setColor(currentColor);
        if (currentColor == 0) {
            paint.setXfermode(mode);
        } else {
            paint.setXfermode(null);
        }
        // Example: width 400 gives middle 200; with currentBarWidth 150 the bars span 50–200 and
        // 200–350, and at 200 they cover the full width.
        canvas.drawRect(middle - currentBarWidth, 0, middle, getHeight(), paint);
        canvas.drawRect(middle, 0, middle + currentBarWidth, getHeight(), paint);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        cancelTimer();
    }

    @Override
    public void setBackgroundColor(final int backgroundColor) {
        // Does not call super: the color is only stored for onDraw, not set as the View
        // background.
        this.backgroundColor = backgroundColor;
        invalidate();
    }

    private void cancelTimer() {
        if (timer != null) {
            timer.cancel();
            timer.purge();
        }
    }

    public void startLoading() {
        setBackgroundColor(colors[0]);
        state = State.ANIMATING;
        phase = 0;
        cancelTimer();
        // A cancelled java.util.Timer cannot schedule again, so each start creates a fresh one.
        timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                // TimerTask runs on the timer's own thread; post moves doAnimation to the UI
                // thread, where animators and invalidate belong.
                post(new Runnable() {
                    @Override
                    public void run() {
                        doAnimation();
                    }
                });
            }
        }, ANIMATION_DURATION, ANIMATION_DURATION);

        // After two periods, announces the loading state to accessibility, but only if loading has
        // not already stopped or failed.
        postDelayed(new Runnable() {
            @Override
            public void run() {
                if (state == State.ANIMATING) {
                    setContentDescription(getContext().getString(R.string.loader_laden));
                    sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED);
                    requestFocus();
                }
            }
        }, 2 * ANIMATION_DURATION);
    }

    private void doAnimation() {
        state = State.ANIMATING;
        // Cancels the previous bar animation so that only one animator updates the width at a
        // time.
        if (animator != null) {
            animator.cancel();
            animator = null;
        }
        animator = ObjectAnimator.ofInt(getWidth() / 2);
        // The new bar grows over the color the last bar reached.
        previousAnimatedColor = currentAnimatedColor;
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(final ValueAnimator valueAnimator) {
                // phase is read at each update, not captured here, and is incremented right after
                // start below.
                setColorAndBarWidth(colors[phase % colors.length], (Integer) valueAnimator.getAnimatedValue());
            }
        });
        // Duration is slightly shorter than the timer period (ANIMATION_DURATION), so each
        // animation ends before the timer starts the next one
        animator.setInterpolator(new AccelerateInterpolator());
        animator.setDuration(ANIMATION_DURATION - 50);
        animator.start();
        phase++;
    }

    private void setColorAndBarWidth(final int colorAnimated, final int widthAnimated) {
        currentAnimatedColor = colorAnimated;
        currentBarWidth = widthAnimated;
        invalidate();
    }

    public void stopLoading() {
        cancelTimer();
        state = State.FADING_OUT;
        // Fades to the current background color and returns to DEFAULT when the fade ends.
        fadeOutToColor(backgroundColor, State.DEFAULT);
    }

    private void fadeOutToColor(final int colorToFadeTo, final State endState) {
        // Animates alpha from 0 to 255 with the target's RGB, and each step stores the color and
        // redraws through setBackgroundColor.
        final ValueAnimator animator = ObjectAnimator.ofInt(255);
        animator.setDuration(FADE_OUT_DURATION);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(final ValueAnimator animation) {
                final int backgroundColor = Color.argb((Integer) animation.getAnimatedValue(), Color.red(colorToFadeTo), Color.green(colorToFadeTo), Color.blue(colorToFadeTo));
                setBackgroundColor(backgroundColor);
            }
        });
        animator.addListener(new EmptyAnimatorListener() {
            @Override
            public void onAnimationEnd(final Animator animator) {
                // The end state is set only after the fade finishes, so until then onDraw keeps
                // drawing bars under the overlay.
                state = endState;
                invalidate();
            }
        });
        animator.start();
    }

    public void onError() {
        cancelTimer();
        state = State.FADING_OUT;
        fadeOutToColor(errorColor, State.ERROR);
        // Posted so that the error announcement runs after the current UI message.
        post(() -> {
            setContentDescription(getContext().getString(R.string.loader_ladenError));
            sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED);
            requestFocus();
        });
    }

    /**
     * Affects later onError fades and ERROR drawing; it does not redraw by itself.
     */
    public void setErrorColor(final int errorColor) {
        this.errorColor = errorColor;
    }

    private enum State {
        DEFAULT, ANIMATING, FADING_OUT, ERROR
    }
}
