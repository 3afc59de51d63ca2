/*
 * Contract for booking data. Refresh, import and delete calls are suspend functions that reach
 * remote services or the local store and report through Result. Reads return Flows of stored
 * bookings and detail records, looked up by booking key or journey id. updateBooking is the one
 * write that neither suspends nor returns a Result, and its provenance defaults to null.
 */
package nl.dortaren.travelplanner.managers

import kotlinx.coroutines.flow.Flow
import nl.dortaren.travelplanner.roomDatabase.entity.BookingDetailFull
import nl.calvino.external.Booking
import nl.calvino.external.JourneyProvenance

interface BookingRepository {
    suspend fun refreshBookings(force: Boolean): Result<Unit>
    suspend fun importBooking(dnr: String, email: String): Result<Int>
    suspend fun refreshBookingDetailForBooking(booking: Booking): Result<Unit>
    suspend fun refreshUpcomingBookingDetails(): Result<Unit>
    fun getBookings(): Flow<List<Booking>>
    fun getBookingDetails(): Flow<List<BookingDetailFull>>
    fun getFutureBookings(): Flow<List<Booking>?>
    fun getBookingDetail(bookingKey: String): Flow<BookingDetailFull?>
    fun getBookingDetailsFromAccount(): Flow<List<BookingDetailFull>>
    fun getBooking(bookingKey: String): Flow<Booking?>
    fun getBookingWithJourneyId(journeyId: String): Flow<Booking?>
    fun updateBooking(journeyId: String, provenance: JourneyProvenance? = null)
    suspend fun delete(booking: Booking): Result<Unit>
    suspend fun deleteAllFromAccount(): Result<Unit>
    /**
     * Same fetch as refreshBookings, but the successful Result carries a list of bookings instead
     * of Unit.
     */
    suspend fun refreshBookingsAndReturnNew(force: Boolean): Result<List<Booking>>
}
