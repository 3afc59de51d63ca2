package nl.calvino.mobile.exception;

/**
 * Always status 401 with the fixed message "Not Authorized".
 */
public class UnauthorizedException extends HttpFailedException {

    private static final String MESSAGE = "Not Authorized";

    public UnauthorizedException() {
        super(401, MESSAGE);
    }

}
