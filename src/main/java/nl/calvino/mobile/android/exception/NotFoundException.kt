/*
 * HTTP 404 failure whose message defaults to "Not Found" when none is given.
 */
package nl.calvino.mobile.android.exception

class NotFoundException(
    msg: String = MESSAGE
) : HttpFailedException(
    statusCode = 404,
    httpMessage = msg,
) {
    companion object {
        private const val MESSAGE = "Not Found"
    }
}
