package nl.calvino.networking.apis

import nl.calvino.external.Configuration
import nl.calvino.external.DeviceInformation
import nl.calvino.mobile.configuration.model.DiscountCardGroup
import nl.calvino.external.PassengerType
import nl.calvino.mobile.android.config.Api
import nl.calvino.mobile.config.Stage
import okhttp3.OkHttpClient
import retrofit2.Call
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Path

/**
 * This [ConfigurationApi] is used to deal with all configuration related actions.
 *
 * @see Call for being able to make a differentiation between synchronous and asynchronous
 */
interface ConfigurationApi {

    @GET("configuration")
    fun getConfiguration(@Header("Accept-Language") acceptLanguage: String): Call<Configuration>

    /**
     * Overload of the GET above. It adds a Feature-Toggle header and sends device information as
     * the request body, so it goes out as a POST on the same path.
     */
    @POST("configuration")
    fun getConfiguration(@Header("Accept-Language") acceptLanguage: String, @Header("Feature-Toggle") featureToggle: String, @Body deviceInformation: DeviceInformation): Call<Configuration>

    @GET("configuration/passenger-types")
    fun getPassengerTypes(@Header("Accept-Language") acceptLanguage: String): Call<List<PassengerType>>

    /**
     * Blocking Call variant. Its replacement below is a suspend function keyed by origin and
     * destination.
     */
    @Deprecated("use trajectory-based configuration endpoint instead ")
    @GET("configuration/discountcards")
    fun getDiscountCards(@Header("Accept-Language") acceptLanguage: String): Call<List<DiscountCardGroup>>

    /**
     * Returns Response rather than the bare list, so an HTTP error arrives as a non-successful
     * response instead of a thrown HttpException.
     */
    @GET("configuration/discountcards/{origin}/{destination}")
    suspend fun getDiscountCards(
        @Path("origin") origin: String,
        @Path("destination") destination: String,
        @Header("Accept-Language") acceptLanguage: String
    ): Response<List<DiscountCardGroup>>

    companion object {

        const val PATH = "/mobile/api/v1/"

        fun create(stage: Stage): ConfigurationApi {
            return Api.createJsonApi(ConfigurationApi::class.java, stage, PATH)
        }

        // Uses the supplied OkHttpClient, so its interceptors and timeouts apply to every call.
        fun create(client: OkHttpClient, stage: Stage): ConfigurationApi {
            return Api.createJsonApi(ConfigurationApi::class.java, client, stage, PATH)
        }
    }

}
