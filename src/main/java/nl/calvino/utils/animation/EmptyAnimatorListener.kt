package nl.calvino.utils.animation

import android.animation.Animator

/**
 * An Animator.AnimatorListener that does nothing, so callers override only the events they need.
 */
open class EmptyAnimatorListener : Animator.AnimatorListener {
    override fun onAnimationStart(animation: Animator) {}
    override fun onAnimationEnd(animation: Animator) {}
    override fun onAnimationCancel(animation: Animator) {}
    override fun onAnimationRepeat(animation: Animator) {}
}
