/*
 * Click handler that records an analytics event and opens the delay-compensation form for one
 * booking.
 */
package nl.dortaren.travelplanner.mybookings.mybookings

import android.content.Context
import android.view.View

import nl.dortaren.travelplanner.mybookings.gtbvform.GtbvFormActivity
import nl.dortaren.travelplanner.tracker.AnalyticsEventNames
import nl.dortaren.travelplanner.tracker.TrackerUtil
import nl.calvino.mobile.android.booking.BookingRepository
import nl.calvino.mobile.api.models.booking.Booking

class OnGtbvClickListener(private val context: Context, private val booking: Booking) : View.OnClickListener {

    override fun onClick(view: View) {
        // The event is counted before the activity starts, so it is recorded even if the launch
        // fails.
        TrackerUtil.countEvent("select_booking_option", AnalyticsEventNames.PARAM_BOOKING_DELAY_COMPENSATION)

        // The form receives the booking's repository key, not the booking object, and so has to
        // resolve it again from the repository.
        val startIntent = GtbvFormActivity.getStartIntent(context, BookingRepository.getBookingKey(booking))
        context.startActivity(startIntent)
    }
}
