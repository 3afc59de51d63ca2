/*
 * Lists the four barcode ticket types, with JSON names equal to the constant names, and converts
 * them to and from strings.
 */
package nl.calvino.external

import com.fasterxml.jackson.annotation.JsonProperty

/**
 * The API representation of a barcode ticket type
 */
enum class BarcodeTicketType(val value: String) {

    @JsonProperty("ETICKET") ETICKET("ETICKET"),
    @JsonProperty("ATB") ATB("ATB"),
    @JsonProperty("HOMEPRINT") HOMEPRINT("HOMEPRINT"),
    @JsonProperty("TICKETLESS") TICKETLESS("TICKETLESS");

    override fun toString(): String = value

    companion object {

        /**
         * Input that is not a BarcodeTicketType yields null.
         */
        fun encode(data: Any?): String? =
            when (data) {
                is BarcodeTicketType -> data.toString()
                else -> null
            }

        /**
         * Lookup ignores case, so "atb" or "Atb" decodes to ATB. An enum value passed in directly
         * is returned at once, and unmatched or null input gives null.
         */
        fun decode(data: Any?): BarcodeTicketType? =
            data?.let {
                val normalizedData = data.toString().lowercase()
                values().find { value ->
                    if (data == value) return value
                    value.toString().lowercase() == normalizedData
                }
            }
    }
}
