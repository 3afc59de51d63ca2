/*
 * Swaps a compact order ticket for an expanded one over a dimmed backdrop, and back again, using
 * view property animations. A subclass must assign the three lateinit views and googleScreenName
 * before any animation runs. Click handlers are set only in animation end actions and cleared when
 * a transition starts, so taps during a transition do nothing. The cycle runs: detail tap, drop,
 * expand, close tap, collapse, lift, which arms the detail tap again.
 */
package nl.calvino.mobile.android.booker.animation

import android.os.Handler
import android.view.View
import androidx.fragment.app.Fragment
import nl.dortaren.travelplanner.tracker.TrackerUtil
import nl.calvino.components.booker.overview.ExpandedOrderOverviewTicket
import nl.calvino.components.booker.overview.SmallOrderOverviewTicket
import nl.calvino.utils.hideKeyboard

open class OrderOverviewAnimationFragment : Fragment() {
    /**
     * Durations and the delay are milliseconds, the unit ViewPropertyAnimator and postDelayed use.
     */
    private val animationDurationShort: Long = 100
    private val animationDelay: Long = 50

    internal val animationDurationLong: Long = 300

    internal lateinit var smallOrderOverviewTicket: SmallOrderOverviewTicket
    internal lateinit var expandedOrderOverviewTicket: ExpandedOrderOverviewTicket
    internal lateinit var transparentBackGroundView: View

    /**
     * Screen name passed to TrackerUtil when the expanded ticket is closed.
     */
    internal lateinit var googleScreenName: String

    /**
     * Lifts the small ticket by 40 pixels, undoing the drop in moveSmallOrderOverviewDown, and
     * arms the detail click only once the lift ends.
     */
    private fun moveSmallOrderOverviewUp() {
        smallOrderOverviewTicket
                .animate()
                .translationYBy(-40f)
                .setDuration(animationDurationShort)
                .setListener(null).withEndAction {
                    smallOrderOverviewTicket.setOnDetailClickListener {
                        moveSmallOrderOverviewDown()
                    }
                }
    }

    /**
     * Clears the detail listener first so repeated taps cannot start the sequence twice, then
     * drops the ticket 40 pixels.
     */
    fun moveSmallOrderOverviewDown() {
        smallOrderOverviewTicket.apply {
            setOnDetailClickListener {}
            hideKeyboard()
            animate()
                    .translationYBy(40f)
                    .setDuration(animationDurationShort)
                    .setListener(null)
        }

        // After 50 ms the expand starts while the 100 ms drop is still running, so the two
        // overlap.
        Handler().postDelayed({
            hideSmallOrderOverviewAndShowExpandedOrderOverview()
        }, animationDelay)
    }

    /**
     * Fades and grows the expanded ticket from 60% to full size over 300 ms while the small ticket
     * fades out and the backdrop dims to 40% opacity.
     */
    open fun hideSmallOrderOverviewAndShowExpandedOrderOverview() {
        expandedOrderOverviewTicket.apply {
            alpha = 0f
            visibility = View.VISIBLE
            scaleX = 0.6f
            scaleY = 0.6f

            animate()
                    .alpha(1f)
                    .scaleX(1f)
                    .scaleY(1f)
                    .setDuration(animationDurationLong)
                    .setListener(null)
                    .withEndAction {
                        // Closing is wired only after the grow-in ends; it collapses the views and
                        // logs the close.
                        expandedOrderOverviewTicket.setOnCloseButtonSelected {
                            hideExpandedOrderOverviewAndShowSmallOrderOverview()
                            logClose()
                        }
                    }
        }

        smallOrderOverviewTicket.apply {
            alpha = 1f
            animate().alpha(0f).setDuration(animationDurationLong).setListener(null).withEndAction {
                // INVISIBLE rather than GONE keeps the small ticket's layout space while the
                // expanded ticket covers it.
                visibility = View.INVISIBLE
            }
        }

        transparentBackGroundView.apply {
            alpha = 0f
            visibility = View.VISIBLE
            animate().alpha(0.4f).setDuration(animationDurationLong)
        }
    }

    /**
     * Clears the close handler first, then fades the small ticket in over 100 ms while the
     * expanded ticket shrinks to 60% and fades out over 300 ms before becoming GONE.
     */
    open fun hideExpandedOrderOverviewAndShowSmallOrderOverview() {
        expandedOrderOverviewTicket.setOnCloseButtonSelected {}

        smallOrderOverviewTicket.apply {
            alpha = 0f
            visibility = View.VISIBLE
            animate().alpha(1f).setDuration(animationDurationShort).setListener(null).withEndAction {
                expandedOrderOverviewTicket.setOnCloseButtonSelected {}
            }
        }

        expandedOrderOverviewTicket.apply {
            alpha = 1f
            scaleX = 1f
            scaleY = 1f

            animate().alpha(0f).scaleX(0.6f).scaleY(0.6f).setDuration(animationDurationLong).setListener(null).withEndAction {
                visibility = View.GONE
            }
        }

        transparentBackGroundView.apply {
            alpha = 0.4f
            animate().alpha(0f).setDuration(animationDurationLong).setListener(null).withEndAction {
                visibility = View.GONE
            }
        }

        // The lift arms the detail click again, which restarts the cycle at
        // moveSmallOrderOverviewDown.
        Handler().postDelayed({
            moveSmallOrderOverviewUp()
        }, animationDelay)
    }

    open fun logClose() {
        // Reads googleScreenName, so calling this before that field is set throws.
        TrackerUtil.countEvent(googleScreenName, "Close", "ShowTicket")
    }
}
