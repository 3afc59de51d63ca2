/*
 * Carries error text, an optional button label, an error type and a button action; type and action
 * default to DEFAULT_ERROR and NONE.
 */
package nl.calvino.mobile.android.booker.bookerInterfaces

data class ErrorMessage(
    var title: String,
    var message: String,
    var firstButtonText: String? = null,
    var errorType: BookerErrorType = BookerErrorType.DEFAULT_ERROR,
    val buttonFunctionType: ButtonFunctionType = ButtonFunctionType.NONE
)
