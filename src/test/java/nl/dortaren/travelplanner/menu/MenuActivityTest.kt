/*
 * Opens the menu screen and drains whatever activities its creation started. It checks that every
 * row was laid out with a size, and that the settings and chat rows start SettingsActivity and
 * WhatsAppActivity. Choosing the second language must switch the stored language from English to
 * Nederlands and start HomeActivity with FLAG_ACTIVITY_CLEAR_TOP.
 */
package nl.dortaren.travelplanner.menu

import android.content.Intent
import android.widget.Spinner
import nl.dortaren.travelplanner.AppTestRule
import nl.dortaren.travelplanner.R
import nl.dortaren.travelplanner.configuration.Preferences
import nl.dortaren.travelplanner.settings.SettingsActivity
import nl.dortaren.travelplanner.settle
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The menu rows open their screens; picking the other language stores it and restarts the app at Home. */
@RunWith(RobolectricTestRunner::class)
class MenuActivityTest {
    @get:Rule val app = AppTestRule()

    @Test
    fun rowsOpenTheirScreensAndTheLanguageSwitchRestarts() {
        val activity = Robolectric.buildActivity(MenuActivity::class.java, MenuActivity.getStartIntent(app.application)).setup().get()
        settle()
        val menu = shadowOf(activity)
        // Each call pops one recorded intent; looping until null empties the queue, so the next
        // nextStartedActivity is the one a click started.
        while (menu.nextStartedActivity != null) Unit
        // every row has a size a finger can tap
        listOf(R.id.appSupport, R.id.chat, R.id.customerService, R.id.journeyPlannerMenuItem, R.id.departureTimes, R.id.internationalTrains,
            R.id.newsAndPromotions, R.id.settings).map { activity.findViewById<android.view.View>(it) }.forEach { assertTrue("$it", it.width > 0 && it.height > 0) }
        activity.findViewById<android.view.View>(R.id.settings).performClick()
        assertEquals(SettingsActivity::class.java.name, menu.nextStartedActivity.component!!.className)
        activity.findViewById<android.view.View>(R.id.chat).performClick()
        assertEquals(WhatsAppActivity::class.java.name, menu.nextStartedActivity.component!!.className)

        assertEquals("English", Preferences(app.application).language)
        // Position 1 of the language spinner is expected to be Nederlands; the change is stored
        // once settle() lets the selection be handled.
        activity.findViewById<Spinner>(R.id.languages).setSelection(1)
        settle()
        assertEquals("Nederlands", Preferences(app.application).language)
        val restart = menu.nextStartedActivity
        assertEquals("nl.calvino.mobile.android.home.HomeActivity", restart.component!!.className)
        // The flags are compared exactly, so any extra flag on the restart intent fails this
        // check.
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP, restart.flags)
    }
}
