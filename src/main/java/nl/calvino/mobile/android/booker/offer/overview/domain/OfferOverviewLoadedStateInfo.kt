/*
 * Groups the loaded offers with the list's scroll target and the price indication and price shown
 * with them.
 */
package nl.calvino.mobile.android.booker.offer.overview.domain

import nl.calvino.external.IndicationType
import nl.calvino.networking.offers.utils.OffersInformation

data class OfferOverviewLoadedStateInfo(
    val offers: OffersInformation,
    val scrollTo: OfferOverviewLoadedStateInfoScrollTo,
    val priceIndicationType: IndicationType,
    val price: String
)
