/*
 * Sets a TextViewExtended's text to a traveler label: a singular string for exactly one traveler,
 * and the plural string formatted with the count for any other number.
 */
package nl.calvino.components.booker.helper

import nl.calvino.components.R
import nl.calvino.components.textview.TextViewExtended

fun TextViewExtended.setTravelersLabel(numberOfTravelers: Int) {
    text(
        when (numberOfTravelers) {
            1 -> context.getString(R.string.booker_one_traveler)
            else -> String.format(context.getString(R.string.booker_multiple_travelers, numberOfTravelers))
        }
    )
}
