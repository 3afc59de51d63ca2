/*
 * Fetches a device configuration asynchronously through Retrofit and reports the outcome through
 * two lambdas. getConfiguration sends the device information, with null as the first argument,
 * through the ConfigurationApi that each instance builds once from the shared HTTP client and the
 * current stage. It then enqueues the callback made by createCallBack. That callback turns each
 * result into one call: onSuccess with a non-null body, or onError with an Int code.
 */
package nl.calvino.networking.configurationservice

import nl.calvino.external.DeviceInformation
import nl.calvino.mobile.configuration.api.ConfigurationApi
import nl.calvino.external.Configuration
import nl.calvino.networking.utils.HttpClientCreator
import nl.calvino.networking.utils.NetworkUtil
import org.slf4j.Logger
import org.slf4j.LoggerFactory
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class ConfigurationCallbackClient {

    /**
     * Built when the instance is constructed, so each ConfigurationCallbackClient holds its own
     * ConfigurationApi.
     */
    private var configurationApi: ConfigurationApi = ConfigurationApi.create(
        HttpClientCreator.getHttpClient(), NetworkUtil.getStage())

    fun getConfiguration(deviceInfo: DeviceInformation,
                         onSuccess: (Configuration) -> Unit,
                         onError: (Int) -> Unit) {
        // enqueue returns at once, and the lambdas run later, when Retrofit delivers the response
        // or the failure.
        configurationApi.getConfiguration(null, deviceInfo)
            .enqueue(createCallBack(onSuccess, onError))
    }

    private fun createCallBack(onSuccess: (Configuration) -> Unit,
                               onError: (Int) -> Unit): Callback<Configuration> {
        return object : Callback<Configuration> {
            override fun onResponse(call: Call<Configuration>, response: Response<Configuration>) {
                // For a non-2xx status, that status is passed on as is; a 404 reply, for example,
                // becomes onError(404).
                if (!response.isSuccessful) {
                    LOGGER.warn("getConfiguration not successful: {} - {}", response.code(), response.message())
                    onError(response.code())
                    return
                }
                val configuration = response.body()
                if (configuration != null) {
                    onSuccess(configuration)
                } else {
                    // A 2xx reply with no body, such as 204, still reaches onError, so onError can
                    // receive a success code.
                    LOGGER.warn("getConfiguration success but no body?")
                    onError(response.code())
                }
            }

            override fun onFailure(call: Call<Configuration>, t: Throwable) {
                LOGGER.warn("getConfiguration call onFailure", t)
                // No HTTP response exists here, so onError gets a fixed 500 that callers cannot
                // tell apart from a real server 500.
                onError(500)
            }
        }
    }

    companion object {
        protected val LOGGER: Logger = LoggerFactory.getLogger(ConfigurationCallbackClient::class.java)

    }
}
