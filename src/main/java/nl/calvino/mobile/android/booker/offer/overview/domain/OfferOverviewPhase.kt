/*
 * Closed set of phases for the offer overview screen: only Loaded carries offer data, and Error
 * records whether a retry is allowed.
 */
package nl.calvino.mobile.android.booker.offer.overview.domain

sealed interface OfferOverviewPhase {
    object Loading : OfferOverviewPhase
    object NoOffers : OfferOverviewPhase
    data class Error(
        val canRetry: Boolean,
    ) : OfferOverviewPhase

    data class Loaded(
        val offerOverviewLoadedStateInfo: OfferOverviewLoadedStateInfo
    ) : OfferOverviewPhase
}
