/*
 * Builds the data for a booking detail screen from a Booking and its optional stored
 * BookingDetailFull. Ticket and reminder data are handed to helper factories, while the header,
 * the leg list and the freshness status are built here. Both inputs are mutable properties, so
 * each call reads whatever booking and detail are set at that moment. With no detail, the header's
 * transfer and duration fields are null and the leg list is empty.
 */
package nl.dortaren.travelplanner.mytrips.bookingdetail

import nl.dortaren.travelplanner.roomDatabase.entity.BookingDetailFull
import nl.dortaren.travelplanner.util.BookingUtil
import nl.dortaren.travelplanner.util.datetime.isToday
import nl.dortaren.travelplanner.util.datetime.isYesterday
import nl.calvino.extensions.toDate
import nl.calvino.external.Booking

class BookingDetailDataFactory(
    var booking: Booking,
    var bookingDetail: BookingDetailFull?,
    private val bookingUtil: BookingUtil = BookingUtil()
) {

    private val bookingDetailReminderCreator: BookingDetailReminderFactory =
        BookingDetailReminderFactory()
    private val bookingDetailTicketFactory: BookingDetailTicketFactory =
        BookingDetailTicketFactory()

    /**
     * A missing detail is passed on as null, so the ticket factory must handle that case itself.
     */
    fun createTicketData(): ArrayList<BookingDetailTicketData> =
        bookingDetailTicketFactory.createTicketData(
            booking,
            bookingDetail?.detail
        )

    fun createBookingReminderInformation(
        bookingKey: String,
        isFeatureInstantNotificationsSupported: Boolean
    ): BookingDetailReminderInformation =
        bookingDetailReminderCreator.createBookingReminderInformation(
            bookingKey,
            bookingDetail?.detail,
            booking,
            isFeatureInstantNotificationsSupported
        )

    /**
     * Destination name falls back to an empty string when the booking has no destination.
     */
    fun getTripHeader(): BookingDetailTripHeaderData {
        return BookingDetailTripHeaderData(
            transfers = bookingDetail?.detail?.numberOfTransfers,
            duration = bookingDetail?.detail?.duration,
            departureTime = booking.departure?.toDate(),
            arrivalTime = booking.arrival?.toDate(),
            destinationName = booking.destination?.name ?: ""
        )
    }

    fun getTripLegs(): List<BookingDetailLegInformation> {
        // A missing detail or itinerary becomes an empty list, so the trip factory always gets a
        // list.
        val itinerary = bookingDetail?.detail?.itinerary ?: emptyList()
        val bookingDetailTripFactory = BookingDetailTripFactory(itinerary)
        return bookingDetailTripFactory.bookingDetailLegInformationList
    }

    fun getBookingLastUpdatedState(isRealTime: Boolean): LastFetchedStatus? {
        // The past check comes first, so a past booking reports Past even when real-time data
        // exists.
        return when {
            bookingUtil.isBookingInPast(booking) -> {
                LastFetchedStatus.Past
            }

            isRealTime -> {
                // Returns null from the whole method, not Error, when real-time detail has no
                // timestamp.
                val lastUpdatedAt = bookingDetail?.lastUpdatedAt ?: return null
                val lastUpdatedDate = lastUpdatedAt.toLocalDate()
                val lastUpdatedTime = lastUpdatedAt.toLocalTime()

                // For example, an update made yesterday at 14:05 gives Yesterday(14:05).
                when {
                    lastUpdatedDate.isToday() -> {
                        LastFetchedStatus.Today(lastUpdatedTime)
                    }

                    lastUpdatedDate.isYesterday() -> {
                        LastFetchedStatus.Yesterday(lastUpdatedTime)
                    }

                    else -> {
                        LastFetchedStatus.Other(lastUpdatedDate, lastUpdatedTime)
                    }
                }
            }

            else -> {
                // Not past and not real-time gives Error.
                LastFetchedStatus.Error
            }
        }
    }
}
