/*
 * Drives the calamity flow under Robolectric. Home is built with the calamity feature on and the
 * backend set to answer with a calamity. The test waits for the message, clicks it and checks that
 * the started intent targets CalamityDetailActivity. That intent then builds the detail screen:
 * its WebView must have loaded the backend's calamity URL, and the planner button must start
 * PlanATripActivity and finish the detail. Frame pacing and both switches must be set before Home
 * is built.
 */
package nl.calvino.mobile.android.calamity

import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import nl.calvino.components.R
import nl.calvino.mobile.android.home.HomeActivity
import nl.dortaren.travelplanner.AppTestRule
import nl.dortaren.travelplanner.clickOn
import nl.dortaren.travelplanner.featuretoggle.Feature
import nl.dortaren.travelplanner.planatrip.journeyplanner.PlanATripActivity
import nl.dortaren.travelplanner.settle
import nl.dortaren.travelplanner.settleUntil
import nl.dortaren.travelplanner.visibleTexts
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import java.time.Duration

/** Home's calamity bar opens the configuration's calamity in the detail screen, whose next best action (planner) opens the planner. */
@RunWith(RobolectricTestRunner::class)
class CalamityDetailActivityTest {
    @get:Rule val app = AppTestRule()

    /**
     * Searches the view tree depth first and returns v itself when it is a WebView. Otherwise it
     * returns the first WebView among a group's children in child order, or null when there is
     * none.
     */
    private fun webView(v: View): WebView? = v as? WebView
        ?: (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { webView(g.getChildAt(it)) } }

    private fun until(done: () -> Boolean) {
        // settleUntil reports false when done never became true, so the test stops at the wait
        // instead of at a later, less clear assertion.
        if (!settleUntil(done = done)) throw AssertionError("timed out")
    }

    @Test
    fun homeCalamityBarOpensTheDetailWhoseActionOpensThePlanner() {
        // Home needs paced frames (see HomeActivityTest); the calamity feature is off unless switched on.
        ShadowChoreographer.setPaused(true)
        ShadowChoreographer.setFrameDelay(Duration.ofMillis(16))
        Feature.CALAMITY_MESSAGE.defaultValue = true
        app.backend.setCalamity(true)
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        val message = "Fewer trains run between Antwerpen-Centraal and Brussel-Zuid this weekend."
        until { visibleTexts(home).any { message in it } }
        clickOn(home, message)
        // The sequence drains Home's started intents until it reaches the first one with a
        // component. first throws if the queue ends without one.
        val opened = generateSequence { shadowOf(home).nextStartedActivity }.first { it.component != null }
        assertEquals(CalamityDetailActivity::class.java.name, opened.component!!.className)

        // The captured intent is replayed, so the detail gets the same extras Home gave it.
        val detail = Robolectric.buildActivity(CalamityDetailActivity::class.java, opened).setup().get()
        // The WebView may only exist after setup, so the test waits for it before reading its URL.
        until { webView(detail.window.decorView) != null }
        // baseUrl() is joined directly to "calamity", so the expected URL holds only when baseUrl
        // ends in a slash.
        assertEquals(app.backend.baseUrl() + "calamity", shadowOf(webView(detail.window.decorView)).lastLoadedUrl)
        clickOn(detail, detail.getString(R.string.calamity_detail_button_title_travel_planner))
        assertEquals(PlanATripActivity::class.java.name, shadowOf(detail).nextStartedActivity.component!!.className)
        // The planner action also finishes the detail, so the detail leaves the back stack.
        assertTrue(detail.isFinishing)
    }
}
