package nl.calvino.mobile.exception;

/**
 * Always status 408 with the fixed message "Payment Expired".
 */
public class PaymentExpiredException extends HttpFailedException {

    private static final String MESSAGE = "Payment Expired";

    public PaymentExpiredException() {
        super(408, MESSAGE);
    }

}
