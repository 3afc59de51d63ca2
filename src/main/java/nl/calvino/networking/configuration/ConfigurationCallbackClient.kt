/*
 * Builds one ConfigurationApi at construction from the protected http client and the stage given
 * by NetworkUtil, then offers two call styles. getConfiguration enqueues the POST configuration
 * call and reports through callbacks. getDiscountCards suspends on the given dispatcher and throws
 * IOException on failure. The callback path always hands onError an HTTP-style status code.
 */
package nl.calvino.networking.configuration

import java.io.IOException
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.withContext
import nl.calvino.external.Configuration
import nl.calvino.external.DeviceInformation
import nl.calvino.mobile.configuration.model.DiscountCardGroup
import nl.calvino.networking.security.NetworkProtection
import nl.calvino.networking.utils.HttpClientCreator
import nl.calvino.networking.utils.NetworkUtil
import org.slf4j.Logger
import org.slf4j.LoggerFactory
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class ConfigurationCallbackClient(networkProtection: NetworkProtection) {
	private var configurationApi: ConfigurationApi

	init {
		val client = HttpClientCreator.getHttpClient(networkProtection)
		val stage = NetworkUtil.getStage()
		configurationApi = ConfigurationApi.create(client, stage)
	}

	/**
	 * Accept-Language is passed as null, so that header is omitted and the server picks the
	 * language.
	 */
	fun getConfiguration(deviceInfo: DeviceInformation, featureToggle: String, onSuccess: (Configuration) -> Unit, onError: (Int) -> Unit) {
		configurationApi.getConfiguration(null, featureToggle, deviceInfo).enqueue(createCallBack(onSuccess, onError))
	}

	/**
	 * A non-2xx status, or a 2xx with an empty body, becomes an IOException carrying the code and
	 * message, so callers need only one catch.
	 */
	suspend fun getDiscountCards(origin: String?, destination: String?, dispatcherContext: CoroutineContext): List<DiscountCardGroup> {
		return withContext(dispatcherContext) {
			val response = configurationApi.getDiscountCards(origin, destination, null)

			if (response.isSuccessful) {
				return@withContext response.body() ?: throw IOException("getDiscountCards success but no body?")
			} else {
				throw IOException("getDiscountCards not successful: ${response.code()} - ${response.message()}")
			}
		}
	}

	/**
	 * Generic over T, but its log messages name getConfiguration, since that private caller is the
	 * only one.
	 */
	private fun <T> createCallBack(onSuccess: (T) -> Unit, onError: (Int) -> Unit): Callback<T> {
		return object : Callback<T> {
			override fun onResponse(call: Call<T>, response: Response<T>) {
				if (response.isSuccessful) {
					if (response.body() != null) {
						onSuccess(response.body()!!)
					} else {
						LOGGER.warn("getConfiguration success but no body?")
						// A success without a body still goes to onError, carrying the success
						// code, for example 204.
						onError(response.code())
					}
				} else {
					LOGGER.warn("getConfiguration not successful: {} - {}", response.code(), response.message())
					onError(response.code())
				}
			}

			override fun onFailure(call: Call<T>, t: Throwable) {
				LOGGER.warn("getConfiguration callback onFailure", t)
				// A failure here comes with no response, so onError gets 500 whatever the cause,
				// such as a timeout or a lost connection.
				onError(500)
			}
		}
	}

	companion object {
		private val LOGGER: Logger = LoggerFactory.getLogger(ConfigurationCallbackClient::class.java)
	}
}
