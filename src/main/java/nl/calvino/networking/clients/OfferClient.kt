/*
 * Wraps the offer endpoints of OfferApi in blocking-style calls. Each constructor builds one
 * OfferApi for a stage, and each method hands the matching api call to ClientUtil.execute and
 * returns its result. getOfferDetail passes a null result straight back to the caller. getOffers,
 * getSearchOffers and getTariffConditions force the result non-null with !!, so a null there
 * surfaces as a NullPointerException.
 */
package nl.calvino.networking.clients

import nl.calvino.external.OfferDetail
import nl.calvino.external.Offers
import nl.calvino.mobile.android.client.ClientUtil
import nl.calvino.mobile.config.Stage
import nl.calvino.networking.apis.OfferApi
import okhttp3.OkHttpClient

class OfferClient {
    private val api: OfferApi

    constructor(stage: Stage) {
        api = OfferApi.create(stage)
    }

    constructor(httpClient: OkHttpClient, stage: Stage) {
        api = OfferApi.create(httpClient, stage)
    }

    /**
     * Takes the stage as text and parses it with Stage.valueOf. Callers that hold only a string
     * get the same api as the Stage overload would build.
     */
    constructor(httpClient: OkHttpClient, stageString: String) {
        val stage = Stage.valueOf(stageString)
        api = OfferApi.create(httpClient, stage)
    }

    fun getOfferDetail(path: String?, travelers: String?, language: String?): OfferDetail? {
        return ClientUtil.execute(api.getOfferDetail(path, travelers, language))
    }

    fun getOffers(
        origin: String?,
        destination: String?,
        dateTime: String?,
        date: String?,
        dayPart: String?,
        travelers: String?,
        conversationId: String?,
        language: String?
    ): Offers {
        return ClientUtil.execute(
            api.getOffers(
                origin,
                destination,
                dateTime,
                date,
                dayPart,
                travelers,
                conversationId,
                language
            )
        )!!
    }

    fun getSearchOffers(searchId: String?, language: String?): Offers {
        return ClientUtil.execute(api.getSearchOffers(searchId, language))!!
    }

    fun getTariffConditions(offerInformation: String?, language: String?): String {
        return ClientUtil.execute(api.getTariffConditions(offerInformation, language))!!
    }
}
