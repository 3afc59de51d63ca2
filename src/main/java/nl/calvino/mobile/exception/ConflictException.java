/*
 * HTTP 409 failure whose no-argument constructor passes a default text to the message constructor.
 */
package nl.calvino.mobile.exception;

public class ConflictException extends HttpFailedException {

    private static final String MESSAGE = "Conflict";

    public ConflictException() {
        this(MESSAGE);
    }

    public ConflictException(String message) {
        super(409, message);
    }

}
