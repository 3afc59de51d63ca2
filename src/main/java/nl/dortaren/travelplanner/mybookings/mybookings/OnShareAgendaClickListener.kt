/*
 * Click listener that counts an add-to-calendar event, builds a calendar intent for the booking
 * through ShareIntentFactory and starts it, showing a long toast when the launch fails.
 */
package nl.dortaren.travelplanner.mybookings.mybookings

import android.content.ActivityNotFoundException
import android.content.Context
import android.view.View
import android.widget.Toast
import nl.dortaren.travelplanner.R
import nl.dortaren.travelplanner.planatrip.tripdetails.share.ShareIntentFactory
import nl.dortaren.travelplanner.tracker.AnalyticsEventNames
import nl.dortaren.travelplanner.tracker.TrackerUtil
import nl.calvino.mobile.api.models.booking.Booking

class OnShareAgendaClickListener(
    private val activity: Context,
    private val booking: Booking
) : View.OnClickListener {

    override fun onClick(view: View) {
        TrackerUtil.countEvent("select_booking_option", AnalyticsEventNames.PARAM_BOOKING_ADD_TO_CALENDAR)
        val shareIntent = ShareIntentFactory.createCalendarIntent(booking)
        // startActivity throws ActivityNotFoundException when no app can handle the intent, so the
        // launch is wrapped to show the import error message instead of letting the exception
        // escape the click.
        try {
            activity.startActivity(shareIntent)
        } catch (e: ActivityNotFoundException) {
            Toast.makeText(activity, activity.getString(R.string.mybookings_importError), Toast.LENGTH_LONG).show()
        }
    }
}
