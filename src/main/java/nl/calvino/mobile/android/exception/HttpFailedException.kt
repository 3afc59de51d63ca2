package nl.calvino.mobile.android.exception

/**
 * Exception for a HTTP request that failed due to its status code.
 */
open class HttpFailedException(
    statusCode: Int,
    httpMessage: String
) : RuntimeException("$statusCode: $httpMessage")
