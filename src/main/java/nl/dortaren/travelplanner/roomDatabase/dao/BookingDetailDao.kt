/*
 * Room DAO for booking_detail_table in which writes are suspend functions and reads return Flows
 * that emit again whenever the table changes.
 */
package nl.dortaren.travelplanner.roomDatabase.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import java.time.ZonedDateTime
import kotlinx.coroutines.flow.Flow
import nl.dortaren.travelplanner.roomDatabase.entity.BookingDetailEntity

@Dao
interface BookingDetailDao {

    @Insert(entity = BookingDetailEntity::class, onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(bookingDetailEntity: BookingDetailEntity)

    /**
     * This is the same REPLACE insert as insert, so an unknown key adds a row and a known key
     * overwrites the whole row.
     */
    @Insert(entity = BookingDetailEntity::class, onConflict = OnConflictStrategy.REPLACE)
    suspend fun update(bookingDetailEntity: BookingDetailEntity)

    /**
     * Changes only the body and timestamp of an existing row, so a key with no row changes
     * nothing; the converter stores the timestamp as epoch milliseconds.
     */
    @Query("UPDATE booking_detail_table SET booking = :body, last_updated_at = :lastUpdatedTimestamp WHERE booking_key = :bookingKey")
    suspend fun update(
        bookingKey: String,
        body: String,
        lastUpdatedTimestamp: ZonedDateTime?
    )

    @Query("SELECT * FROM booking_detail_table WHERE booking_key = :key")
    fun get(key: String): Flow<BookingDetailEntity>

    @Query("SELECT * FROM booking_detail_table")
    fun getAll(): Flow<List<BookingDetailEntity>>

    /**
     * LIKE '%1' matches keys whose last character is 1, such as AB1 but not AB12, and
     * deleteAllFromAccount uses the same test.
     */
    @Query("SELECT * FROM booking_detail_table WHERE booking_key LIKE '%1'")
    fun getAllFromAccount(): Flow<List<BookingDetailEntity>>

    @Query("DELETE FROM booking_detail_table WHERE booking_key LIKE '%1'")
    suspend fun deleteAllFromAccount()

    @Query("DELETE FROM booking_detail_table WHERE booking_key = :key")
    suspend fun delete(key: String)

}
