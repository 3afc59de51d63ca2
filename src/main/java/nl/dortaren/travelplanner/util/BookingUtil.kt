/*
 * Judges bookings against the current day. isBookingInPast compares against a cutoff fixed once in
 * the constructor, while isUpcomingBooking computes midnight today in timeZone on each call.
 * Unless fromBaseBookerPlanner is true, the cutoff is midnight today in the default time zone;
 * otherwise it is the moment of construction. isBookingInPast writes to a shared calendar field,
 * so one instance should not be used from several threads at once.
 */
package nl.dortaren.travelplanner.util

import android.app.AlertDialog
import nl.dortaren.travelplanner.AbstractActivity
import nl.dortaren.travelplanner.InternationalApplication
import nl.calvino.components.R
import nl.calvino.extensions.toCalendar
import nl.calvino.extensions.toDate
import nl.calvino.external.Booking
import org.slf4j.Logger
import org.slf4j.LoggerFactory
import java.util.Calendar
import java.util.Date
import java.util.TimeZone

class BookingUtil {

    private val daysExtraForBooking = 1
    private val currentTicketCalendar: Calendar
    private var showTicketsCalender: Calendar
    private var countTicketCalendar: Calendar
    private var showTicketTime: Date

    private val timeZone: TimeZone

    /**
     * Checks if the given booking lies before the show ticket time. A booking without
     * arrival is judged by its departure plus daysExtraForBooking days.
     *
     * @param booking      booking to be checked
     * @return - true if this booking is in the past, false if it has no arrival or departure date
     */
    fun isBookingInPast(booking: Booking): Boolean {
        val arrival = booking.arrival
        if (arrival == null) {
            // With no arrival and no departure the elvis return gives false. Otherwise departure
            // plus daysExtraForBooking is compared: for a departure yesterday at 10:00, that is
            // today at 10:00, which is not before today's midnight cutoff, so the booking is not
            // yet past. Calendar is lenient by default, so adding a day to the last day of the
            // year rolls into the next year.
            currentTicketCalendar.time = booking.departure?.toDate() ?: return false
            currentTicketCalendar[Calendar.DAY_OF_YEAR] =
                currentTicketCalendar[Calendar.DAY_OF_YEAR] + daysExtraForBooking
        } else {
            currentTicketCalendar.time = arrival.toDate()
            currentTicketCalendar[Calendar.HOUR_OF_DAY] =
                currentTicketCalendar[Calendar.HOUR_OF_DAY]
        }
        // The check is strictly before, so a booking ending exactly at the cutoff is not in the
        // past.
        return currentTicketCalendar.time.before(showTicketTime)
    }

    /**
     * True when the arrival, or the departure if there is no arrival, is strictly after midnight
     * today in timeZone. A booking with neither date counts as upcoming, and a date exactly at
     * midnight does not.
     */
    fun isUpcomingBooking(booking: Booking): Boolean {
        val upcomingBookingCalendar = Calendar.getInstance(timeZone)
        upcomingBookingCalendar[Calendar.HOUR_OF_DAY] = 0
        upcomingBookingCalendar[Calendar.MINUTE] = 0
        upcomingBookingCalendar[Calendar.SECOND] = 0
        upcomingBookingCalendar[Calendar.MILLISECOND] = 0
        val date = booking.arrival ?: booking.departure
        date?.toCalendar()?.let {
            it.timeZone = timeZone
            return it.time.after(upcomingBookingCalendar.time)
        }
        return true
    }

    @Deprecated("Use compose")
    fun showBookingDownloadError(activity: AbstractActivity) {
        val v = activity.window.decorView.rootView
        // Returns without a dialog when the root view is not shown or the activity is finishing,
        // because showing a dialog on such a window could fail.
        if (!v.isShown || activity.isFinishing) {
            return
        }
        try {
            val builder = AlertDialog.Builder(activity)
            builder.setPositiveButton(R.string.mytrips_delete_ok, null)
            builder.setMessage(R.string.mytrips_download_error)
            builder.show()
        } catch (e: Exception) {
            InternationalApplication.logEntry("Exception thrown trying to show error dialog: " + e.message)
            LOGGER.warn("Exception trying to show error dialog", e)
        }
    }

    @JvmOverloads
    constructor(
        fromBaseBookerPlanner: Boolean = false,
        timeZone: TimeZone = TimeZone.getDefault()
    ) {
        this.timeZone = timeZone

        currentTicketCalendar = Calendar.getInstance(timeZone)
        showTicketsCalender = Calendar.getInstance()
        countTicketCalendar = Calendar.getInstance()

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

        // The cutoff is taken once, so an instance kept past midnight still compares against the
        // earlier day.
        showTicketTime = showTicketsCalender.time
    }

    companion object {
        private val LOGGER: Logger = LoggerFactory.getLogger(BookingUtil::class.java)
    }
}
