package nl.calvino.mobile.android.security

import android.app.Application
import com.akamai.botman.CYFMonitor
import nl.calvino.networking.apiconfiguration.ApiConfiguration
import nl.calvino.networking.security.NetworkProtection
import org.slf4j.LoggerFactory

/**
 * This provides compatibility with Akamai sensor data and request validation.
 */
class AkamaiNetworkProtection : NetworkProtection {

    companion object {
        private val LOGGER = LoggerFactory.getLogger(AkamaiNetworkProtection::class.java)
        /**
         * Name under which getHeaderValue's sensor data is sent.
         */
        private const val SENSOR_DATA_HEADER = "X-acf-sensor-data"

        /**
         * Initializes the Akamai SDK.
         *
         * @param application The current application instance
         */
        @JvmStatic
        fun initialize(application: Application) {
            // The base URL comes from whichever API configuration is current when this runs.
            CYFMonitor.initializeSDK(application, ApiConfiguration.currentConfiguration().baseUrl)
            CYFMonitor.setLogLevel(15)
        }
    }

    /**
     * Gives the user's unique sensor information.
     *
     * @return Sensor Data
     */
    override fun getHeaderValue(): String {
        // Fetched from the SDK on each call; nothing is cached here.
        return CYFMonitor.getSensorData()
    }

    /**
     * Retrieves the name of the header to be validated.
     *
     * @return Header Name
     */
    override fun getHeaderName(): String {
        return SENSOR_DATA_HEADER
    }
}
