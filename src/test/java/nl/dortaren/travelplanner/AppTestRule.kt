package nl.dortaren.travelplanner

import android.app.Application
import nl.calvino.networking.apiconfiguration.AppEnvironment
import nl.dortaren.travelplanner.configuration.Preferences
import org.junit.rules.ExternalResource
import org.koin.core.context.stopKoin
import org.robolectric.RuntimeEnvironment
import stubs.backend.BackendStandIn

/**
 * For Robolectric tests that run the app: starts the backend stand-in and, before the application is created
 * (robolectric.properties sets lazyApplication=ON), stores environment LOCAL in the app's own preferences file
 * (Preferences, "NSI") so that InternationalApplication.onCreate reads it. Stops Koin and the stand-in after
 * the test, so the next test's application can start Koin again.
 *
 *     @get:Rule val app = AppTestRule()
 *     ... app.application (creates it), app.backend
 */
class AppTestRule : ExternalResource() {
    lateinit var backend: BackendStandIn

    val application: Application get() = RuntimeEnvironment.getApplication()

    override fun before() {
        stopKoin()
        backend = BackendStandIn.start()
        val prefs = RuntimeEnvironment.getTempDirectory().createIfNotExists("nl.dortaren.travelplanner-dataDir")
            .resolve("shared_prefs").toFile()
        prefs.mkdirs()
        prefs.resolve("NSI.xml").writeText(
            "<?xml version='1.0' encoding='utf-8' standalone='yes' ?>\n<map>\n" +
                "    <string name=\"ENVIRONMENT\">${AppEnvironment.LOCAL.name}</string>\n</map>\n"
        )
        check(Preferences(application).environment == AppEnvironment.LOCAL) { "app data dir not where expected" }
    }

    override fun after() {
        stopKoin()
        backend.stop()
    }
}
