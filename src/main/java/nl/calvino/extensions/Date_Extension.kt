/*
 * Turns Date and OffsetDateTime values into display and API strings by delegating to the shared
 * DateTimeFormat formatters, and converts between these types. OffsetDateTime values first become
 * a Date through their instant, so their offset is dropped and the output zone is whichever zone
 * the chosen formatter uses.
 */
package nl.calvino.extensions

import java.time.OffsetDateTime

import java.util.Calendar
import java.util.Date

import nl.calvino.configuration.DateTimeFormat

/**
 * Uses the JVM's default time zone and locale.
 */
fun Date.toCalendar() : Calendar {
    val calendarNow = Calendar.getInstance()
    calendarNow.time = this
    return calendarNow
}

val Date.toShortDateTimeString : String
    get() {
        return DateTimeFormat.shortDateTimeFormatter.format(this)
    }

public val Date.toOrderDateString : String
    get() {
        return DateTimeFormat.orderFormatter.format(this)
    }

val Date.toFullDayMonthString : String
    get() {
        return DateTimeFormat.fullDayDateFormatter.format(this)
    }

val Date.toHourString : String
    get() {
        return DateTimeFormat.hourFormatter.format(this)
    }

val Date.toLongDayString : String
    get() {
        return DateTimeFormat.longDayFormatter.format(this)
    }

val Date.toFullDayString : String
    get() {
        return DateTimeFormat.fullDayFormatter.format(this)
    }

val Date.toHttpDate : String
    get() {
        return DateTimeFormat.httpDateFormatter.format(this)
    }

val Date.toDayString : String
    get() {
        return DateTimeFormat.dayFormatter.format(this)
    }

val Date.toShortDayString : String
    get() {
        return DateTimeFormat.shortDayFormatter.format(this)
    }

val Date.toApiDate : String
    get() {
        return DateTimeFormat.dayApiRequest.format(this)
    }

/**
 * Despite the name, no offset is printed: the time is written in GMT, whereas toISO8601WithTime
 * uses the device zone and appends the offset.
 */
val Date.toISO8601 : String
    get() {
        return DateTimeFormat.iso8601NoTimeZoneFormatter.format(this)
    }

val Date.toISO8601WithTime : String
    get() {
        return DateTimeFormat.iso8601Formatter.format(this)
    }

fun OffsetDateTime.toDate() : Date {
    return Date.from(toInstant())
}

fun OffsetDateTime.toCalendar() : Calendar {
    return toDate().toCalendar()
}

/**
 * A value of 10:00 at +02:00 prints as 08:00 here, since formatting runs in GMT.
 */
fun OffsetDateTime.toISO8601() : String {
    return DateTimeFormat.iso8601NoTimeZoneFormatter.format(toDate())
}

fun OffsetDateTime.toOrderDateString() : String {
    return DateTimeFormat.orderFormatter.format(toDate())
}
