/*
 * Fetches one offer's detail by building the API call, with null as its third argument, and
 * passing it to ClientUtil.execute to obtain the OfferDetail.
 */
package nl.calvino.networking.offers

import nl.calvino.external.OfferDetail
import nl.calvino.mobile.android.client.ClientUtil
import nl.calvino.networking.apis.OfferApi

class OfferDetailClient(private val offerApi: OfferApi) {

    fun getOffer(offerId: String, travelers: String): OfferDetail {
        val offerDetailCall = offerApi.getOfferDetail(offerId, travelers, null)
        return ClientUtil.execute<OfferDetail>(offerDetailCall)
    }
}
