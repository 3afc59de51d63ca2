/*
 * Manages a device's journey subscriptions: create or update them by POST, fetch one or all, and
 * delete one by journeyId. Every path starts with the deviceId, so each call acts on a single
 * device. The three create overloads all end in Api.createJsonApi; they differ in whether an
 * OkHttpClient is given and whether the stage arrives as a Stage or as its name.
 */
package nl.calvino.networking.apis

import nl.calvino.external.JourneySubscription
import nl.calvino.mobile.config.Api
import nl.calvino.mobile.config.Stage
import okhttp3.OkHttpClient
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

interface JourneySubscriptionApi {

    /**
     * The body is serialized from subscription, and the reply is parsed back into a
     * JourneySubscription.
     */
    @POST("subscriptions/{deviceId}/journeys")
    fun updateSubscription(@Path("deviceId") deviceId: String, @Body subscription: JourneySubscription): Call<JourneySubscription>

    @GET("subscriptions/{deviceId}/journeys/{journeyId}")
    fun getSubscription(@Path("deviceId") deviceId: String, @Path("journeyId") journeyId: String): Call<JourneySubscription>

    @GET("subscriptions/{deviceId}/journeys")
    fun getDeviceSubscriptions(@Path("deviceId") deviceId: String): Call<List<JourneySubscription>>

    /**
     * Shares its path with getSubscription and differs only in using DELETE; with Unit, no model
     * is read from the reply.
     */
    @DELETE("subscriptions/{deviceId}/journeys/{journeyId}")
    fun deleteSubscription(@Path("deviceId") deviceId: String, @Path("journeyId") journeyId: String): Call<Unit>

    companion object {

        val PATH = "/mobile/api/v1/travel-information/external/"

        fun create(stage: Stage): JourneySubscriptionApi {
            return Api.createJsonApi(JourneySubscriptionApi::class.java, stage, PATH)
        }

        fun create(client: OkHttpClient, stage: Stage): JourneySubscriptionApi {
            return Api.createJsonApi(JourneySubscriptionApi::class.java, client, stage, PATH)
        }

        // Stage.valueOf throws when stageString names no Stage.
        fun create(client: OkHttpClient, stageString: String): JourneySubscriptionApi {
            val stage = Stage.valueOf(stageString)
            return Api.createJsonApi(JourneySubscriptionApi::class.java, client, stage, PATH)
        }
    }
}
