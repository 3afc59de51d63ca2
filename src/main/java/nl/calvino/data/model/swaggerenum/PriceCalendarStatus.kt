/*
 * Turns text into a price calendar proposal state; absent or unrecognised text gives UNKNOWN.
 */
package nl.calvino.data.model.swaggerenum

/**
 * state of the proposal.
 */
enum class PriceCalendarStatus {
    UNAVAILABLE, BOOKABLE, ALERT, UNKNOWN;

    companion object {
        fun of(value: String?) = try { value?.let { valueOf(it) } } catch (ignored: IllegalArgumentException) { null } ?: UNKNOWN
    }
}
