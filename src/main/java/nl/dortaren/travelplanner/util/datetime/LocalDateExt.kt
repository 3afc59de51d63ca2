/*
 * Adds LocalDate helpers for inclusive range checks, month start, formatting with shared
 * formatters or the configured locale, and comparison with the current system date.
 */
package nl.dortaren.travelplanner.util.datetime

import android.util.Range

import java.time.LocalDate
import java.time.format.DateTimeFormatter

import nl.calvino.configuration.DateTimeFormat
import nl.calvino.configuration.LocaleConfiguration

fun LocalDate.isBeforeInclusive(date: LocalDate?) = this.isBefore(date) || this.isEqual(date)
fun LocalDate.isAfterInclusive(date: LocalDate?) = this.isAfter(date) || this.isEqual(date)
/**
 * Both bounds count, so a date equal to startDate or endDate is in between; if startDate is after
 * endDate, no date matches.
 */
fun LocalDate.isInBetween(startDate: LocalDate, endDate: LocalDate) = this.isAfterInclusive(startDate) && this.isBeforeInclusive(endDate)

fun LocalDate.isInBetween(range: Range<LocalDate>) =
    this.isAfterInclusive(range.lower) && this.isBeforeInclusive(range.upper)

/**
 * Keeps year and month and sets the day to 1.
 */
val LocalDate.firstDayOfMonth: LocalDate
    get() = LocalDate.of(year, month, 1)

val LocalDate.toApiDate: String
    get() = DateTimeFormat.dayApiRequestLD.format(this)

val LocalDate.toLongDayString: String
    get() = DateTimeFormat.longDayFormatterLD.format(this)

/**
 * The pattern is parsed on each call, and an invalid pattern throws IllegalArgumentException.
 */
fun LocalDate.format(formatString: String): String =
    DateTimeFormatter.ofPattern(formatString, LocaleConfiguration.localeConfiguration).format(this)

/**
 * Uses the system clock and default zone, so the answer changes at local midnight.
 */
fun LocalDate.isToday(): Boolean = this.isEqual(LocalDate.now())

fun LocalDate.isYesterday(): Boolean = this.isEqual(LocalDate.now().minusDays(1))
