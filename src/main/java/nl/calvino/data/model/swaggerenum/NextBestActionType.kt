package nl.calvino.data.model.swaggerenum

/*
enum NextBestActionType
type of the next best action
*/
enum class NextBestActionType {
    PLANNER, SERVICE_CENTER, TRAVEL_UPDATES, UNKNOWN;

    companion object {
        /**
         * A name like "planner" fails the case-sensitive match and returns UNKNOWN.
         */
        fun of(value: String?) = try { value?.let { valueOf(it) } } catch (ignored: IllegalArgumentException) { null } ?: UNKNOWN
    }
}
