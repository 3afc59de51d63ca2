/*
 * Opens the booking detail screen on the trip details tab for the booking string given at
 * construction, when a notification target is acted on.
 */
package nl.dortaren.travelplanner.mybookings.bookings

import android.content.Context
import android.content.Intent

import nl.dortaren.travelplanner.mybookings.bookingdetails.BookingActivity
import nl.dortaren.travelplanner.mybookings.bookingdetails.BookingTabEnum
import nl.dortaren.travelplanner.savedtrips.notifications.NavigationTarget

class BookingNotificationTarget(private val booking: String) : NavigationTarget {
    override fun navigateTo(context: Context) {
        val intent = Intent(context, BookingActivity::class.java)
        // Android requires NEW_TASK when starting an activity from a context that is not an
        // activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        intent.putExtra("booking", booking)
        intent.putExtra("TAB", BookingTabEnum.TRIPDETAILS)
        context.startActivity(intent)
    }
}
