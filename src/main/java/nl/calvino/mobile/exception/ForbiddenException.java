/*
 * HTTP 403 failure whose no-argument form supplies a default message through the string
 * constructor.
 */
package nl.calvino.mobile.exception;

public class ForbiddenException extends HttpFailedException {

    private static final String MESSAGE = "Operation is forbidden";

    public ForbiddenException() {
        this(MESSAGE);
    }

    public ForbiddenException(String message) {
        super(403, message);
    }

}
