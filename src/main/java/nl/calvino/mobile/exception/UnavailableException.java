package nl.calvino.mobile.exception;

/**
 * Status 503 from both constructors; the default text is "Service Unavailable".
 */
public class UnavailableException extends HttpFailedException {

    private static final String MESSAGE = "Service Unavailable";

    public UnavailableException() {
        super(503, MESSAGE);
    }

    public UnavailableException(String message) {
        super(503, message);
    }

}
