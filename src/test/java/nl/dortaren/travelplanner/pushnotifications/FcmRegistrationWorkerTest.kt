package nl.dortaren.travelplanner.pushnotifications

import nl.dortaren.travelplanner.AppTestRule
import nl.dortaren.travelplanner.configuration.ConfigurationRepository
import nl.dortaren.travelplanner.configuration.ConfigurationRepositoryImpl
import nl.dortaren.travelplanner.configuration.Preferences
import nl.dortaren.travelplanner.settle
import nl.dortaren.travelplanner.settleUntil
import nl.dortaren.travelplanner.util.DeviceIdUtil
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner

/**
 * On start (InternationalApplication.onCreate) the app queues FcmRegistrationWorker with its own WorkManager;
 * the work sends the stored push token with the configuration request, and the configuration it gets is cached; a later
 * request without a token (a resume) leaves the device's token registered.
 */
@RunWith(RobolectricTestRunner::class)
class FcmRegistrationWorkerTest {
    /** A token stored on an earlier run (onNewToken keeps it in the app's preferences file). */
    @get:Rule val app = AppTestRule("token" to "fcm-token-1")

    @Test
    fun startRegistersTheStoredTokenAndCachesTheConfiguration() {
        val repository = GlobalContext.get().get<ConfigurationRepository>()
        settleUntil { repository.configurationObservable.value != null }
        val device = DeviceIdUtil(Preferences(app.application)).getDeviceId()
        assertEquals("fcm-token-1", app.backend.device(device)!!.path("pushId").asText())
        assertEquals("fcm-token-1", Preferences(app.application).registrationId)
        assertEquals("+31 30 000 0000", repository.configurationObservable.value!!.customerService!!.phoneNumber)

        val nextStart = ConfigurationRepositoryImpl(GlobalContext.get().get())
        assertEquals("+31 30 000 0000", nextStart.customerServiceData?.phoneNumber)
        assertEquals(5, nextStart.passengerTypes.size)
        // A resume fetches the configuration without a token (updateConfiguration): the device keeps the registered one.
        nextStart.updateConfiguration()
        settleUntil { nextStart.configurationObservable.value != null }
        assertEquals("fcm-token-1", app.backend.device(device)!!.path("pushId").asText())
    }
}
