package nl.calvino.data.model.swaggerenum

/**
 * Enum ServiceMessageType
 * Type of a service message.
 */
enum class ServiceMessageType {
    INFO, ALERT, UNKNOWN;

    companion object {
        /**
         * Any null or unrecognised name maps to UNKNOWN rather than failing.
         */
        fun of(value: String?) = try { value?.let { valueOf(it) } } catch (ignored: IllegalArgumentException) { null } ?: UNKNOWN
    }
}
