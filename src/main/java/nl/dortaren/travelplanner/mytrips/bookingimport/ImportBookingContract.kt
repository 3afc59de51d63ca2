/*
 * Callbacks for the import screen's user actions: close, back, text edits and next.
 */
package nl.dortaren.travelplanner.mytrips.bookingimport

interface ImportBookingContract {
    fun onClosePressed()
    fun onBackPressed()
    fun onInputChanged(input: String)
    fun onNextButtonPressed()
}
