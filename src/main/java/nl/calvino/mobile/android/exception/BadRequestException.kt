/*
 * HTTP 400 failure whose message defaults to "Bad Request" when none is given.
 */
package nl.calvino.mobile.android.exception

class BadRequestException(
    message: String = MESSAGE
) : HttpFailedException(
    statusCode = 400,
    httpMessage = message,
) {
    companion object {
        private const val MESSAGE = "Bad Request"
    }
}
