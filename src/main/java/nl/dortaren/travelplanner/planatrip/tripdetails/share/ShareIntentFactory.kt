package nl.dortaren.travelplanner.planatrip.tripdetails.share

import android.content.Context
import android.content.Intent
import android.provider.CalendarContract

import hirondelle.date4j.DateTime

import java.util.Date
import java.util.TimeZone

import nl.dortaren.travelplanner.InternationalApplication
import nl.dortaren.travelplanner.domain.travelplanner.Trip
import nl.calvino.components.R
import nl.calvino.extensions.getToDate
import nl.calvino.extensions.toDate
import nl.calvino.external.Booking
import nl.calvino.mobile.android.util.TimeZones

object ShareIntentFactory {

    private const val COUNTRY_GREAT_BRITAIN = "GB"
    private const val COUNTRY_PORTUGAL = "PT"

    /**
     * Creates a calendar [Intent] using the equally named method by passing the planned departure of the
     * first leg and the planned arrival of the last leg of the given [Trip] as begin and end time.
     */
    fun createCalendarIntent(trip: Trip): Intent {
        // The event runs from the planned departure to the planned arrival; the share text below
        // uses actual times where they exist.
        val departure: DateTime = trip.firstLeg.plannedDepartureDateTime
        val arrival: DateTime = trip.lastLeg.plannedArrivalDateTime
        val calendarTitle: String = createAgendaTitle(trip)
        val calendarDescription: String = createShareText(trip)

        // DateTime carries no zone, so its fields are read as device-local time to get epoch
        // milliseconds.
        return createCalendarIntent(departure.getMilliseconds(TimeZone.getDefault()),
                arrival.getMilliseconds(TimeZone.getDefault()),
                calendarTitle, calendarDescription)
    }

    /**
     * Returns null when either date cannot be resolved, so no event is made without a begin or an
     * end.
     */
    fun createCalendarIntent(booking: Booking): Intent? {
        val departureDateGTM: Date? = getBookingDateGMT(booking.departureTimestamp,
                booking.departure?.toDate(), booking.origin?.country)
        // The arrival is converted with the destination country's zone.
        val arrivalDateGTM: Date? = getBookingDateGMT(booking.arrivalTimestamp,
                booking.arrival?.toDate(), booking.destination?.country)
        if (arrivalDateGTM != null && departureDateGTM != null) {
            // The title is empty when the booking has no destination name.
            val calendarTitle: String = booking.destination?.name?.let {
                InternationalApplication.getAppContext()
                        .getString(R.string.mytrips_share_tripTo, it)
            } ?: ""

            // Bookings get an empty description, unlike trips.
            val calendarDescription = ""

            return createCalendarIntent(departureDateGTM.time, arrivalDateGTM.time,
                    calendarTitle, calendarDescription)
        }
        return null
    }

    /**
     * A timestamp, when present, wins and is parsed as is; only the fallback date is shifted by
     * country. Returns null when both are null.
     */
    fun getBookingDateGMT(timestamp: String?, date: Date?, country: String?): Date? {

        if (timestamp != null) {
            return timestamp.getToDate()
        }
        return date?.let { beginDate ->
            val timezone = when (country) {
                COUNTRY_GREAT_BRITAIN -> TimeZones.TIME_ZONE_GB
                COUNTRY_PORTUGAL -> TimeZones.TIME_ZONE_PT
                else -> TimeZones.TIME_ZONE_CET
            }
            // !! throws if the chosen zone constant is null.
            beginDate.toGmt(timezone!!)
        }
    }

    private fun Date.toGmt(timeZone: TimeZone): Date {
        // Reads this Date as local time in timeZone and shifts it to GMT. Example: 10:00 in a zone
        // with a raw offset of +1h gives 09:00 before any daylight correction.
        var d = Date(this.time - timeZone.rawOffset)

        // Check the GTM date is in daylight time
        if (timeZone.inDaylightTime(d)) {
            val dayLight = timeZone.dstSavings
            // In daylight time a further dstSavings is subtracted, so 10:00 at +1h with a 1h
            // saving becomes 08:00.
            val shifted = Date(d.time - dayLight)

            // Only apply the daylight correction when the shifted date is still in daylight time
            if (timeZone.inDaylightTime(shifted)) {
                d = shifted
            }
        }
        return d
    }

