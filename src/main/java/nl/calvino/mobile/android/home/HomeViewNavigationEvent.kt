/*
 * Lists the closed set of navigation requests the home screen can emit; because the interface is
 * sealed, a `when` over these events can be exhaustive without an else branch.
 */
package nl.calvino.mobile.android.home

import nl.dortaren.travelplanner.domain.Station

sealed interface HomeViewNavigationEvent {
    data class NavigateToTicket(val bookingKey: String) : HomeViewNavigationEvent
    data class NavigateToTimetable(val bookingKey: String) : HomeViewNavigationEvent
    data class NavigateToBookerFlow(val origin: Station, val destination: Station) : HomeViewNavigationEvent

    /**
     * These events carry no data, so each one is a single shared instance.
     */
    data object NavigateToUsabillaForm : HomeViewNavigationEvent
    data object NavigateToImportTicket : HomeViewNavigationEvent
    data object NavigateToTravelers : HomeViewNavigationEvent
    data object NavigateToOrigin : HomeViewNavigationEvent
    data object NavigateToDestination : HomeViewNavigationEvent
}
