/*
 * Bundles an error's title and message as Int values with optional button texts, an error type
 * defaulting to DEFAULT_ERROR and a button function type defaulting to NONE.
 */
package nl.calvino.mobile.android.booker.domain

import nl.calvino.mobile.android.booker.bookerInterfaces.BookerErrorType
import nl.calvino.mobile.android.booker.bookerInterfaces.ButtonFunctionType

data class ErrorMessageInfo(
    var title: Int,
    var message: Int,
    var firstButtonText: Int? = null,
    var errorType: BookerErrorType = BookerErrorType.DEFAULT_ERROR,
    val buttonFunctionType: ButtonFunctionType = ButtonFunctionType.NONE,
    var secondaryButtonText: Int? = null
)
