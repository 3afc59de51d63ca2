package nl.calvino.networking.configuration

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

interface ConfigurationApi {
	@GET("configuration")
	fun getConfiguration(@Header("Accept-Language") acceptLanguage: String?): Call<Configuration>

	/**
	 * Uses the same path as the GET above, but adds the Feature-Toggle header and a device
	 * information body.
	 */
	@POST("configuration")
	fun getConfiguration(@Header("Accept-Language") acceptLanguage: String?, @Header("Feature-Toggle") featureToggle: String, @Body deviceInformation: DeviceInformation?): Call<Configuration>

	@GET("configuration/discountcards")
	@Deprecated(
		"use trajectory-based configuration endpoint instead ",
	)
	/**
	 * Both the list and its elements are declared nullable, so callers must handle null groups.
	 */
	fun getDiscountCards(@Header("Accept-Language") acceptLanguage: String?): Call<List<DiscountCardGroup?>?>

	/**
	 * This suspend variant returns the raw Response, so HTTP errors do not throw and callers must
	 * check isSuccessful.
	 */
	@GET("configuration/discountcards/{origin}/{destination}")
	suspend fun getDiscountCards(
		@Path("origin") origin: String?,
		@Path("destination") destination: String?,
		@Header("Accept-Language") acceptLanguage: String?,
	): Response<List<DiscountCardGroup>>

	@GET("configuration/passenger-types")
	fun getPassengerTypes(@Header("Accept-Language") acceptLanguage: String?): Call<List<PassengerType?>?>

	companion object {
		// Both factories pass this same base path to createJsonApi.
		const val PATH = "/mobile/api/v1/"

		fun create(stage: Stage): ConfigurationApi {
			return Api.createJsonApi(nl.calvino.networking.configuration.ConfigurationApi::class.java, stage, PATH)
		}

		fun create(client: OkHttpClient, stage: Stage): ConfigurationApi {
			return Api.createJsonApi(nl.calvino.networking.configuration.ConfigurationApi::class.java, client, stage, PATH)
		}
	}
}
