/*
 * String helpers for trimming, capitalising and integer checks, plus date parsing. getToDate and
 * getToDateTime both go through formatDate, which tries several parsers in turn. The date helpers
 * share the Europe/Amsterdam zone id and the pm regex declared at the end.
 */
package nl.calvino.extensions

import hirondelle.date4j.DateTime
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import nl.calvino.configuration.DateTimeFormat

/**
 * Needs a non-empty string: on an empty one substring(1, 0) throws.
 */
fun String.removeFirstChar(): String = this.substring(1, this.length)

/**
 * Also throws on an empty string; only the first character is upper-cased with the root locale,
 * and the rest is kept as is.
 */
fun String.capitalizeFirstLetter(): String =
    this.substring(0, 1).uppercase(Locale.ROOT) + this.substring(1)

/**
 * True only when the text parses as a 32-bit Int, so a number beyond Int range gives false.
 */
fun String.isInteger(): Boolean = this.toIntOrNull()?.let { true } ?: kotlin.run { false }

/**
 * Falls back to the current moment when no parser accepts the text.
 */
fun String.getToDate(): Date = this.formatDate() ?: run { Date() }

private fun String.formatDate(): Date? {
    val locale: Locale = Locale.getDefault()
    // Parsers run in this order and the first non-null Date wins; each failed attempt returns null
    // instead of throwing.
    return this.toDefaultDate(locale) ?: this.toDateWithTimeZone ?: this.getToDateFromIso()
}

val String.toDateWithTimeZone: Date? get() = try {
    DateTimeFormat.iso8601Formatter.parse(this)
} catch (e: Exception) {
    e.printStackTrace()
    null
}

fun String.getToDateFromIso(): Date? {
    return try {
        DateTimeFormat.iso8601NoTimeZoneFormatter.parse(this)
    } catch (e: Exception) {
        e.printStackTrace()
        null
    }
}

fun String.getToDateDayLongName(): Date? {
    return try {
        DateTimeFormat.iso8601NoTimeZoneFormatter.parse(this)
    } catch (e: Exception) {
        e.printStackTrace()
        null
    }
}

fun String.toDefaultDate(locale: Locale): Date? {

    val calendar = Calendar.getInstance(locale).also {
        it.timeZone = TimeZone.getTimeZone(timeZoneId)
    }

    val date = try {
        when {
            // Only text containing pm, in any case, looks for the hour captured by regexMatch;
            // when nothing matches, the hour is 0 and the default format is used.
            this.contains(PM, true) -> {
                val hour =
                    regexMatch
                        .find(this)?.destructured?.match?.groupValues?.get(
                            1
                        )?.toInt() ?: 0
                // An hour of 13 to 23 selects the booking service format; an hour of 0 to 12 keeps
                // the default format.
                if (hour in 13..23) {
                    this.replace(PM, "", true)
                        .trim()
                        .toString()
                    DateTimeFormat.bookingServiceDateFormat.parse(this)
                } else {
                    DateTimeFormat.defaultDateTimeFormat.parse(this)
                }
            }
            else -> {
                DateTimeFormat.defaultDateTimeFormat.parse(this)
            }
        }
    } catch (e: Exception) {
        System.err.println("ignoring parse exception: ${e.message}")
        null
    }

    // Setting and reading back the Amsterdam calendar keeps the same instant, so the parsed Date
    // comes back unchanged, or null when parsing failed.
    return (date?.let {
        calendar.time = it
        calendar.time
    })
}

fun String.getToDateTime(): DateTime? =
    this.formatDate()?.let { date: Date ->
        Calendar.getInstance(Locale.getDefault()).also { calendar: Calendar ->
            calendar.timeZone = TimeZone.getTimeZone(timeZoneId)
            calendar.time = date
        }.run {
            // The instant is split into Amsterdam wall-clock fields, with the month shifted to
            // 1-based and nanoseconds set to 0; for example, Calendar month 11 becomes 12.
            DateTime(
                get(Calendar.YEAR),
                get(Calendar.MONTH) + 1, // January is zero
                get(Calendar.DAY_OF_MONTH),
                get(Calendar.HOUR_OF_DAY),
                get(Calendar.MINUTE),
                get(Calendar.SECOND),
                0
            )
        }
    }

private const val PM = "pm"

private val regexMatch = "[aA-zZ]{1,3} \\d{1,2}, \\d{1,4} (\\d{1,2})".toRegex()

private const val timeZoneId = "Europe/Amsterdam"
