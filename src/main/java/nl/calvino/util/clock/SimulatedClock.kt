/*
 * Holds a settable time that moves only when told to: it starts at the current moment or at a
 * parsed date, then advances through skip.
 */
package nl.calvino.util.clock

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class SimulatedClock : Clock {

    /**
     * The getter returns a fresh copy, so callers who mutate the returned Date cannot change the
     * clock.
     */
    override var now: Date = Date()
        get() = Date(field.time)

    constructor() {
        // leave now unchanged
    }

    constructor(date: String) {
        val dts = SimpleDateFormat(DATE_FORMAT, Locale.ENGLISH)
        try {
            now = dts.parse(date)
        } catch (e: ParseException) {
            throw RuntimeException(e)
        }
    }

    fun skip(millis: Long) {
        // A negative millis moves the clock back.
        now = Date(now.time + millis)
    }

    override fun toString(): String {
        return "SimulatedClock{" +
                "now=" + now +
                '}'
    }

    companion object {

        val DISTANT_PAST: SimulatedClock

        private val DATE_FORMAT = "yyyy-MM-dd HH:mm"

        /**
         * This block must stay after DATE_FORMAT, because companion members initialize in textual
         * order and DATE_FORMAT would still be null here.
         */
        init {
            DISTANT_PAST = SimulatedClock("2000-01-01 00:00")
        }
    }
}
