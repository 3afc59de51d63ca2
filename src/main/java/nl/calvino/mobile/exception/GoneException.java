/*
 * HTTP 410 failure, with either a default text or a caller-supplied message.
 */
package nl.calvino.mobile.exception;

public class GoneException extends HttpFailedException {

    private static final String MESSAGE = "Gone";

    public GoneException() {
        super(410, MESSAGE);
    }

    public GoneException(String message) {
        super(410, message);
    }

}
