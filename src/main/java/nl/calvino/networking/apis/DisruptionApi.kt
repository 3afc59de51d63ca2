package nl.calvino.networking.apis

import nl.calvino.mobile.travelinformation.disruption.Disruption
import nl.calvino.external.DisruptionCounts
import nl.calvino.mobile.android.config.Api
import nl.calvino.mobile.config.Stage
import okhttp3.OkHttpClient
import retrofit2.Call
import retrofit2.http.GET

interface DisruptionApi {

    /**
     * Annotation values must be compile-time constants, which is why the parts below are const
     * val. This resolves to "disruptions/counts".
     */
    @GET(DISRUPTION_PATH + DISRUPTION_PATH_COUNTS)
    fun getDisruptionCounts(): Call<DisruptionCounts>

    @GET(DISRUPTION_PATH + DISRUPTION_PATH_LIST)
    fun getDisruptions(): Call<List<Disruption>>

    companion object {

        const val PATH = "/mobile/api/v1/travel-information/external/"
        const val DISRUPTION_PATH = "disruptions"
        const val DISRUPTION_PATH_COUNTS = "/counts"
        const val DISRUPTION_PATH_LIST = "/list"

        // stageString must match a Stage name exactly, including case. Otherwise valueOf throws.
        fun create(client: OkHttpClient, stageString: String): DisruptionApi {
            val stage = Stage.valueOf(stageString)
            return Api.createJsonApi(DisruptionApi::class.java, client, stage, PATH)
        }
    }
}
