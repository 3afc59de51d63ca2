package nl.calvino.mobile.android.calamity

import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import nl.calvino.components.R
import nl.dortaren.travelplanner.AppTestRule
import nl.dortaren.travelplanner.clickOn
import nl.dortaren.travelplanner.configuration.ConfigurationRepository
import nl.dortaren.travelplanner.planatrip.journeyplanner.PlanATripActivity
import nl.dortaren.travelplanner.planatrip.waitUntil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.java.KoinJavaComponent
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Job 18: the configuration's calamity opens in the detail screen, whose next best action (planner) opens the planner. */
@RunWith(RobolectricTestRunner::class)
class CalamityDetailActivityTest {
    @get:Rule val app = AppTestRule()

    private fun webView(v: View): WebView? = v as? WebView
        ?: (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { webView(g.getChildAt(it)) } }

    @Test
    fun calamityDetailFollowsItsNextBestAction() {
        app.application
        val repository = KoinJavaComponent.get<ConfigurationRepository>(ConfigurationRepository::class.java)
        repository.updateConfiguration()
        waitUntil("configuration") { repository.configurationObservable.value?.calamity != null }
        val calamity = repository.configurationObservable.value!!.calamity!!
        // The stand-in's calamity has no page of its own; the detail screen then shows the stand-in's root.
        val url = calamity.url ?: app.backend.baseUrl()
        val action = calamity.nextBestAction!!
        val activity = Robolectric.buildActivity(CalamityDetailActivity::class.java,
            CalamityDetailActivity.getStartIntent(app.application, url, action.url, action.nextBestActionType!!)).setup().get()
        waitUntil("page") { webView(activity.window.decorView) != null }
        assertEquals(url, shadowOf(webView(activity.window.decorView)).lastLoadedUrl)
        clickOn(activity, activity.getString(R.string.calamity_detail_button_title_travel_planner))
        assertEquals(PlanATripActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        assertTrue(activity.isFinishing)
    }
}
