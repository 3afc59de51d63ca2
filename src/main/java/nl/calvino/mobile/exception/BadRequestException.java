/*
 * HTTP 400 failure whose no-argument constructor passes a default text to the message constructor.
 */
package nl.calvino.mobile.exception;

public class BadRequestException extends HttpFailedException {

    private static final String MESSAGE = "Bad Request";

    public BadRequestException() {
        this(MESSAGE);
    }

    public BadRequestException (String message) {
        super(400, message);
    }

}
