/*
 * State of the travelers screen: items, messages, a scroll-down flag, and add and save flags that
 * default to true.
 */
package nl.calvino.mobile.android.booker.travelers.view

import nl.calvino.mobile.android.booker.travelers.domain.TravelerItem

data class TravelersUiState(
        val travelerItems: List<TravelerItem>,
        val travelersMessages: List<TravelersMessage>,
        val scrollDown: Boolean,
        val canAddTravelers: Boolean = true,
        val canSave: Boolean = true
)
