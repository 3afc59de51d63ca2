/*
 * Parses the state of a stop from text.
 */
package nl.calvino.data.model.swaggerenum

/**
 * Enum StopStatus
 * state of the stop.
 */

enum class StopStatus {
    PROGNOSED, CORRECTED, CALCULATED, UNKNOWN;

    companion object {
        /**
         * Only exact uppercase names match: "CORRECTED" gives CORRECTED, and anything else, null
         * included, gives UNKNOWN.
         */
        fun of(value: String?) = try { value?.let { StopStatus.valueOf(it) } } catch (ignored: IllegalArgumentException) { null } ?: StopStatus.UNKNOWN
    }
}
