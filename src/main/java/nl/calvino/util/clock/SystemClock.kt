/*
 * Reports the real time, creating a new Date on each read of now.
 */
package nl.calvino.util.clock

import java.util.Date

class SystemClock : Clock {
    override val now: Date
        get() = Date()

    override fun toString(): String {
        return "SystemClock{" +
                "now=" + now +
                '}'
    }
}
