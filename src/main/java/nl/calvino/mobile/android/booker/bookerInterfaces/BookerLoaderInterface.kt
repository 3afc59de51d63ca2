/*
 * Contract for a view that starts and stops a loading animation and shows errors from raw text, an
 * ErrorMessage or an ErrorMessageInfo.
 */
package nl.calvino.mobile.android.booker.bookerInterfaces

import nl.calvino.mobile.android.booker.domain.ErrorMessageInfo

interface BookerLoaderInterface {
    fun startLoadingAnimation()
    fun stopLoadingAnimation()

    fun showError(title: String, message: String, buttonText: String? = null, buttonFunction: () -> Unit)
    /**
     * This is the only showError overload that takes no click action.
     */
    fun showError(errorMessage: ErrorMessage)

    fun showError(errorMessage: ErrorMessage, buttonFunction: () -> Unit)
    fun showError(errorInfo: ErrorMessageInfo, buttonFunction: () -> Unit)

}
