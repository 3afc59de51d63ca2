package nl.calvino.networking.apis

import nl.calvino.mobile.api.models.pricecalendar.PriceCalendar
import nl.calvino.mobile.android.config.Api
import nl.calvino.mobile.config.Stage
import okhttp3.OkHttpClient
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Query

interface PriceCalendarApi {

    /**
     * A null acceptLanguage leaves the header out rather than sending an empty value.
     */
    @GET("pricecalendar")
    fun getPriceCalendar(
        @Query("origin") originId: String,
        @Query("destination") destinationId: String,
        @Header("Accept-Language") acceptLanguage: String?
    ): Call<List<PriceCalendar>>

    companion object {

        const val PATH = "/mobile/api/v3/"

        fun create(stage: Stage): PriceCalendarApi {
            return Api.createJsonApi(PriceCalendarApi::class.java, stage, PATH)
        }

        // Uses the supplied OkHttpClient, so its interceptors and timeouts apply to every call.
        fun create(client: OkHttpClient, stage: Stage): PriceCalendarApi {
            return Api.createJsonApi(PriceCalendarApi::class.java, client, stage, PATH)
        }
    }
}
