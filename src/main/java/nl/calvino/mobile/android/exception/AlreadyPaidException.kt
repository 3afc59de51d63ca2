/*
 * Singleton failure with status 500 and message "Already Paid".
 */
package nl.calvino.mobile.android.exception

object AlreadyPaidException :
    HttpFailedException(
        statusCode = 500,
        httpMessage = "Already Paid",
    )
