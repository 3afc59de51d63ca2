/*
 * Builds the reminder data for a booked journey from its itinerary and booking. Departure comes
 * from the first leg's ORIGIN stop and arrival from the last leg's DESTINATION stop, with the
 * booking's own times as fallback; a helper collects the transfers between consecutive legs. In
 * instant-notification mode every time is replaced by a time a few minutes from now. These times
 * come from one Calendar that the helper also advances, so the order of the steps sets the
 * offsets. Without a non-empty itinerary, a placeholder with the current time and empty
 * identifiers is returned.
 */
package nl.dortaren.travelplanner.mytrips.bookingdetail

import java.util.Calendar
import java.util.Date

import nl.calvino.extensions.toDate
import nl.calvino.extensions.toDateWithTimeZone
import nl.calvino.external.Booking
import nl.calvino.external.BookingDetail
import nl.calvino.external.JourneyProvenance
import nl.calvino.external.Stop
import nl.calvino.external.StopType

class BookingDetailReminderFactory {
    fun createBookingReminderInformation(
        databaseKey: String,
        bookingDetail: BookingDetail?,
        booking: Booking,
        isFeatureInstantNotificationsSupported: Boolean
    ): BookingDetailReminderInformation {
        var departureTime: Date? = null
        var arrivalTime: Date? = null
        if (bookingDetail != null && bookingDetail.itinerary != null && bookingDetail.itinerary.isNotEmpty()) {
            val firstLeg = bookingDetail.itinerary.first()
            // Takes the first stop typed ORIGIN. This is null when there is none, and the booking
            // time is used instead.
            val firstLegStop = firstLeg.stops.firstOrNull { stop -> stop.type == StopType.ORIGIN }
            val lastLeg = bookingDetail.itinerary.last()
            val lastLegStop = lastLeg.stops.firstOrNull { stop -> stop.type == StopType.DESTINATION }

            val bookingTransferInformationList: ArrayList<BookingDetailTransferReminderInformation> = ArrayList<BookingDetailTransferReminderInformation>()

            // The time-zone-aware stop timestamps are preferred. booking.departure and
            // booking.arrival are used only when the stop or its timestamp is missing.
            departureTime = firstLegStop?.departureTimestamp?.toDateWithTimeZone
            arrivalTime = lastLegStop?.arrivalTimestamp?.toDateWithTimeZone
            if (departureTime == null) {
                departureTime = booking.departure?.toDate()
            }
            if (arrivalTime == null) {
                arrivalTime = booking.arrival?.toDate()
            }

            // The Calendar starts at now. Example at 10:00:30 in instant mode: seconds are zeroed,
            // departure becomes 10:12:00, and arrival becomes 10:23:00. Each transfer then adds 5
            // minutes, and arrival gets 2 more. The lenient Calendar carries minutes past 59 into
            // the hour.
            val calendar = Calendar.getInstance()
            if (isFeatureInstantNotificationsSupported) {
                calendar[Calendar.SECOND] = 0
                calendar[Calendar.MINUTE] = calendar.get(Calendar.MINUTE) + 12
                departureTime = calendar.time

                calendar[Calendar.MINUTE] = calendar.get(Calendar.MINUTE) + 11
                arrivalTime = calendar.time
            }

            // The helper advances the shared calendar in instant mode, so it must run before the
            // final arrival step. With one transfer, the example gives transfer 10:28 and arrival
            // 10:30.
            createBookingTransferReminderInformation(calendar, bookingTransferInformationList, bookingDetail, isFeatureInstantNotificationsSupported)

            if (isFeatureInstantNotificationsSupported) {
                calendar[Calendar.MINUTE] = calendar.get(Calendar.MINUTE) + 2
                arrivalTime = calendar.time
            }

            // A missing ctxRecon, journeyId or dnr becomes an empty string, and a missing
            // provenance becomes INVALID. The destination name and beneCode may stay null.
            return BookingDetailReminderInformation(
                databaseKey = databaseKey,
                departureTime = departureTime,
                arrivalTime = arrivalTime,
                ctxRecon = booking.ctxRecon ?: "",
                journeyId = booking.journeyId ?: "",
                journeyProvenance = booking.journeyProvenance ?: JourneyProvenance.INVALID,
                destinationInfo = booking.readyToGoInformation,
                destinationName = booking.destination?.name,
                beneCode = booking.destination?.beneCode,
                transferInformation = bookingTransferInformationList,
                dnr = booking.dnr ?: "",
            )
        }

        // This path is reached when bookingDetail is null or its itinerary is null or empty. Both
        // times are then the current moment.
        return BookingDetailReminderInformation(
            databaseKey = databaseKey,
            departureTime = departureTime ?: Date(),
            arrivalTime = arrivalTime ?: Date(),
            ctxRecon = "",
            journeyId = "",
            journeyProvenance = JourneyProvenance.INVALID,
            destinationInfo = "",
            destinationName = null,
            beneCode = null,
            transferInformation = ArrayList(),
            dnr = "",
        )
    }

    /**
     * Pairs each leg with the one before it, taking the earlier leg's DESTINATION stop and this
     * leg's ORIGIN stop as one transfer. A pair that lacks either stop adds no entry.
     */
    private fun createBookingTransferReminderInformation(
        calendar: Calendar,
        bookingTransferInformationList: ArrayList<BookingDetailTransferReminderInformation>,
        bookingDetail: BookingDetail,
        isFeatureInstantNotificationsSupported: Boolean
    ) {
        bookingDetail.itinerary.forEachIndexed { index, leg ->
            if (index > 0 && index < bookingDetail.itinerary.size) {
                val previousLeg = bookingDetail.itinerary[index - 1]
                val previousLegStop = previousLeg.stops.firstOrNull { stop -> stop.type == StopType.DESTINATION }
                val legStop = leg.stops.firstOrNull { stop -> stop.type == StopType.ORIGIN }
                if (previousLegStop != null && legStop != null) {
                    // The time-zone-aware timestamp is preferred, then arrivalTime is parsed. The
                    // result can still be null.
                    var transferArrivalTime = previousLegStop.arrivalTimestamp?.toDateWithTimeZone
                    if (transferArrivalTime == null) {
                        transferArrivalTime = previousLegStop.arrivalTime?.toDate()
                    }

                    if (isFeatureInstantNotificationsSupported) {
                        // The minutes add up across transfers because the calendar is shared: the
                        // first transfer is 5 minutes after the scheduled arrival, the second 10
                        // minutes after.
                        calendar[Calendar.MINUTE] = calendar.get(Calendar.MINUTE) + 5
                        transferArrivalTime = calendar.time
                    }
                    val arrivalPlatform: String = getTransferLetter(previousLegStop)
                    val departurePlatform: String = getTransferLetter(legStop)
                    // A stop without a location name gets an empty station name.
                    val transferReminderInformation = BookingDetailTransferReminderInformation(previousLegStop.location?.name ?: "", transferArrivalTime, arrivalPlatform, departurePlatform)
                    bookingTransferInformationList.add(transferReminderInformation)
                }
            }
        }
    }

    /**
     * Used for both the arrival and the departure stop. It returns the platform, or "?" when the
     * platform is null or empty.
     */
    private fun getTransferLetter(previousLegStop: Stop?): String {
        val platform = previousLegStop?.platform
        if (platform != null && platform.isNotEmpty()) {
            return platform
        }
        return "?"
    }
}
