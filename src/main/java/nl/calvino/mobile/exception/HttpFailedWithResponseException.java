/*
 * Unchecked failure that carries a status code and builds its error body on demand for a requested
 * locale. Either the caller supplies an ErrorResponseFactory, or the bundle-based constructor
 * creates one that looks up the message in a resource bundle each time getError is called. No body
 * is built until getError runs.
 */
package nl.calvino.mobile.exception;

import java.util.Locale;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class HttpFailedWithResponseException extends RuntimeException {

    private static final Logger LOGGER = LoggerFactory.getLogger(HttpFailedWithResponseException.class);

    private final int statusCode;
    private final ErrorResponseFactory errorFactory;

    public HttpFailedWithResponseException(int statusCode, String bundleName, String titleKey) {
        // The lambda defers the bundle lookup until getError, so one exception can be rendered in
        // several locales; a missing bundle or key gives an ErrorResponse whose message is null.
        this(statusCode, locale -> new ErrorResponse(getResourceMessage(bundleName, titleKey, locale)));
    }

    public HttpFailedWithResponseException(int statusCode, ErrorResponseFactory errorResponseFactory) {
        this.statusCode = statusCode;
        this.errorFactory = errorResponseFactory;
    }

    public int getStatusCode() {
        return statusCode;
    }

    public ErrorResponse getError(Locale locale) {
        return errorFactory.createErrorResponse(locale);
    }

    /**
     * Both ResourceBundle.getBundle and getString throw MissingResourceException when the bundle
     * or the key is absent; that case is logged with the key and returns null.
     */
    protected static String getResourceMessage(String bundleName, String titleKey, Locale loc) {
        try {
            ResourceBundle messages = ResourceBundle.getBundle(bundleName, loc);
            return messages.getString(titleKey);
        }
        catch (MissingResourceException e) {
            LOGGER.error("Failed to get message for: {}", titleKey);
        }
        return null;
    }

}
