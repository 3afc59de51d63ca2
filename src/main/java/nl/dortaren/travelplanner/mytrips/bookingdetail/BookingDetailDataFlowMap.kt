/*
 * Wraps each emitted booking and detail pair in a BookingDetailDataFactory. There is one factory
 * per emission, and the order is kept for the UI-state mapping downstream.
 */
package nl.dortaren.travelplanner.mytrips.bookingdetail

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import nl.dortaren.travelplanner.roomDatabase.entity.BookingDetailFull
import nl.calvino.external.Booking

internal fun Flow<Pair<Booking, BookingDetailFull>>.mapToPairMatchingTheUiStateType():
        Flow<BookingDetailDataFactory> {
    return map { (booking, bookingDetail) -> BookingDetailDataFactory(booking, bookingDetail) }
}
