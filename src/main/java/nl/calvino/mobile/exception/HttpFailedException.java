/*
 * Unchecked base for the status-specific HTTP failures, keeping the numeric status and the bare
 * message separately while the exception message combines them.
 */
package nl.calvino.mobile.exception;

public class HttpFailedException extends RuntimeException {

    private static final String LOG_TITLE = "HttpFailedException";

    private final int statusCode;
    private final String httpMessage;

    public HttpFailedException(int statusCode, String httpMessage) {
        // For example, status 404 with the message Not Found gives the exception message "404: Not
        // Found".
        super(statusCode + ": " + httpMessage);
        this.statusCode = statusCode;
        this.httpMessage = httpMessage;
    }

    public int getStatusCode() {
        return statusCode;
    }

    public String getHttpMessage() {
        return httpMessage;
    }

    /**
     * Returns a constant title that the subclasses in this package inherit unchanged.
     */
    public String getLogTitle() {
        return LOG_TITLE;
    }

}
