package nl.dortaren.travelplanner.configuration

import nl.dortaren.travelplanner.AppTestRule
import nl.dortaren.travelplanner.settle
import nl.dortaren.travelplanner.settleUntil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner

/** The configuration comes from the backend (sent with the push token) and is cached for the next start. */
@RunWith(RobolectricTestRunner::class)
class ConfigurationRepositoryImplTest {
    @get:Rule val app = AppTestRule()

    private fun until(done: () -> Boolean) {
        if (!settleUntil(done = done)) throw AssertionError("timed out")
    }

    @Test
    fun fetchedConfigurationIsCachedForTheNextStart() {
        app.application
        val repository = GlobalContext.get().get<ConfigurationRepository>()
        repository.loadConfiguration("push-token")
        until { repository.configurationObservable.value != null }
        assertEquals("+31 30 000 0000", repository.customerServiceData?.phoneNumber)
        // Within five seconds a second request is held back.
        assertTrue(repository.requestDelayLockEngaged)

        val nextStart = ConfigurationRepositoryImpl(GlobalContext.get().get())
        assertEquals("+31 30 000 0000", nextStart.customerServiceData?.phoneNumber)
        assertEquals(5, nextStart.passengerTypes.size)
    }
}
