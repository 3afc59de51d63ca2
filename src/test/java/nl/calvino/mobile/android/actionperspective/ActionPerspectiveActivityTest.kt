package nl.calvino.mobile.android.actionperspective

import nl.dortaren.travelplanner.AppTestRule
import nl.dortaren.travelplanner.settle
import nl.dortaren.travelplanner.visibleTexts
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer

@RunWith(RobolectricTestRunner::class)
class ActionPerspectiveActivityTest {
    @get:Rule val app = AppTestRule()
    private val errors = mutableListOf<Throwable>()

    private fun texts(activity: android.app.Activity) = visibleTexts(activity).joinToString("\n")

    private fun waitFor(ms: Long = 3000, done: () -> Boolean) {
        val end = System.currentTimeMillis() + ms
        while (!done() && System.currentTimeMillis() < end) { settle(); Thread.sleep(20) }
        settle()
    }

    private fun startApp() {
        app.application
        ShadowChoreographer.setPaused(true)
        // Firebase sessions finds no bound service under Robolectric; any other uncaught error fails the test.
        Thread.setDefaultUncaughtExceptionHandler { _, e -> if (e.stackTrace.none { "firebase.sessions" in it.className }) errors += e }
    }

    /** Job 16: the travel guide of a journey shows the stand-in's message (in its web view) and its option; its helpdesk item opens the helpdesk sheet. */
    @Test
    fun travelGuideShowsTheJourneyMessage() {
        startApp()
        val activity = Robolectric.buildActivity(ActionPerspectiveActivity::class.java, ActionPerspectiveActivity.getStartIntent(
            app.application, "/mobile/api/v1/travel-guide/devices/device-1/journeys/J-1", "J-1")).setup().get()
        waitFor { "optionText: OK" in texts(activity) }
        assertTrue(texts(activity), "optionText: OK" in texts(activity))
        fun webViews(v: android.view.View): List<android.webkit.WebView> = if (v is android.webkit.WebView) listOf(v)
            else if (v is android.view.ViewGroup) (0 until v.childCount).flatMap { webViews(v.getChildAt(it)) } else emptyList()
        val body = webViews(activity.window.decorView).joinToString { shadowOf(it).lastLoadDataWithBaseURL?.data.orEmpty() }
        assertTrue(body, "Be at the platform 15 minutes before departure. Journey J-1." in body)
        // the toolbar's helpdesk item opens the helpdesk sheet
        shadowOf(activity).clickMenuItem(nl.dortaren.travelplanner.R.id.helpdesk)
        waitFor { "+31 30 000 0000" in texts(activity) }
        assertTrue(texts(activity), "+31 30 000 0000" in texts(activity))
        assertTrue(errors.toString(), errors.isEmpty())
    }
}
