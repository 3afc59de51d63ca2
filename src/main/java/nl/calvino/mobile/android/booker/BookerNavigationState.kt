package nl.calvino.mobile.android.booker

import nl.calvino.components.booker.offer.overview.DayPart
import nl.calvino.networking.offers.utils.OfferInformation
import nl.calvino.networking.offers.utils.PriceCalendarDayInformation

/**
 * Represents a navigation state of the booker flow
 */
sealed interface BookerNavigationState {
    /**
     * Go to the offerOverview for the given price calendar day
     */
    data class ToOfferOverview(
        val priceCalendarDayInformation: PriceCalendarDayInformation
    ) : BookerNavigationState

    /**
     * Go to the offerDetail for the given offer and day part
     */
    data class ToOfferDetail(
        val offer: OfferInformation,
        val dayPart: DayPart
    ) : BookerNavigationState

    /**
     * Back to an earlier state in the backstack
     */
    object ToBack : BookerNavigationState
}
