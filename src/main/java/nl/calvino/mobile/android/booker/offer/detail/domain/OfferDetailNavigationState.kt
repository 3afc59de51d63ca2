/*
 * Sealed navigation targets from offer detail: proceed with order data and an update path, place a
 * phone call, or continue at a web URL.
 */
package nl.calvino.mobile.android.booker.offer.detail.domain

import nl.calvino.networking.order.utils.OrderInformation

sealed class OfferDetailNavigationState {
    data class OnNext(
        val orderInformation: OrderInformation,
        val orderUpdatePath: String,
        val inBound: Boolean
    ) : OfferDetailNavigationState()

    data class PhoneCall(val phoneNumber: String?) : OfferDetailNavigationState()

    data class ContinueOnWeb(val url: String) : OfferDetailNavigationState()
}
