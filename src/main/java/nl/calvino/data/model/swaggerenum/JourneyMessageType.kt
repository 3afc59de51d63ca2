/*
 * Parses a journey message type from text.
 */
package nl.calvino.data.model.swaggerenum

/*
enum JourneyMessageType
type of the notification
*/
enum class JourneyMessageType {
    DISRUPTION, MAINTENANCE, INFO, UNKNOWN;

    companion object {
        /**
         * Matching is case-sensitive, so "info" and null both yield UNKNOWN.
         */
        fun of(value: String?) = try { value?.let { valueOf(it) } } catch (ignored: IllegalArgumentException) { null } ?: UNKNOWN
    }
}
