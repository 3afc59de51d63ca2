/*
 * HTTP 410 failure whose message defaults to "Gone" when none is given.
 */
package nl.calvino.mobile.android.exception

class GoneException(
    message: String = MESSAGE
) : HttpFailedException(
    statusCode = 410,
    httpMessage = message,
) {
    companion object {
        private const val MESSAGE = "Gone"
    }
}
