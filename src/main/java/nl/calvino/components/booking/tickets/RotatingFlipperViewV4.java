/*
 * A two-sided ticket: inflates a ViewFlipper holding front and back views, registers itself as
 * their turn-click listener, and rotates the flipper with an animator loaded from resources. flip
 * swaps the displayed child halfway through the rotation. When the rotation ends, it toggles
 * frontShown and moves focus, plus an accessibility focus event, to the side now showing. next
 * does the same swap with zero duration.
 */
package nl.calvino.components.booking.tickets;

import android.animation.Animator;
import android.animation.AnimatorInflater;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;
import android.widget.FrameLayout;
import android.widget.ViewFlipper;

import nl.calvino.components.R;
import nl.calvino.utils.animation.EmptyAnimatorListener;

public class RotatingFlipperViewV4 extends FrameLayout {

    public static final int ANIMATION_DURATION = 250;
    private AbstractRotatingViewV4 front;
    private AbstractRotatingViewV4 back;

    private ViewFlipper ticketFlipper;
    private boolean frontShown;
    private ObjectAnimator anim;

    public RotatingFlipperViewV4(Context context) {
        super(context);
        init(context);
    }

    public RotatingFlipperViewV4(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        View.inflate(context, R.layout.flippable_ticket_view_v4, this);
        ticketFlipper = (ViewFlipper) findViewById(R.id.ticketFlipper);
        front = (AbstractRotatingViewV4) findViewById(R.id.front);
        back = (AbstractRotatingViewV4) findViewById(R.id.back);
        front.setOnTurnClickListener(this);
        back.setOnTurnClickListener(this);
        // Chooses which animator the next flip loads; it changes only when a flip's animation
        // ends.
        frontShown = true;
    }

    public void flip() {
        flip(ANIMATION_DURATION);
    }

    private void flip(int animationDuration) {
        // ignore flips while one is still running
        if (anim == null || !anim.isRunning()) {
            // Listeners are removed before end() so that ending the old animator cannot fire its
            // end callback and toggle frontShown a second time.
            if (anim != null) {
                anim.removeAllListeners();
                anim.end();
            }
            anim = (ObjectAnimator) AnimatorInflater.loadAnimator(getContext(), frontShown ? R.animator.flip_front_to_back : R.animator.flip_back_to_front);
            anim.setTarget(ticketFlipper);
            anim.setDuration(animationDuration);
            anim.start();
            anim.addListener(new EmptyAnimatorListener() {
                @Override
                public void onAnimationEnd(Animator animator) {
                    frontShown = !frontShown;
                    if (!frontShown) {
                        // Posted so the focus request and accessibility event happen on a later
                        // pass of the main loop, after the animation callback returns.
                        back.post(() -> {
                            back.requestFocus();
                            back.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED);
                        });
                    } else {
                        front.post(() -> {
                            front.requestFocus();
                            front.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED);
                        });
                    }
                }
            });
            // The child swaps at half the duration, while the card is edge-on: 125 ms for the
            // default 250 ms, and with no delay for next().
            postDelayed(() -> ticketFlipper.showNext(), animationDuration / 2);
        }
    }

    /**
     * With zero duration the sides swap at once, without a visible rotation.
     */
    public void next() {
        flip(0);
    }

    public AbstractRotatingViewV4 getBack() {
        return back;
    }

    public AbstractRotatingViewV4 getFront() {
        return front;
    }

}
