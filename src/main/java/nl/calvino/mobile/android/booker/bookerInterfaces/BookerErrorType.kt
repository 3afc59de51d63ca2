/*
 * Enumerates the kinds of failure a booking flow can report; ErrorMessage uses DEFAULT_ERROR when
 * no type is given.
 */
package nl.calvino.mobile.android.booker.bookerInterfaces

enum class BookerErrorType {
    NO_PRICE,
    NO_DATA,
    NOT_FOUND,
    DEFAULT_ERROR,
    SERVER_ERROR,
    ORDER_CREATION_ERROR,
    BOOKING_IMPORT_ERROR,
    BOOKING_NOT_CREATED_ERROR,
    PAYMENT_FAILED_ERROR,
    ALREADY_PAID,
    EXPIRED
}
