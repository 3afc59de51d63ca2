/*
 * Represents an already-completed payment as an HTTP failure with status 402 and a fixed message.
 */
package nl.calvino.mobile.exception;

public class AlreadyPaidException extends HttpFailedException {

    private static final String MESSAGE = "Already Paid";

    public AlreadyPaidException() {
        super(402, MESSAGE);
    }

}
