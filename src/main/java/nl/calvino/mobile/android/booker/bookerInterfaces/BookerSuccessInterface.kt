/*
 * Lets callers toggle a loading animation and show a BookerSuccessError dialog.
 */
package nl.calvino.mobile.android.booker.bookerInterfaces

interface BookerSuccessInterface {
    fun startLoadingAnimation()
    fun stopLoadingAnimation()

    fun showErrorDialog(error: BookerSuccessError)
}
