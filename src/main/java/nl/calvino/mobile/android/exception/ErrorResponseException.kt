/*
 * HTTP failure carrying a parsed ErrorResponse; it passes the status code through and uses a fixed
 * message.
 */
package nl.calvino.mobile.android.exception

class ErrorResponseException(
    statusCode: Int,
    val errorResponse: ErrorResponse
) : HttpFailedException(
    statusCode = statusCode,
    httpMessage = MESSAGE,
) {
    companion object {
        private const val MESSAGE = "Error response with Body"
    }
}
