package nl.calvino.networking.apis

import nl.calvino.mobile.travelinformation.station.Station
import nl.calvino.mobile.android.config.Api
import nl.calvino.mobile.config.Stage
import okhttp3.OkHttpClient
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Query

/**
 * This [StationApi] is used to deal with all station search related actions.
 */
interface StationApi {

    /**
     * A suspend function that returns the body directly throws HttpException on any non-2xx
     * response. A null acceptLanguage omits the header.
     */
    @GET("stations")
    suspend fun searchStations(
        @Query("q") query: String,
        @Query("max") max: Int,
        @Header("Accept-Language") acceptLanguage: String?
    ): List<Station>

    /**
     * Calls the same endpoint as searchStations, sending coordinates instead of q. Coordinates are
     * passed as strings, so the caller decides how they are formatted.
     */
    @GET("stations")
    suspend fun searchNearbyStations(
        @Query("lng") longitude: String,
        @Query("lat") latitude: String,
        @Query("max") max: Int,
        @Header("Accept-Language") acceptLanguage: String?
    ): List<Station>

    companion object {

        val PATH = "/mobile/api/v1/travel-information/external/"

        fun create(client: OkHttpClient, stageString: String): StationApi {
            val stage = Stage.valueOf(stageString)
            return Api.createJsonApi(StationApi::class.java, client, stage, PATH)
        }
    }
}
