/*
 * Converts ZonedDateTime values to epoch milliseconds for storage and back, and passes null
 * through in both directions.
 */
package nl.dortaren.travelplanner.roomDatabase

import androidx.room.TypeConverter
import java.time.Instant
import java.time.ZoneId
import java.time.ZonedDateTime

class ZonedDateTimeConverters {

    @TypeConverter
    fun fromTimestamp(value: Long?): ZonedDateTime? {
        return if (value != null) {
            // The instant is rebuilt in the device's default zone, so the stored zone is lost; 0
            // reads back as 01:00 on a device set to UTC+1.
            Instant.ofEpochMilli(value).atZone(ZoneId.systemDefault())
        } else {
            null
        }
    }

    @TypeConverter
    fun zonedDateTimeToTimestamp(zonedDateTime: ZonedDateTime?): Long? {
        return zonedDateTime?.toInstant()?.toEpochMilli()
    }
}
