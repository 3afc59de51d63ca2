/*
 * Provides a sensor-data header for network requests from Akamai's CYFMonitor. initialize sets up
 * the monitor with the Application, and each getHeaderValue call reads fresh sensor data.
 */
package nl.dortaren.travelplanner.login

import android.app.Application
import com.akamai.botman.CYFMonitor
import nl.calvino.networking.security.NetworkProtection

class AkamaiNetworkProtection : NetworkProtection {

    override fun getHeaderValue(): String = CYFMonitor.getSensorData()

    override fun getHeaderName(): String = "X-acf-sensor-data"

    companion object {
        @JvmStatic
        fun initialize(application: Application) {
            CYFMonitor.initialize(application)
            CYFMonitor.setLogLevel(15)
        }
    }
}
