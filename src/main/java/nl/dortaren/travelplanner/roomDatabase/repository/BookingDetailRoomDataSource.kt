/*
 * Implements booking detail storage on a Room DAO taken from the database. Writes first read the
 * row once to choose between insert and update, and stamp the current time. get and getAll pass
 * the DAO flow through sanitizeRoomResultFlow, while getAllFromAccount returns the DAO flow
 * unchanged.
 */
package nl.dortaren.travelplanner.roomDatabase.repository

import java.time.ZonedDateTime
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import nl.dortaren.travelplanner.roomDatabase.BookingDatabase
import nl.dortaren.travelplanner.roomDatabase.dao.BookingDetailDao
import nl.dortaren.travelplanner.roomDatabase.entity.BookingDetailEntity
import nl.dortaren.travelplanner.util.extensions.sanitizeRoomResultFlow

internal class BookingDetailRoomDataSource(database: BookingDatabase) : BookingDetailLocalDataSource {

    private val bookingDetailDao: BookingDetailDao = database.bookingDetailDao()

    override suspend fun updateOrInsert(bookingKey: String, bookingDetailBody: String) {
        // Taken once before the lookup, so both the insert and the update branches store the same
        // moment.
        val currentTimestamp = ZonedDateTime.now()

        // first() takes only the flow's current value and stops collecting. A null result means no
        // row exists, so a new one is inserted; otherwise the existing row's body and timestamp
        // are updated in place.
        val entity = bookingDetailDao.get(key = bookingKey).first()
        when (entity) {
            null -> bookingDetailDao.insert(
                bookingDetailEntity = defaultBookingDetailEntity(
                    bookingKey = bookingKey,
                    bookingDetailBody = bookingDetailBody,
                    currentTimestamp = currentTimestamp
                )
            )

            else -> bookingDetailDao.update(
                bookingKey = bookingKey,
                body = bookingDetailBody,
                lastUpdatedTimestamp = currentTimestamp
            )
        }
    }

    override fun get(bookingKey: String): Flow<BookingDetailEntity?> =
        bookingDetailDao.get(key = bookingKey).sanitizeRoomResultFlow()

    override fun getAll(): Flow<List<BookingDetailEntity>> =
        bookingDetailDao.getAll().sanitizeRoomResultFlow()

    override fun getAllFromAccount(): Flow<List<BookingDetailEntity>> =
        bookingDetailDao.getAllFromAccount()

    override suspend fun delete(bookingKey: String) {
        bookingDetailDao.delete(key = bookingKey)
    }

    override suspend fun deleteAllFromAccount() {
        bookingDetailDao.deleteAllFromAccount()
    }

    /**
     * Builds a fresh row from key, body and timestamp; it is used only when the lookup found
     * nothing for the key.
     */
    private fun defaultBookingDetailEntity(
        bookingKey: String,
        bookingDetailBody: String,
        currentTimestamp: ZonedDateTime
    ): BookingDetailEntity {
        return BookingDetailEntity(
            bookingKey = bookingKey,
            body = bookingDetailBody,
            lastUpdatedAt = currentTimestamp
        )
    }
}
