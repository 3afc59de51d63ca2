/*
 * Maps a nullable string to a passenger status by exact name, else UNKNOWN.
 */
package nl.calvino.data.model.swaggerenum

enum class APInfoPassengerStatus{
    NOT_REQUIRED, PENDING, REQUIRED, COMPLETED, UNKNOWN;

    companion object {
        fun of(value: String?) = try { value?.let { valueOf(it) } } catch (ignored: IllegalArgumentException) { null } ?: UNKNOWN
    }
}
