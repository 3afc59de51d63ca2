/*
 * Decides whether a booking counts as past. It uses the arrival time, or the departure time when
 * arrival is null, adds a grace period, and compares the result with cutoffs fixed once in init.
 * Both checks overwrite one shared Calendar, and a separate method shows a download-error dialog.
 */
package nl.dortaren.travelplanner.mybookings.bookings

import android.app.AlertDialog

import java.util.Calendar
import java.util.Date
import java.util.TimeZone

import nl.dortaren.travelplanner.AbstractActivity
import nl.dortaren.travelplanner.InternationalApplication
import nl.dortaren.travelplanner.R
import nl.calvino.mobile.api.models.booking.Booking

import org.slf4j.LoggerFactory

/**
 * Setting the flag disables the midnight truncation of the show cutoff and the four-hour arrival
 * padding, but only in isBookingInPast.
 */
class BookingUtils @JvmOverloads constructor(private val fromBaseBookerPlanner: Boolean = false, private val timeZone: TimeZone = TimeZone.getDefault()) {

    private val daysExtraForBooking = 1
    private val hoursExtraForBooking = 4
    /**
     * Only this calendar uses timeZone; the two cutoff calendars use the device default.
     */
    private val currentTicketCalendar = Calendar.getInstance(timeZone)

    /**
     * The cutoff for isBookingInPast is the start of today, or the exact construction moment when
     * fromBaseBookerPlanner is true.
     */
    private var showTicketsCalender = Calendar.getInstance()
    /**
     * The cutoff for isInPastButShouldNotBeVisible is the start of today, whatever the flag.
     */
    private var countTicketCalendar = Calendar.getInstance()
    private var showTicketTime: Date

    init {
        if (!fromBaseBookerPlanner) {
            showTicketsCalender[Calendar.HOUR_OF_DAY] = 0
            showTicketsCalender[Calendar.MINUTE] = 0
            showTicketsCalender[Calendar.SECOND] = 0
            showTicketsCalender[Calendar.MILLISECOND] = 0
        }

        countTicketCalendar[Calendar.HOUR_OF_DAY] = 0
        countTicketCalendar[Calendar.MINUTE] = 0
        countTicketCalendar[Calendar.SECOND] = 0
        countTicketCalendar[Calendar.MILLISECOND] = 0

        showTicketTime = showTicketsCalender.time
    }

    /**
     * For example, an arrival at 10 Mar 22:00 plus four hours is 11 Mar 02:00, which is not before
     * an 11 Mar 00:00 cutoff. A departure at 10 Mar 09:00 with no arrival becomes 11 Mar 09:00.
     */
    fun isBookingInPast(booking: Booking): Boolean {
        if (booking.arrival == null) {
            currentTicketCalendar.time = booking.departure
            // Calendar is lenient by default, so a day-of-year past the year's end rolls into the
            // next year.
            currentTicketCalendar[Calendar.DAY_OF_YEAR] = currentTicketCalendar[Calendar.DAY_OF_YEAR] + daysExtraForBooking
        } else {
            currentTicketCalendar.time = booking.arrival
            // With the flag set, the arrival is compared unpadded against the construction moment.
            if (fromBaseBookerPlanner) {
                currentTicketCalendar[Calendar.HOUR_OF_DAY] = currentTicketCalendar[Calendar.HOUR_OF_DAY]
            } else {
                currentTicketCalendar[Calendar.HOUR_OF_DAY] = currentTicketCalendar[Calendar.HOUR_OF_DAY] + hoursExtraForBooking
            }
        }

        return currentTicketCalendar.time.before(showTicketTime)
    }

    /**
     * This check always adds the four-hour arrival padding and always compares against the start
     * of today.
     */
    fun isInPastButShouldNotBeVisible(booking: Booking): Boolean {
        if (booking.arrival == null) {
            currentTicketCalendar.time = booking.departure
            currentTicketCalendar[Calendar.DAY_OF_YEAR] = currentTicketCalendar[Calendar.DAY_OF_YEAR] + daysExtraForBooking
        } else {
            currentTicketCalendar.time = booking.arrival
            currentTicketCalendar[Calendar.HOUR_OF_DAY] = currentTicketCalendar[Calendar.HOUR_OF_DAY] + hoursExtraForBooking
        }

        return currentTicketCalendar.time.before(countTicketCalendar.time)
    }

    fun showBookingDownloadError(activity: AbstractActivity) {
        // The dialog is skipped when the window is hidden or the activity is finishing, because a
        // dialog cannot attach to a window that is being torn down.
        if (activity.window.decorView.rootView.isShown && !activity.isFinishing) {
            try {
                AlertDialog.Builder(activity).setPositiveButton(R.string.mybooking_delete_ok, null)
                        .setMessage(R.string.mybookings_download_error).show()
            } catch (e: Exception) {
                InternationalApplication.logEntry("Exception thrown trying to show error dialog: " + e.message)
                LOGGER.warn("Exception trying to show error dialog", e)
            }
        }
    }

    companion object {
        private val LOGGER = LoggerFactory.getLogger(BookingUtils::class.java)
    }
}
