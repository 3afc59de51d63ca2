package nl.calvino.data.model.swaggerenum

/**
 * enum OfferMessageType
 * Type of the message that is displayed for a single offer.
 */

enum class OfferMessageType {
    ALERT, INFO, UPSELL, CHECKIN;

    companion object {
        /**
         * This enum has no UNKNOWN constant, so null or unmatched names default to INFO.
         */
        fun of(value: String?) = try { value?.let { valueOf(it) } } catch (ignored: IllegalArgumentException) { null } ?: INFO
    }
}
