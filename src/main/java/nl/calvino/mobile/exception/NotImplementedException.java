package nl.calvino.mobile.exception;

/**
 * Status 501; a message must always be supplied.
 */
public class NotImplementedException extends HttpFailedException {

    public NotImplementedException(String message) {
        super(501, message);
    }

}
