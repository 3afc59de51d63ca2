/*
 * Singleton failure with status 500 and message "Payment Expired".
 */
package nl.calvino.mobile.android.exception

object PaymentExpiredException :
    HttpFailedException(
        statusCode = 500,
        httpMessage = "Payment Expired",
    )
