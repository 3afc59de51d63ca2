/*
 * Parses an order processing state from text.
 */
package nl.calvino.data.model.swaggerenum

/**
 * Enum OrderState
 * Order processing state.
 */
enum class OrderState {

    PROVISIONAL, PENDING_PAYMENT, PAYMENT_FAILED, PAID, TICKETED, BOOKED, BOOKING_FAILED, UNKNOWN;

    companion object {
        /**
         * "PAID" gives PAID, while "paid", an unlisted state or null gives UNKNOWN.
         */
        fun of(value: String?) = try { value?.let { valueOf(it) } } catch (ignored: IllegalArgumentException) { null } ?: UNKNOWN
    }
}
