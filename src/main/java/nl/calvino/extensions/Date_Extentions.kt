/*
 * Gives a Date's calendar day as seen in UTC, not in the device zone.
 */
package nl.calvino.extensions

import java.time.LocalDate
import java.time.ZoneOffset

import java.util.Date

public fun Date.toLocalDate() : LocalDate {
    return this.toInstant().atZone(ZoneOffset.UTC).toLocalDate()
}
