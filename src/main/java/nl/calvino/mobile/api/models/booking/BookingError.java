/*
 * Maps the booking failures to HTTP-style status codes: 402 for paid or pending, 408 for expired.
 */
package nl.calvino.mobile.api.models.booking;

public enum BookingError {

    PAID_OR_PENDING(402),
    EXPIRED(408);

    private int statusCode;

    BookingError(int statusCode) {
        this.statusCode = statusCode;
    }

    public int getStatusCode() {
        return this.statusCode;
    }

    /**
     * Any other code, such as 404, returns null.
     */
    public static BookingError getBookingError(int statusCode) {
        for (BookingError b : BookingError.values()) {
            if (b.getStatusCode() == statusCode) {
                return b;
            }
        }
        return null;
    }

}
