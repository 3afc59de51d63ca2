/*
 * Singleton HTTP 401 failure with the message "Not Authorized".
 */
package nl.calvino.mobile.android.exception

object UnauthorizedException :
    HttpFailedException(
        statusCode = 401,
        httpMessage = "Not Authorized",
    )
