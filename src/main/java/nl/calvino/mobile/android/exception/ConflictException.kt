/*
 * HTTP 409 failure whose message defaults to "Conflict" when none is given.
 */
package nl.calvino.mobile.android.exception

class ConflictException(
    message: String = MESSAGE
) : HttpFailedException(
    statusCode = 409,
    httpMessage = message,
) {
    companion object {
        private const val MESSAGE = "Conflict"
    }
}
