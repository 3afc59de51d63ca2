/*
 * Parses timestamp strings into Date values and formats dates back, with every pattern read in
 * GMT. Shared SimpleDateFormat instances are locked for each use because that class keeps mutable
 * state while parsing and formatting.
 */
package nl.calvino.mobile.util

import android.os.Build
import java.text.ParsePosition
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

object DateUtil {
    /**
     * The formats get this zone at initialization, so reassigning this property later does not
     * change them.
     */
    var TIMEZONE_GMT = TimeZone.getTimeZone("GMT")

    /**
     * Null below API 24, so parseDate then skips the zone-aware pattern.
     */
    private val TIME_ZONE_DATE_PARSER: SimpleDateFormat? =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssX", Locale.ROOT).apply {
                timeZone = TIMEZONE_GMT
            }
        } else {
            null
        }
    private val LOCAL_DATE_FORMAT = SimpleDateFormat("yyyy-MM-dd", Locale.ROOT).apply {
        timeZone = TIMEZONE_GMT
    }
    private val LOCAL_DATE_TIME_FORMAT = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ROOT).apply {
        timeZone = TIMEZONE_GMT
    }

    fun parseDate(timestamp: String): Date? {
        // The first format that parses wins. Date-time is tried before date-only because parsing
        // stops where the pattern ends, so date-only would accept a timestamp's leading date and
        // drop its time.
        for (format in listOfNotNull(TIME_ZONE_DATE_PARSER, LOCAL_DATE_TIME_FORMAT, LOCAL_DATE_FORMAT)) {
            val date = parse(timestamp, format)
            if (date != null) return date
        }

        return null
    }

    /**
     * GMT "yyyy-MM-dd HH:mm:ss", the zone-less form parseDate reads; null gives null.
     */
    @JvmStatic
    fun localDateToString(date: Date?): String? = date?.let { synchronized(LOCAL_DATE_TIME_FORMAT) { LOCAL_DATE_TIME_FORMAT.format(it) } }

    private fun parse(time: String, dateFormat: SimpleDateFormat): Date? {
        // With a ParsePosition, parse returns null on failure instead of throwing, and any unread
        // trailing text is ignored.
        return synchronized(dateFormat) { dateFormat.parse(time, ParsePosition(0)) }
    }
}
