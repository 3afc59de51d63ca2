package nl.calvino.mobile.android.calamity

import android.app.Application
import android.os.Looper
import nl.calvino.external.Configuration
import nl.calvino.external.DeviceInformation
import nl.calvino.external.NextBestActionType
import nl.calvino.mobile.android.security.AkamaiNetworkProtection
import nl.calvino.networking.apiconfiguration.AppEnvironment
import nl.calvino.networking.configuration.ConfigurationCallbackClient
import nl.calvino.networking.utils.NetworkUtil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubs.backend.BackendStandIn

/** The configuration brings the announced calamity with its next best action and the helpdesk contacts. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CalamityConfigurationTest {
    @Test
    fun configurationCarriesCalamityActionAndHelpdesk() {
        val backend = BackendStandIn.start()
        // Set before the request so that the configuration served carries a calamity.
        backend.setCalamity(true)
        NetworkUtil.appEnvironment = AppEnvironment.LOCAL
        try {
            var configuration: Configuration? = null
            var error: Int? = null
            ConfigurationCallbackClient(AkamaiNetworkProtection())
                .getConfiguration(DeviceInformation("device-1"), "", { configuration = it }, { error = it })
            // Waits at most 30 s, idling the main looper every 20 ms so callbacks posted there can
            // run.
            val until = System.currentTimeMillis() + 30_000
            while (configuration == null && error == null && System.currentTimeMillis() < until) {
                shadowOf(Looper.getMainLooper()).idle()
                Thread.sleep(20)
            }
            // If the deadline passed, or the error callback ran instead, configuration is null and
            // the !! throws, failing the test.
            val calamity = configuration!!.calamity!!
            assertEquals(NextBestActionType.PLANNER, calamity.nextBestAction?.nextBestActionType)
            assertNotNull(configuration!!.customerService!!.whatsApp)
        } finally {
            NetworkUtil.appEnvironment = AppEnvironment.PROD
            backend.stop()
        }
    }
}
