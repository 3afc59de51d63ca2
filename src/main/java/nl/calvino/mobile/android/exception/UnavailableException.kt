/*
 * HTTP 503 failure whose message defaults to "Service Unavailable" when none is given.
 */
package nl.calvino.mobile.android.exception

class UnavailableException(
    message: String = MESSAGE
) : HttpFailedException(
    statusCode = 503,
    httpMessage = message,
) {
    companion object {
        private const val MESSAGE = "Service Unavailable"
    }
}
