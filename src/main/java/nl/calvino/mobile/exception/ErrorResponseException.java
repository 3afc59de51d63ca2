/*
 * HTTP failure with a caller-chosen status that carries a parsed error body. Its exception message
 * is always the same fixed text, so details must come from getErrorResponse(), which returns
 * whatever was passed in, null included.
 */
package nl.calvino.mobile.exception;

public class ErrorResponseException extends HttpFailedException {

    private static final String MESSAGE = "Error response with Body";

    private final ErrorResponse errorResponse;

    public ErrorResponseException(int statusCode, ErrorResponse errorResponse) {
        super(statusCode, MESSAGE);
        this.errorResponse = errorResponse;
    }

    public ErrorResponse getErrorResponse() {
        return errorResponse;
    }

}
