/*
 * Opens the settings screen and clicks the row titled with the travel-guide setting's string. It
 * then waits until the test backend's device record has actionPerspectiveEnabled false. Finally it
 * checks the local preference and reads the backend field again.
 */
package nl.dortaren.travelplanner.settings

import nl.dortaren.travelplanner.AppTestRule
import nl.dortaren.travelplanner.clickOn
import nl.dortaren.travelplanner.configuration.ActionPerspectivePreferences
import nl.dortaren.travelplanner.configuration.Preferences
import nl.dortaren.travelplanner.settle
import nl.dortaren.travelplanner.settleUntil
import nl.dortaren.travelplanner.util.DeviceIdUtil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** Switching the travel guide off on the settings screen is stored and sent with the configuration. */
@RunWith(RobolectricTestRunner::class)
class SettingsActivityTest {
    @get:Rule val app = AppTestRule()

    @Test
    fun travelGuideToggleIsStoredAndSent() {
        val activity = Robolectric.buildActivity(SettingsActivity::class.java, SettingsActivity.getStartIntent(app.application)).setup().get()
        settle()
        clickOn(activity, activity.getString(nl.calvino.components.R.string.settings_actionperspective_title))
        val device = DeviceIdUtil(Preferences(app.application)).getDeviceId()
        // device() can be null until the record exists, and the ?. chain keeps polling instead of
        // throwing.
        settleUntil { app.backend.device(device)?.path("actionPerspectiveEnabled")?.asBoolean() == false }
        assertFalse(ActionPerspectivePreferences.isActionPerspectiveEnabled())
        // A missing Jackson field reads as false in the wait above. asBoolean(true) makes it read
        // as true here, so this passes only if false was actually sent.
        assertEquals(false, app.backend.device(device)!!.path("actionPerspectiveEnabled").asBoolean(true))
    }
}
