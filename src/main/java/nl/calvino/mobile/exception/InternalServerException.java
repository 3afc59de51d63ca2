package nl.calvino.mobile.exception;

public class InternalServerException extends HttpFailedException {

    private static final String MESSAGE = "Internal server error";

    /**
     * Status 500; defaults to "Internal server error".
     */
    public InternalServerException() {
        this(MESSAGE);
    }

    public InternalServerException(String message) {
        super(500, message);
    }

}
