package nl.calvino.mobile.exception;

public class NotFoundException extends HttpFailedException {

    private static final String MESSAGE = "Not Found";

    /**
     * Status 404; the no-arg constructor falls back to "Not Found".
     */
    public NotFoundException() {
        this(MESSAGE);
    }

    public NotFoundException (String message) {
        super(404, message);
    }

}
