/*
 * Checks that the static accessor returns the running application and that the network environment
 * is LOCAL. It also checks that Koin's global context can resolve the configuration repository and
 * the conversation id manager.
 */
package nl.dortaren.travelplanner

import nl.calvino.mobile.android.trace.ConversationIdManager
import nl.calvino.networking.apiconfiguration.AppEnvironment
import nl.calvino.networking.utils.NetworkUtil
import nl.dortaren.travelplanner.configuration.ConfigurationRepository
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner

/** The application starts, reads its stored environment and starts Koin with every listed module. */
@RunWith(RobolectricTestRunner::class)
class InternationalApplicationTest {
    @get:Rule val app = AppTestRule()

    @Test
    fun onCreateStartsKoinWithTheStoredEnvironment() {
        assertSame(app.application, InternationalApplication.getApplication())
        assertEquals(AppEnvironment.LOCAL, NetworkUtil.appEnvironment)
        val koin = GlobalContext.get()
        // A Koin get with no matching definition throws, so resolving without an assertion is the
        // check itself.
        koin.get<ConfigurationRepository>()
        koin.get<ConversationIdManager>()
    }
}
