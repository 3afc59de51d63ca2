/*
 * Supplies date formatters built from the pattern constants. Properties with initialisers each
 * hold one formatter, created when the object is first used, with the locale current at that
 * moment. Properties with getters build a new formatter on every access, so they follow later
 * LocaleConfiguration.setLocale calls. Most getters go through dateFormatter, which fixes GMT and
 * strict parsing.
 */
package nl.calvino.configuration

import java.time.format.DateTimeFormatter
import java.util.TimeZone

import java.text.SimpleDateFormat
import java.util.Locale

import nl.calvino.configuration.LocaleConfiguration.Companion.localeConfiguration

object DateTimeFormat {

    val defaultDateTimeFormat: SimpleDateFormat =
        SimpleDateFormat(DEFAULT_DATE_PARSER_FORMAT, Locale.ENGLISH)

    val bookingServiceDateFormat: SimpleDateFormat =
        SimpleDateFormat(BOOKING_SERVICE_DATE_FORMAT, Locale.ENGLISH)

    val orderFormatter = SimpleDateFormat(ORDER_DATE_FORMAT, localeConfiguration)
    val shortDateTimeFormatter = SimpleDateFormat(SHORT_DATE_TIME_FORMAT, localeConfiguration)
    val shortDayFormatter = SimpleDateFormat(SHORT_DAY_FORMAT, localeConfiguration)
    val longDayFormatter
        get() = dateFormatter(
            datePattern = LONG_DAY_FORMAT,
            locale = localeConfiguration
        )

    val longDayFormatterLD
        get() =
            DateTimeFormatter.ofPattern(LONG_DAY_FORMAT, localeConfiguration)


    val fullDayFormatter
        get() = dateFormatter(
            datePattern = FULL_DAY_NAME_DATE_FORMAT,
            locale = localeConfiguration
        )

    val fullDayDateFormatter
        get() = dateFormatter(
            datePattern = FULL_DAY_MONTH_FORMAT,
            locale = localeConfiguration
        )

    val hourFormatter
        get() = dateFormatter(
            datePattern = HOUR_FORMAT
        )

    /**
     * Not built by dateFormatter, so it keeps the device's default time zone rather than GMT, and
     * Z writes a numeric offset such as +0200.
     */
    val iso8601Formatter: SimpleDateFormat
        get() = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", localeConfiguration).also { it.isLenient = false }

    val iso8601NoTimeZoneFormatter: SimpleDateFormat
        get() = dateFormatter(
            datePattern = "yyyy-MM-dd'T'HH:mm:ss"
        )


    val httpDateFormatter
        get() = dateFormatter(datePattern = HTTP_DATE_FORMAT)

    val dayFormatter
        get() = dateFormatter(datePattern = DAY_FORMAT, locale = localeConfiguration)

    val dayApiRequest
        get() = dateFormatter(datePattern = DAY_API_FORMAT, locale = localeConfiguration)

    val dayApiRequestLD
        get() =
            DateTimeFormatter.ofPattern(DAY_API_FORMAT, localeConfiguration)

    /**
     * Defaults to Locale.ROOT and GMT, so hourFormatter, iso8601NoTimeZoneFormatter and
     * httpDateFormatter print UTC times with locale-neutral names; for example, an instant at
     * 14:30 in a +02:00 zone prints as 12:30 from hourFormatter.
     */
    private fun dateFormatter(
        datePattern: String,
        locale: Locale = Locale.ROOT,
        timeZoneId: String = "GMT"
    ): SimpleDateFormat {
        val format = SimpleDateFormat(datePattern, locale)
        format.timeZone = TimeZone.getTimeZone(timeZoneId)
        format.isLenient = false //dates are required to match the given format (i.e. 2019-13-50T25:90:90+01:00 will generate an exception)
        return format
    }
}
