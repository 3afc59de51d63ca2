/*
 * Screen tracking for the booking detail tabs. The ViewPager index callbacks are left empty;
 * counting happens only through the overload that takes a BookingTabEnum, which the caller must
 * invoke with the chosen tab.
 */
package nl.dortaren.travelplanner.mybookings.bookingdetails

import android.app.Activity
import androidx.viewpager.widget.ViewPager
import nl.dortaren.travelplanner.tracker.TrackerUtil

class OnBookingPageChangeListener(private val activity: Activity) : ViewPager.OnPageChangeListener {
    override fun onPageScrolled(
            position: Int,
            positionOffset: Float,
            positionOffsetPixels: Int
    ) {
    }

    /**
     * Intentionally empty: the position alone does not trigger tracking.
     */
    override fun onPageSelected(position: Int) {}
    override fun onPageScrollStateChanged(state: Int) {}

    /**
     * Tickets and trip details each report a fixed screen name. Every other tab value is ignored.
     */
    fun onPageSelected(bookingTabEnum: BookingTabEnum) {
        when (bookingTabEnum) {
            BookingTabEnum.TICKETS -> TrackerUtil.countScreenName(activity, "BookingDetailsTickets")
            BookingTabEnum.TRIPDETAILS -> TrackerUtil.countScreenName(activity, "BookingDetailsTrip")
            else -> {
            }
        }
    }
}
