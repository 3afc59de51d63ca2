package nl.dortaren.travelplanner.pushnotifications

import androidx.work.Data
import androidx.work.ListenableWorker
import androidx.work.WorkerParameters
import androidx.work.impl.WorkManagerImpl
import androidx.work.impl.utils.futures.SettableFuture
import kotlinx.coroutines.Dispatchers
import nl.dortaren.travelplanner.AppTestRule
import nl.dortaren.travelplanner.configuration.FcmPreferences
import nl.dortaren.travelplanner.configuration.Preferences
import nl.dortaren.travelplanner.settle
import nl.dortaren.travelplanner.util.DeviceIdUtil
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.util.UUID

/** Job 34: with a new push token stored (as onNewToken does), the registration worker registers it with the backend for this device. */
@RunWith(RobolectricTestRunner::class)
class FcmRegistrationWorkerTest {
    @get:Rule val app = AppTestRule()

    @Test
    fun newTokenIsRegisteredWithTheBackend() {
        // No work-testing driver here: the worker runs directly, with the app's WorkManager executors.
        val work = WorkManagerImpl.getInstance(app.application)
        val params = WorkerParameters(UUID.randomUUID(), Data.EMPTY, emptyList(), WorkerParameters.RuntimeExtras(), 0, 0,
            work.configuration.executor, Dispatchers.Default, work.workTaskExecutor, work.configuration.workerFactory,
            { _, _, _ -> SettableFuture.create() }, { _, _, _ -> SettableFuture.create() })
        FcmPreferences.setToken("fcm-token-1")
        assertEquals(ListenableWorker.Result.success(), FcmRegistrationWorker(app.application, params).doWork())

        val device = DeviceIdUtil(Preferences(app.application)).getDeviceId()
        repeat(400) { if (app.backend.device(device) == null) { settle(); Thread.sleep(25) } }
        assertEquals("fcm-token-1", app.backend.device(device)!!.path("pushId").asText())
        assertEquals("fcm-token-1", Preferences(app.application).registrationId)
    }
}
