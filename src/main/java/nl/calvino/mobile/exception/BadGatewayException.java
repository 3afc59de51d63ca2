/*
 * HTTP failure fixed at status 502, with a caller-supplied message.
 */
package nl.calvino.mobile.exception;

public class BadGatewayException extends HttpFailedException {

    public BadGatewayException(String message) {
        super(502, message);
    }

}
