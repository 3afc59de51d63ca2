/*
 * Maps one row of booking_detail_table, made up of a caller-chosen text key, the booking body as
 * text, and an optional last-update time kept as epoch milliseconds.
 */
package nl.dortaren.travelplanner.roomDatabase.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import androidx.room.TypeConverters
import java.time.ZonedDateTime
import nl.dortaren.travelplanner.roomDatabase.ZonedDateTimeConverters

@Entity(
    tableName = "booking_detail_table"
)
/**
 * Keys are not generated, so the caller must supply a unique bookingKey, and the DAO's REPLACE
 * inserts overwrite any row that shares it.
 */
data class BookingDetailEntity(
    @PrimaryKey(autoGenerate = false)
    @ColumnInfo(name = "booking_key")
    val bookingKey: String,

    @ColumnInfo(name = "booking")
    val body: String,

    @TypeConverters(ZonedDateTimeConverters::class)
    @ColumnInfo(name = "last_updated_at")
    val lastUpdatedAt: ZonedDateTime?
)
