/*
 * Shows a ticket as a two-sided card: it inflates a ViewFlipper whose front and back children are
 * AbstractRotatingView faces, and turns it with an inflated property animation. Each face holds a
 * reference back to this view, so a tap on a face calls flip() here. Which side is visible is
 * tracked in frontShown, which selects the next animation and is toggled only when an animation
 * finishes, after which focus and an accessibility event go to the newly visible face.
 */
package nl.dortaren.travelplanner.mybookings.tickets;

import android.animation.Animator;
import android.animation.AnimatorInflater;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;
import android.widget.FrameLayout;
import android.widget.ViewFlipper;

import nl.dortaren.travelplanner.R;
import nl.calvino.utils.SuperAndroidQuery;
import nl.calvino.utils.animation.EmptyAnimatorListener;

public class RotatingFlipperView extends FrameLayout {

    public static final int ANIMATION_DURATION = 250;

    private ViewFlipper ticketFlipper;

    private AbstractRotatingView front;
    private AbstractRotatingView back;
    private ObjectAnimator anim;
    private SuperAndroidQuery saq;
    private boolean frontShown;

    public RotatingFlipperView(final Context context) {
        super(context);
        init(context);
    }

    public RotatingFlipperView(final Context context, final AttributeSet set) {
        super(context, set);
        init(context);
    }

    /**
     * Both faces get this view as their flipper here, which their own flip() calls rely on; the
     * card starts with the front visible.
     */
    private void init(final Context context) {
        saq = new SuperAndroidQuery(View.inflate(context, R.layout.flippable_ticket_view, this));
        ticketFlipper = saq.id(R.id.ticketFlipper).getView(ViewFlipper.class);
        front = (AbstractRotatingView) saq.id(R.id.front).getView(AbstractRotatingView.class);
        back = (AbstractRotatingView) saq.id(R.id.back).getView(AbstractRotatingView.class);
        front.setOnTurnClickListener(this);
        back.setOnTurnClickListener(this);

        frontShown = true;
    }

    public AbstractRotatingView getFront() {
        return front;
    }

    public AbstractRotatingView getBack() {
        return back;
    }

    public void flip() {
        flip(ANIMATION_DURATION);
    }

    private void flip(int animationDuration) {
        // Calls arriving while an animation is still running are ignored, so rapid taps cannot
        // start overlapping flips or toggle frontShown twice.
        if (anim == null || !anim.isRunning()) {
            if (anim != null) {
                // The finished animator's listeners are removed so its end callback cannot toggle
                // frontShown again when end() is called.
                anim.removeAllListeners();
                anim.end();
            }

            final int animationId = frontShown ? R.animator.flip_front_to_back : R.animator.flip_back_to_front;
            anim = (ObjectAnimator) AnimatorInflater.loadAnimator(getContext(), animationId);

            anim.setTarget(ticketFlipper);
            anim.setDuration(animationDuration);
            anim.start();
            anim.addListener(new EmptyAnimatorListener() {
                @Override
                public void onAnimationEnd(final Animator animator) {
                    // Runs once per completed flip, so frontShown always names the side the
                    // flipper now shows.
                    frontShown = !frontShown;
                    if (!frontShown) {
                        // Posting defers the focus request until the flipper has laid out the
                        // newly shown child.
                        back.post(new Runnable() {
                            @Override
                            public void run() {
                                back.requestFocus();
                                back.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED);
                            }
                        });
                    } else {
                        front.post(new Runnable() {
                            @Override
                            public void run() {
                                front.requestFocus();
                                front.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED);
                            }
                        });
                    }

                }
            });
            // The child is swapped at the midpoint of the rotation, when the card is edge-on, so
            // the switch is not visible; with 250 ms it happens at 125 ms, and integer division
            // makes a duration of 0 or 1 swap after 0 ms.
            postDelayed(new Runnable() {
                @Override
                public void run() {
                    ticketFlipper.showNext();
                }
            }, animationDuration / 2);
        }
    }

    /**
     * Turns with a zero-length animation, so the side change is effectively immediate while still
     * going through the same state bookkeeping and focus handling.
     */
    public void next() {
        flip(0);
    }
}
