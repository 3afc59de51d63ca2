/*
 * Screen callbacks that the activity forwards to the view model's matching handlers.
 */
package nl.calvino.mobile.android.calamity

interface CalamityDetailScreenInteractionListener {
    fun onNextBestActionButtonClick()
    fun onBackPressed()
}
