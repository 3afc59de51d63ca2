package nl.dortaren.travelplanner

import android.app.Application
import androidx.compose.ui.semantics.getOrNull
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
 * the test, so the next test's application can start Koin again. [stored] strings go into the same file first
 * (e.g. a push token kept from an earlier run).
 *
 *     @get:Rule val app = AppTestRule()
 *     ... app.application (creates it), app.backend
 */
class AppTestRule(private vararg val stored: Pair<String, String>) : ExternalResource() {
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
                "    <string name=\"ENVIRONMENT\">${AppEnvironment.LOCAL.name}</string>\n" +
                stored.joinToString("") { "    <string name=\"${it.first}\">${it.second}</string>\n" } + "</map>\n"
        )
        check(Preferences(application).environment == AppEnvironment.LOCAL) { "app data dir not where expected" }
    }

    override fun after() {
        stopKoin()
        backend.stop()
    }
}

/**
 * Clicks what shows [text] in the activity's Compose content (merged tree): the node itself when it is clickable,
 * else the nearest clickable node next to it (e.g. the switch of a labelled toggle row).
 */
fun clickOn(activity: android.app.Activity, text: String) {
    val onClick = androidx.compose.ui.semantics.SemanticsActions.OnClick
    fun clickable(n: androidx.compose.ui.semantics.SemanticsNode): androidx.compose.ui.semantics.SemanticsNode? =
        if (onClick in n.config) n else n.children.firstNotNullOfOrNull { clickable(it) }
    fun find(v: android.view.View): androidx.compose.ui.semantics.SemanticsNode? {
        if (v is androidx.compose.ui.node.RootForTest) {
            fun walk(n: androidx.compose.ui.semantics.SemanticsNode): androidx.compose.ui.semantics.SemanticsNode? =
                if (n.config.getOrNull(androidx.compose.ui.semantics.SemanticsProperties.Text).orEmpty().any { text in it.text }) n
                else n.children.firstNotNullOfOrNull { walk(it) }
            var node = walk(v.semanticsOwner.rootSemanticsNode)
            while (node != null) { clickable(node)?.let { return it }; node = node.parent }
        }
        if (v is android.view.ViewGroup) for (i in 0 until v.childCount) find(v.getChildAt(i))?.let { return it }
        return null
    }
    val node = find(activity.window.decorView) ?: throw AssertionError("nothing clickable shows \"$text\"")
    node.config[onClick].action!!.invoke()
    settle()
}
