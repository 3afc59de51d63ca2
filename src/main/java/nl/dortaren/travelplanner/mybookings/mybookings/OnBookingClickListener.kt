/*
 * Click handler that opens the booking details screen on a chosen tab. It records an analytics
 * event for that tab, serialises the booking to a JSON string and passes it, the tab and a screen
 * name as intent extras. analyticsTag defaults to BookingDetails when the caller gives none.
 */
package nl.dortaren.travelplanner.mybookings.mybookings

import android.content.Context
import android.content.Intent
import android.view.View
import nl.dortaren.travelplanner.mybookings.bookingdetails.BookingActivity
import nl.dortaren.travelplanner.mybookings.bookingdetails.BookingTabEnum
import nl.dortaren.travelplanner.tracker.AnalyticsEventNames
import nl.dortaren.travelplanner.tracker.TrackerParam
import nl.dortaren.travelplanner.tracker.TrackerUtil
import nl.calvino.mobile.api.models.booking.Booking
import nl.calvino.mobile.io.ObjectMapperFactory

class OnBookingClickListener(
    private val activity: Context,
    private val booking: Booking,
    private val bookingTabEnum: BookingTabEnum,
    private val analyticsTag: String = "BookingDetails"
) : View.OnClickListener {

    override fun onClick(view: View) {

        // The when covers both tab values as an expression, so adding a tab to BookingTabEnum
        // fails to compile until it gets a tracking parameter.
        val param: TrackerParam = when(this.bookingTabEnum){
            BookingTabEnum.TRIPDETAILS -> AnalyticsEventNames.PARAM_BOOKING_JOURNEY_INFORMATION
            BookingTabEnum.TICKETS -> AnalyticsEventNames.PARAM_BOOKING_TICKETS
        }

        TrackerUtil.countEvent("select_booking_option", param)

        val mapper = ObjectMapperFactory.createBasicObjectMapper()

        val intent = Intent(activity, BookingActivity::class.java)
        intent.putExtra("TAB", bookingTabEnum)
        // The booking travels as a string built by the basic object mapper, so the receiver must
        // read it back from the same JSON form.
        intent.putExtra("booking", mapper.writeValueAsString(booking))
        intent.putExtra("analyticsScreenName", analyticsTag)

        activity.startActivity(intent)
    }
}