    /**
     * Creates an { @link Intent} to add an event to the Calendar app.
     * <br></br>
     * The following parameters will be filled:
     * <br></br>
     * - begin and end date
     * - event title
     * - description
     *
     * @param beginTimeInMillis the event's begin time, in milliseconds
     * @param endTimeInMillis   the event's end time, in milliseconds
     * @param title             the event title
     * @param description       the event description
     *
     * @return an Intent to launch the Calendar app
     */
    private fun createCalendarIntent(beginTimeInMillis: Long, endTimeInMillis: Long, title: String,
                                     description: String): Intent {

        // ACTION_INSERT on the Events URI opens a calendar editor prefilled with these extras
        // rather than writing the event directly.
        return Intent(Intent.ACTION_INSERT)
                .setData(CalendarContract.Events.CONTENT_URI)
                .putExtra(CalendarContract.EXTRA_EVENT_BEGIN_TIME, beginTimeInMillis)
                .putExtra(CalendarContract.EXTRA_EVENT_END_TIME, endTimeInMillis)
                .putExtra(CalendarContract.Events.TITLE, title)
                .putExtra(CalendarContract.Events.DESCRIPTION, description)
                .putExtra(CalendarContract.Events.EVENT_LOCATION, "")
                .putExtra(CalendarContract.Events.AVAILABILITY, CalendarContract.Events.AVAILABILITY_BUSY)

    }

    /**
     * Creates the calendar event's title from the origin of the first leg and the destination of the last leg.
     *
     * @return the event's title
     */
    private fun createAgendaTitle(trip: Trip): String {
        val context: Context = InternationalApplication.getAppContext()
        val stringBuffer = StringBuffer()
                .append(context.getString(
                        R.string.tripdetails_calendar_title,
                        trip.firstLeg.origin.name,
                        trip.lastLeg.destination.name))

        return stringBuffer.toString()
    }

    /**
     * Creates the calendar event's description. The description contains the origin, departure track and time, the
     * destination, the arrival track and arrival time.
     *
     * @return the event's description
     */
    private fun createShareText(trip: Trip): String {

        val context: Context = InternationalApplication.getAppContext()
        val stringBuffer = StringBuffer()

        // First line
        stringBuffer.append(context.getString(R.string.tripdetails_share_text,
                        trip.firstLeg.origin.name,
                        trip.lastLeg.destination.name)).append(" ")

        // Origin
        stringBuffer.append(context.getString(R.string.tripdetails_share_departs)).append(" ")
                .append(trip.firstLeg.departureTimeActualIfExistsOtherwisePlanned
                        .format("hh:mm"))

        // The track phrase is left out entirely when neither an actual nor a planned track is
        // known.
        if (trip.firstLeg.origin.actualTrackIfExistsOtherwisePlanned != null) {
            stringBuffer.append(" ").append(context.getString(R.string.tripdetails_share_atTrack))
                    .append(" ")
                    .append(trip.firstLeg.origin.actualTrackIfExistsOtherwisePlanned)
        }

        // Destination
        stringBuffer.append(", ").append(context.getString(R.string.tripdetails_share_arrives))
                .append(" ").append(trip.lastLeg.arrivalTimeActualIfExistsOtherwisePlanned.format("hh:mm"))
        if (trip.lastLeg.destination.actualTrackIfExistsOtherwisePlanned != null) {
            stringBuffer.append(" ").append(context.getString(R.string.tripdetails_share_atTrack))
                    .append(" ")
                    .append(trip.lastLeg.destination.actualTrackIfExistsOtherwisePlanned)
        }
        // The text always ends with the download prompt.
        stringBuffer.append(". ").append(context.getString(R.string.tripdetails_share_download))

        return stringBuffer.toString()
    }
}
