/*
 * A ViewPager whose drag swiping is off by default, so that pages then change only from code.
 */
package nl.dortaren.travelplanner.mybookings.gtbvform

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent

import androidx.viewpager.widget.ViewPager

class CustomViewPager(context: Context, attrs: AttributeSet) : ViewPager(context, attrs) {
    // Touch swiping between pages is ignored unless this is enabled
    var swipeEnabled: Boolean = false

    /**
     * Returning false turns down the touch, so dragging never scrolls the pager.
     */
    override fun onTouchEvent(event: MotionEvent) = when (swipeEnabled) {
        true -> super.onTouchEvent(event)
        else -> false
    }

    /**
     * Not intercepting leaves each touch to the page's child views.
     */
    override fun onInterceptTouchEvent(event: MotionEvent) = when (swipeEnabled) {
        true -> super.onInterceptTouchEvent(event)
        else -> false
    }
}
