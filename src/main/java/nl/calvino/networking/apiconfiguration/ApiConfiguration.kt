package nl.calvino.networking.apiconfiguration

import nl.calvino.mobile.config.UrlConfig
import nl.calvino.networking.utils.NetworkUtil

/**
 * Base URLs of the app's servers. All of them end with "/". Every URL is on the host of [baseUrl].
 */
class ApiConfiguration(val baseUrl: String) {

    val bookingOverviewBaseUrl: String get() = baseUrl
    val orderBaseUrl: String get() = baseUrl
    val offerBaseUrl: String get() = baseUrl
    val gatewayUrl: String get() = baseUrl
    val apiV2BaseUrl: String get() = baseUrl + "api/v2/"

    /**
     * Holds the placeholders {trainNumber} and {coach}.
     */
    val seatMapUrl: String get() = baseUrl + "mobile/api/v1/seatmap/{trainNumber}/{coach}"
    val forgotPasswordUrl: String get() = baseUrl + "account/forgot-password"
    val complementAccountUrl: String get() = baseUrl + "account/complement"

    val clientId: String get() = CLIENT_ID
    val ocpApimSubscriptionKey: String get() = CLIENT_ID

    fun getRegistrarUserUrl(languageCode: String?): String = baseUrl + "account/register?lang=" + languageCode.orEmpty()

    companion object {
        private const val CLIENT_ID = "travelplanner-android"

        /**
         * Follows [NetworkUtil.appEnvironment] as it is at the time of the call; the host comes from
         * [UrlConfig] for that environment's stage.
         */
        fun currentConfiguration(): ApiConfiguration =
            ApiConfiguration(UrlConfig(NetworkUtil.getStage(), "").baseUrl + "/")
    }
}
