/*
 * Builds an ErrorResponse for a given locale, so the body is localised when requested.
 */
package nl.calvino.mobile.exception;

import java.util.Locale;

public interface ErrorResponseFactory {
    ErrorResponse createErrorResponse(Locale locale);
}
