package nl.calvino.data.model.swaggerenum

/*
enum StopType
type of the stop at the overview at a journey.
*/
enum class StopType {
    ORIGIN, DESTINATION, STOP;

    companion object {
        /**
         * This enum has no UNKNOWN constant, so null or unmatched names fall back to STOP.
         */
        fun of(value: String?) = try { value?.let { valueOf(it) } } catch (ignored: IllegalArgumentException) { null } ?: STOP
    }
}
