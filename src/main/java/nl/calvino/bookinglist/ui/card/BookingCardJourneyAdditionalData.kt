/*
 * Sealed set of extra states a journey on a booking card can carry, so a when over it needs no
 * else.
 */
package nl.calvino.bookinglist.ui.card

sealed interface BookingCardJourneyAdditionalData {
    data object Original : BookingCardJourneyAdditionalData
    data class TravelUpdate(val travelUpdateType: TravelUpdateType) : BookingCardJourneyAdditionalData
    data class ActionPerspective(val isNew: Boolean = false) : BookingCardJourneyAdditionalData
    data object Empty : BookingCardJourneyAdditionalData

    enum class TravelUpdateType {
        RECONSTRUCTED,
        MISSING,
        INVALID,
    }
}
