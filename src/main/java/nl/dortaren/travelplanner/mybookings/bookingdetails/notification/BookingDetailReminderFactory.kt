/*
 * Builds the reminder data for a booking: overall departure and arrival times, plus one entry for
 * each transfer between consecutive legs of the itinerary. The times come from the first leg's
 * origin stop and the last leg's destination stop, falling back to the booking's own times. With
 * instant notifications on, one Calendar starting at the current time is advanced through both
 * methods. Departure, each transfer and the final arrival then get successive times a few minutes
 * from now, in that order.
 */
package nl.dortaren.travelplanner.mybookings.bookingdetails.notification

import com.google.gson.Gson
import nl.dortaren.travelplanner.configuration.Preferences
import nl.dortaren.travelplanner.featuretoggle.Feature
import nl.calvino.extensions.toDateWithTimeZone
import nl.calvino.mobile.api.models.booking.Booking
import nl.calvino.mobile.api.models.booking.BookingDetail
import nl.calvino.mobile.api.models.journey.JourneyProvenance
import nl.calvino.external.Leg
import nl.calvino.mobile.api.models.journey.Stop
import java.util.ArrayList
import java.util.Calendar
import java.util.Date

class BookingDetailReminderFactory {

    /**
     * A null detail or an empty itinerary yields a placeholder with the current time for both
     * dates, empty strings, MISSING provenance and no transfers.
     */
    fun createBookingReminderInformation(databaseKey: String, bookingDetail: BookingDetail?, booking: Booking): BookingReminderInformation {
        if (bookingDetail == null || bookingDetail.itinerary.isNullOrEmpty()) {
            return BookingReminderInformation(
                databaseKey,
                Date(),
                Date(),
                "",
                "",
                "",
                JourneyProvenance.MISSING,
                "",
                null,
                null,
                ArrayList()
            )
        } else {
            // With a single leg, the first and last leg are the same, so both stops come from it.
            val firstLeg: Leg? = bookingDetail.itinerary?.first()
            val firstDepartureStop = firstLeg?.stops?.firstOrNull { it.type == Stop.TypeEnum.ORIGIN }

            val lastLeg: Leg? = bookingDetail.itinerary?.last()
            val lastArrivalStop = lastLeg?.stops?.firstOrNull { it.type == Stop.TypeEnum.DESTINATION }
            val bookingTransferInformationList: MutableList<BookingTransferReminderInformation> = ArrayList()

            // Null when the stop or its timestamp is missing; the checks below then use the
            // booking's own departure and arrival.
            var departureTime = firstDepartureStop?.let { if (firstDepartureStop.departureTimestamp != null) firstDepartureStop.departureTimestamp?.toDateWithTimeZone else null }
            var arrivalTime = lastArrivalStop?.let { if (lastArrivalStop.arrivalTimestamp != null) lastArrivalStop.arrivalTimestamp?.toDateWithTimeZone else null }

            if (departureTime == null) {
                departureTime = booking.departure
            }
            if (arrivalTime == null) {
                arrivalTime = booking.arrival
            }

            val calendar = Calendar.getInstance()

            // The calendar is shared with the transfer step, so each shift builds on the previous
            // one; for example, at 10:00:30 departure becomes 10:12:00 and arrival 10:23:00.
            if (Preferences.isFeatureSupported(Feature.INSTANT_NOTIFICATIONS)) {
                // Instant notifications: schedule the reminders a few minutes from now.
                calendar.apply {
                    set(Calendar.SECOND, 0)
                    set(Calendar.MINUTE, get(Calendar.MINUTE) + 12)
                    departureTime = time
                    set(Calendar.MINUTE, get(Calendar.MINUTE) + 11)
                    arrivalTime = time
                }
            }

            // Must run between the two instant blocks: each transfer adds 5 minutes to the
            // calendar, so two transfers get 10:28 and 10:33 in the example.
            createBookingTransferReminderInformation(calendar, bookingTransferInformationList, bookingDetail)

            // Overwrites the arrival to 2 minutes after the last transfer, which is 10:35 in the
            // example, or 10:25 with no transfers.
            if (Preferences.isFeatureSupported(Feature.INSTANT_NOTIFICATIONS)) {
                calendar.apply {
                    set(Calendar.MINUTE, get(Calendar.MINUTE) + 2)
                    arrivalTime = time
                }
            }

            val bookingJson = Gson().toJson(booking)

            return BookingReminderInformation(
                databaseKey,
                departureTime = departureTime,
                arrivalTime = arrivalTime,
                bookingJson,
                booking.ctxRecon ?: "",
                booking.journeyId ?: "",
                booking.journeyProvenance ?: JourneyProvenance.MISSING,
                booking.readyToGoInformation,
                booking.destination.name,
                booking.destination.beneCode,
                bookingTransferInformationList
            )
        }
    }

    private fun createBookingTransferReminderInformation(calendar: Calendar, bookingTransferInformationList: MutableList<BookingTransferReminderInformation>, bookingDetail: BookingDetail) {
        // Pairs the destination of leg i-1 with the origin of leg i, so n legs give at most n-1
        // transfers; index 0 has no previous leg.
        for (legIndex in bookingDetail.itinerary.indices) {
            if (legIndex > 0 && legIndex < bookingDetail.itinerary.size) {
                val departureStop = bookingDetail.itinerary[legIndex - 1].stops.firstOrNull { it.type == Stop.TypeEnum.DESTINATION }
                val arrivalStop = bookingDetail.itinerary[legIndex].stops.firstOrNull { it.type == Stop.TypeEnum.ORIGIN }

                // A pair missing either stop adds no entry and does not shift the calendar.
                if (departureStop != null && arrivalStop != null) {
                    // Uses the converted arrival timestamp of the previous leg's destination, else
                    // its plain arrivalTime.
                    var arrivalTime = departureStop.arrivalTimestamp?.toDateWithTimeZone ?: departureStop.arrivalTime

                    if (Preferences.isFeatureSupported(Feature.INSTANT_NOTIFICATIONS)) {
                        calendar.apply {
                            set(Calendar.MINUTE, get(Calendar.MINUTE) + 5)
                            arrivalTime = time
                        }
                    }

                    // A null or empty platform shows as "?"; arrivalTrack is the previous leg's
                    // destination platform, and departureTrack is the next leg's origin platform.
                    val arrivalTrack = if (departureStop.platform.isNullOrEmpty()) "?" else departureStop.platform!!
                    val departureTrack = if (arrivalStop.platform.isNullOrEmpty()) "?" else arrivalStop.platform!!

                    bookingTransferInformationList.add(
                        BookingTransferReminderInformation(
                            departureStop.location.name,
                            arrivalTime = arrivalTime!!,
                            arrivalTrack,
                            departureTrack
                        )
                    )
                }
            }
        }
    }
}
