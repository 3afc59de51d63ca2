package nl.calvino.networking.apis

import nl.calvino.mobile.api.models.actionperspective.TravelGuideInfo
import nl.calvino.mobile.android.config.Api
import nl.calvino.mobile.config.Stage
import okhttp3.OkHttpClient
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Url

interface TravelGuideInfoApi {

    /**
     * Both ids are placed into the path as given.
     */
    @GET("{deviceId}/journeys/{journeyId}")
    fun getTravelGuideInfo(@Path("deviceId") deviceId: String, @Path("journeyId") journeyId: String): Call<TravelGuideInfo>

    /**
     * The url replaces the relative path. An absolute url also overrides the host of the base URL.
     */
    @GET
    fun getTravelGuideInfoByUrl(@Url url: String): Call<TravelGuideInfo>

    companion object {

        const val PATH = "/mobile/api/v1/travel-guide/devices/"

        fun create(stage: Stage): TravelGuideInfoApi {
            return Api.createJsonApi(TravelGuideInfoApi::class.java, stage, PATH)
        }

        fun create(client: OkHttpClient, stage: Stage): TravelGuideInfoApi {
            return Api.createJsonApi(TravelGuideInfoApi::class.java, client, stage, PATH)
        }

        // !! throws on a null stageString, and valueOf throws on a name that matches no Stage.
        fun create(client: OkHttpClient, stageString: String?): TravelGuideInfoApi {
            val stage = Stage.valueOf(stageString!!)
            return Api.createJsonApi(TravelGuideInfoApi::class.java, client, stage, PATH)
        }
    }
}
