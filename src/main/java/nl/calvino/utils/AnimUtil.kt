/*
 * Animates views open and shut by changing their layout height on each frame, and reads the
 * display width in pixels.
 */
package nl.calvino.utils

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.Transformation

object AnimUtil {

    @JvmStatic
    fun getScreenWidth(context: Context): Int = context.resources.displayMetrics.widthPixels

    /**
     * Shows the view and grows its height from 0 to its measured height. The duration is one ms
     * per dp of height, times speed.
     */
    @JvmStatic
    @JvmOverloads
    fun expand(view: View, speed: Int = 1) {
        // Measuring at the parent's exact width lets wrapped content take its real height; with no
        // laid-out parent, the width is unbounded instead.
        val parentWidth = (view.parent as? View)?.width ?: 0
        val widthSpec = if (parentWidth > 0) {
            View.MeasureSpec.makeMeasureSpec(parentWidth, View.MeasureSpec.EXACTLY)
        } else {
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        }
        view.measure(widthSpec, View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED))
        val targetHeight = view.measuredHeight

        // Setting a height of 1 px before making the view VISIBLE keeps it from appearing at full
        // height ahead of the first animation frame.
        view.layoutParams.height = 1
        view.visibility = View.VISIBLE
        val animation = object : Animation() {
            override fun applyTransformation(interpolatedTime: Float, t: Transformation) {
                // On the last frame the height becomes WRAP_CONTENT, so later content changes can
                // still resize the view.
                view.layoutParams.height = if (interpolatedTime == 1f) {
                    ViewGroup.LayoutParams.WRAP_CONTENT
                } else {
                    (targetHeight * interpolatedTime).toInt()
                }
                view.requestLayout()
            }

            override fun willChangeBounds() = true
        }
        // Pixels divided by density gives dp. For example, 300 px at density 2.0 gives 150 ms;
        // with speed 2 this becomes 300 ms, so a higher speed means a slower animation.
        animation.duration = (targetHeight / view.context.resources.displayMetrics.density).toLong() * speed
        view.startAnimation(animation)
    }

    /**
     * Shrinks the view's height to 0, then hides it (GONE).
     */
    @JvmStatic
    fun collapse(view: View) {
        val initialHeight = view.measuredHeight
        val animation = object : Animation() {
            override fun applyTransformation(interpolatedTime: Float, t: Transformation) {
                if (interpolatedTime == 1f) {
                    view.visibility = View.GONE
                } else {
                    view.layoutParams.height = initialHeight - (initialHeight * interpolatedTime).toInt()
                    view.requestLayout()
                }
            }

            override fun willChangeBounds() = true
        }
        // Uses the same one ms per dp as expand, but with no speed factor. The start height is the
        // view's last measured height, so a view that was never measured collapses from 0 with
        // zero duration.
        animation.duration = (initialHeight / view.context.resources.displayMetrics.density).toLong()
        view.startAnimation(animation)
    }
}
