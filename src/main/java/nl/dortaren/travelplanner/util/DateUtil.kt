/*
 * Collects date helpers: formatting date4j DateTime values with month, weekday and am/pm names
 * from app resources, comparing Dates that may be null, building GMT dates from fields, and
 * parsing timestamp strings. The shared SimpleDateFormat instances keep mutable state, so parse
 * locks each one while it is in use. parseDate tries the offset-aware parser first, then date with
 * time, then date only, all read in GMT.
 */
package nl.dortaren.travelplanner.util

import android.os.Build
import hirondelle.date4j.DateTime
import nl.dortaren.travelplanner.InternationalApplication
import nl.calvino.components.R
import java.text.ParsePosition
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone

object DateUtil {

    var TIMEZONE_GMT: TimeZone = TimeZone.getTimeZone("GMT")

    private val LOCAL_DATE_FORMAT: SimpleDateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.ROOT).apply {
        timeZone = TIMEZONE_GMT
    }

    private val LOCAL_DATE_TIME_FORMAT: SimpleDateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ROOT).apply {
        timeZone = TIMEZONE_GMT
    }

    /**
     * The X pattern letter needs API 24 (N), so below that the parser is null and listOfNotNull
     * drops it from parseDate's list.
     */
    private val TIME_ZONE_DATE_PARSER: SimpleDateFormat? =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssX", Locale.ROOT).apply {
                timeZone = TIMEZONE_GMT
            }
        } else {
            null
        }

    /**
     * Durations are in milliseconds: HOUR is 3,600,000 and DAY is 86,400,000.
     */
    const val HOUR = 60 * 60 * 1000L
    const val MINUTE: Long = 60 * 1000L
    const val DAY: Long = 24 * HOUR

    /**
     * The patterns use date4j format syntax, where WWW and MMM take their names from the lists
     * passed to formatUsingCustomTranslations.
     */
    const val DATE_TIME_FORMAT: String = "hh:mm |-| WWW DD MMM YYYY"
    const val DATE_FORMAT: String = "WWW DD MMM YYYY"

    @JvmStatic
    fun formatUsingCustomTranslations(dateTime: DateTime, pattern: String?): String {
        // Weekday names come from R.array.weekDays in the application context's resources.
        val dayList = listOf(*InternationalApplication.getAppContext().resources.getStringArray(R.array.weekDays))
        return formatUsingCustomTranslations(dateTime, pattern, dayList)
    }

    /**
     * Month and am/pm names are read from resources on every call, while the weekday list is
     * passed through as given.
     */
    fun formatUsingCustomTranslations(dateTime: DateTime, pattern: String?, customDayList: List<String>?): String {
        // Create month list
        val monthList = listOf(*InternationalApplication.getAppContext().resources.getStringArray(R.array.months))
        // Create daytime list
        val daytimeList = listOf(*InternationalApplication.getAppContext().resources.getStringArray(R.array.am_pm))
        // Use dateTime object to format the date in the given pattern
        return dateTime.format(pattern, monthList, customDayList, daytimeList)
    }

    /**
     * Null dates sort after non-null ones: a date compared with null gives -1, null compared with
     * a date gives 1, and two nulls give 0.
     */
    fun compareDates(date1: Date?, date2: Date?): Int =
        if (date1 != null) {
            date2?.run { date1.compareTo(this) } ?: -1
        } else {
            if (date2 != null) {
                1
            } else {
                0
            }
        }

    fun createDate(year: Int, month: Int, day: Int): Date = createDate(year, month, day, 0, 0)

    fun createDate(year: Int, month: Int, day: Int, hour: Int): Date = createDate(year, month, day, hour, 0)

    /**
     * The month is Calendar's zero-based value, so createDate(2020, 0, 15) is 15 January 2020. The
     * zone is switched to GMT before getTime, so the fields are read as GMT clock time.
     */
    fun createDate(year: Int, month: Int, dayOfMonth: Int, hourOfDay: Int, minute: Int): Date {
        val calendar = Calendar.getInstance()
        calendar[Calendar.MONTH] = month
        calendar[Calendar.DAY_OF_MONTH] = dayOfMonth
        calendar[Calendar.YEAR] = year
        calendar[Calendar.HOUR_OF_DAY] = hourOfDay
        calendar[Calendar.MINUTE] = minute
        calendar[Calendar.SECOND] = 0
        calendar[Calendar.MILLISECOND] = 0
        calendar.timeZone = TimeZone.getTimeZone("GMT")

        return calendar.time
    }

    /*
     Tries the known formats in turn (with time zone offset, date with time, date only)
     and returns the first successful parse, or null if none matches.
    */
    fun parseDate(timestamp: String): Date? {
        val formatters = listOfNotNull(
            TIME_ZONE_DATE_PARSER,
            LOCAL_DATE_TIME_FORMAT,
            LOCAL_DATE_FORMAT
        )
        // A parse with a ParsePosition returns null on a mismatch instead of throwing, which lets
        // the loop go on to the next format.
        formatters.forEach { sdf -> parse(timestamp, sdf)?.let { return it } }
        return null
    }

    private fun parse(time: String, dateFormat: SimpleDateFormat): Date? {
        val pp = ParsePosition(0)
        return synchronized(dateFormat) { dateFormat.parse(time, pp) }
    }
}
