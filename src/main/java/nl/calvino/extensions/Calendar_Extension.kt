/*
 * Resets a Calendar in place to midnight, keeping its date and time zone.
 */
package nl.calvino.extensions

import java.util.Calendar

public fun Calendar.startOfDay() {
    this.set(Calendar.HOUR_OF_DAY, 0)
    this.set(Calendar.MILLISECOND, 0)
    this.set(Calendar.MINUTE, 0)
    this.set(Calendar.SECOND, 0)
}
