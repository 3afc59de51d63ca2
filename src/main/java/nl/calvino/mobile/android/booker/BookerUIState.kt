/*
 * Holds the traveler count and the discount card count for the booker screen.
 */
package nl.calvino.mobile.android.booker

data class BookerUIState(
        val travelerCount: Int,
        val discountCardCount: Int
)
