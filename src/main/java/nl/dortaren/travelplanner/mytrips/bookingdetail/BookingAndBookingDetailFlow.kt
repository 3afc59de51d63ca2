/*
 * Pairs a booking with its full detail record and returns both, unchanged, as one value.
 */
package nl.dortaren.travelplanner.mytrips.bookingdetail

import nl.dortaren.travelplanner.roomDatabase.entity.BookingDetailFull
import nl.calvino.external.Booking

internal fun bookingAndBookingDetail(
    booking: Booking,
    bookingDetail: BookingDetailFull
): Pair<Booking, BookingDetailFull> {
    return booking to bookingDetail
}
