/*
 * HTTP 429 failure that keeps the retryAfter value as a raw string.
 */
package nl.calvino.mobile.android.exception

class TooManyRequestsException(
    val retryAfter: String
) : HttpFailedException(
    statusCode = 429,
    httpMessage = "Too Many Requests",
)
