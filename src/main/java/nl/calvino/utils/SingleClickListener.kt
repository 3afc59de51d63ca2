/*
 * Drops clicks that come within one second of the last accepted click and passes the others to
 * onSingleClick.
 */
package nl.calvino.utils

import android.os.SystemClock
import android.view.View

abstract class SingleClickListener : View.OnClickListener {

    private var mLastClickTime: Long = 0

    override fun onClick(v: View) {
        if (mLastClickTime <= 0) {
            mLastClickTime = SystemClock.uptimeMillis()
            onSingleClick(v)
        } else {
            // Dropped clicks do not reset the timer: after a click accepted at 5000, clicks at
            // 5500 and 6000 are dropped and one at 6001 passes.
            if (SystemClock.uptimeMillis() - mLastClickTime <= MIN_CLICK_INTERVAL) {
                // Spam click
                return
            }

            mLastClickTime = SystemClock.uptimeMillis()
            onSingleClick(v)
        }
    }

    abstract fun onSingleClick(v: View)

    companion object {

        /**
         * We add a default minimum click inter time of 1 second between each click.
         */
        private val MIN_CLICK_INTERVAL: Long = 1000
    }

}
