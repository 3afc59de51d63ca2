/*
 * Parses a ticket type by exact constant name; null or unmatched text gives UNKNOWN.
 */
package nl.calvino.data.model.swaggerenum

enum class BarcodeTicketType{
    ETICKET, ATB, HOMEPRINT, TICKETLESS, UNKNOWN;

    companion object {
        fun of(value: String?) = try { value?.let { valueOf(it) } } catch (ignored: IllegalArgumentException) { null } ?: UNKNOWN
    }
}
