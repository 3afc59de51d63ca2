/*
 * Fetches one offer detail through an injected OfferApi, always sending the language as null; a
 * null result from ClientUtil.execute throws through !!.
 */
package nl.calvino.networking.clients

import nl.calvino.external.OfferDetail
import nl.calvino.mobile.android.client.ClientUtil
import nl.calvino.networking.apis.OfferApi

class OfferDetailClient(private val offerApi: OfferApi) {

    fun getOffer(offerId: String, travelers: String): OfferDetail {
        return ClientUtil.execute(offerApi.getOfferDetail(offerId, travelers, null))!!
    }

}
