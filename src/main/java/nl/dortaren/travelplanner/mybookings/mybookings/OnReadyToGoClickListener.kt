package nl.dortaren.travelplanner.mybookings.mybookings

import android.content.Context
import android.content.Intent
import android.view.View
import nl.dortaren.travelplanner.mybookings.bookings.ReadyToGoWebActivity
import nl.dortaren.travelplanner.tracker.AnalyticsEventNames
import nl.dortaren.travelplanner.tracker.TrackerUtil
import nl.calvino.mobile.api.models.booking.Booking

/**
 * Opens ReadyToGo url when pressed
 * @constructor Create listener for Ready To Go
 *
 * @param context context for opening activity
 * @param booking booking where booking data can be retrieved
 */
class OnReadyToGoClickListener constructor(val context: Context, val booking: Booking) : View.OnClickListener {

    /**
     * Opens [ReadyToGoWebActivity] when pressed with correct data
     *
     * @param view clicked view
     */
    override fun onClick(view: View) {
        // Logged before the activity starts, so the event counts even if starting it fails.
        TrackerUtil.countEvent("select_booking_option", AnalyticsEventNames.PARAM_BOOKING_READY_TO_GO)
        val intent = Intent(context, ReadyToGoWebActivity::class.java)
        // readyToGoInformation is passed as the destination url, together with the beneCode of the
        // booking's destination.
        intent.putExtra("intent:destinationUrl", booking.readyToGoInformation)
        intent.putExtra("intent:beneCode", booking.destination.beneCode)
        context.startActivity(intent)
    }
}
