/*
 * Declares local storage for booking detail records keyed by booking key. Writes and deletes are
 * suspend calls, and reads return Flows of entities.
 */
package nl.dortaren.travelplanner.roomDatabase.repository

import kotlinx.coroutines.flow.Flow
import nl.dortaren.travelplanner.roomDatabase.entity.BookingDetailEntity

interface BookingDetailLocalDataSource {
    suspend fun updateOrInsert(bookingKey: String, bookingDetailBody: String)
    fun get(bookingKey: String): Flow<BookingDetailEntity?>
    fun getAll(): Flow<List<BookingDetailEntity>>
    fun getAllFromAccount(): Flow<List<BookingDetailEntity>>
    suspend fun delete(bookingKey: String)
    suspend fun deleteAllFromAccount()
}
