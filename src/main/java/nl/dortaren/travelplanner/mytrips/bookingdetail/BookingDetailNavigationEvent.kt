/*
 * Defines the navigation events the booking detail screen can emit. The two objects carry no data,
 * while the calamity and plan-a-trip events carry what the target screen needs.
 */
package nl.dortaren.travelplanner.mytrips.bookingdetail

import java.util.Date
import nl.calvino.external.Calamity
import nl.calvino.external.Location

sealed interface BookingDetailNavigationEvent {
    data object NavigateBack : BookingDetailNavigationEvent
    data object NavigateToTroubleshoot : BookingDetailNavigationEvent

    @Deprecated("Use ComposeView instead")
    data class NavigateToCalamityDetail(val calamity: Calamity) : BookingDetailNavigationEvent

    /**
     * All three fields default to null, so NavigateToPlanATrip() with no arguments is valid.
     */
    data class NavigateToPlanATrip(
        val fromLocation: Location? = null,
        val toLocation: Location? = null,
        val departureDate: Date? = null,
    ) : BookingDetailNavigationEvent
}
