/*
 * Fetches price calendars between two location codes through PriceCalendarApi. The api can be
 * built from a stage alone, from a given http client and stage, or from a given client and the
 * stage as text.
 */
package nl.calvino.networking.clients

import nl.calvino.external.PriceCalendar
import nl.calvino.mobile.android.client.ClientUtil
import nl.calvino.mobile.config.Stage
import nl.calvino.networking.apis.PriceCalendarApi
import okhttp3.OkHttpClient

class PriceCalendarClient {
    private val api: PriceCalendarApi

    constructor(stage: Stage) {
        api = PriceCalendarApi.create(stage)
    }

    constructor(httpClient: OkHttpClient, stage: Stage) {
        api = PriceCalendarApi.create(httpClient, stage)
    }

    constructor(httpClient: OkHttpClient, stageString: String) {
        val stage = Stage.valueOf(stageString)
        api = PriceCalendarApi.create(httpClient, stage)
    }

    fun getPriceCalendar(originCode: String, destinationCode: String, acceptLanguage: String?): List<PriceCalendar> {
        // A null result from ClientUtil.execute throws here instead of yielding an empty list.
        return ClientUtil.execute(api.getPriceCalendar(originCode, destinationCode, acceptLanguage))!!
    }
}
