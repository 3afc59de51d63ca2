/*
 * Exposes the current time as a Date, implemented by the system and simulated clocks.
 */
package nl.calvino.util.clock

import java.util.Date

interface Clock {
    val now: Date
}
