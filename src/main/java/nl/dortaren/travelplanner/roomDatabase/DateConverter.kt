package nl.dortaren.travelplanner.roomDatabase

import androidx.room.TypeConverter
import java.util.Date

/**
 * Stores booking_table's departureDate as epoch milliseconds (the INTEGER column of the schema).
 */
class DateConverter {

    @TypeConverter
    fun fromTimestamp(value: Long?): Date? = value?.let { Date(it) }

    @TypeConverter
    fun dateToTimestamp(date: Date?): Long? = date?.time
}
