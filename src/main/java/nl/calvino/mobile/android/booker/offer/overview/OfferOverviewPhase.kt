/*
 * Models the overview's states: loading, loaded offers with a scroll-to-bottom flag, no offers, or
 * an error that may allow retry.
 */
package nl.calvino.mobile.android.booker.offer.overview

import nl.calvino.networking.offers.utils.OffersInformation

sealed interface OfferOverviewPhase {
    object Loading: OfferOverviewPhase
    data class Loaded(
        val offers: OffersInformation,
        val scrollToBottom: Boolean
    ): OfferOverviewPhase
    object NoOffers: OfferOverviewPhase
    data class Error(val canRetry: Boolean): OfferOverviewPhase
}
