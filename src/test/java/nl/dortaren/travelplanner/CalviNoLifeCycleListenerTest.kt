/*
 * Starts the app, then creates and resumes a plain Activity so the process comes to the
 * foreground. It waits until the configuration repository holds a value, then checks the customer
 * service phone number taken from it. It also checks that the backend's record of this device has
 * no push id.
 */
package nl.dortaren.travelplanner

import android.app.Activity
import nl.dortaren.travelplanner.configuration.ConfigurationRepository
import nl.dortaren.travelplanner.configuration.Preferences
import nl.dortaren.travelplanner.util.DeviceIdUtil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** When the app comes to the foreground (the process lifecycle's resume) it fetches the configuration. */
@RunWith(RobolectricTestRunner::class)
class CalviNoLifeCycleListenerTest {
    @get:Rule val app = AppTestRule()

    @Test
    fun resumeFetchesTheConfigurationWithoutAToken() {
        app.application
        val repository = GlobalContext.get().get<ConfigurationRepository>()
        Robolectric.buildActivity(Activity::class.java).setup()
        settleUntil { repository.configurationObservable.value != null }
        assertEquals("+31 30 000 0000", repository.customerServiceData?.phoneNumber)
        // The device is looked up by the id that DeviceIdUtil derives from the app's preferences.
        // A null pushId there means the fetch went out without a token.
        assertTrue(app.backend.device(DeviceIdUtil(Preferences(app.application)).getDeviceId())!!.path("pushId").isNull)
    }
}
