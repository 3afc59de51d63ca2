/*
 * Describes what the home screen shows: either journeys with an optional calamity, or a prompt to
 * import a booking.
 */
package nl.calvino.mobile.android.home

import nl.dortaren.travelplanner.bookerPlannerBase.NsiUpcomingJourneyInfo
import nl.calvino.external.Calamity

sealed interface HomeUiState {
    /**
     * This is true only for the default state.
     */
    val hasLogo get() = this is DefaultHomeUiState
    class DefaultHomeUiState(
        val upcomingJourneyList: List<NsiUpcomingJourneyInfo> = emptyList(),
        val calamity: Calamity? = null,
    ) : HomeUiState
    data object ImportBookingUiState : HomeUiState
}
