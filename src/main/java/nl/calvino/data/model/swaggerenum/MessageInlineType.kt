/*
 * Converts text into an inline message type.
 */
package nl.calvino.data.model.swaggerenum

/*
enum MessageInlineType
type of the message
*/
enum class MessageInlineType {
    SUCCESS, INFORMATIVE, WARNING, ERROR, UNKNOWN;

    companion object {
        /**
         * Unmatched names make valueOf throw, which is caught so UNKNOWN results.
         */
        fun of(value: String?) = try { value?.let { valueOf(it) } } catch (ignored: IllegalArgumentException) { null } ?: UNKNOWN
    }
}
