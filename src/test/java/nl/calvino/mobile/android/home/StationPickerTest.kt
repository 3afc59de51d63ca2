package nl.calvino.mobile.android.home

import nl.dortaren.travelplanner.AppTestRule
import nl.dortaren.travelplanner.clickOn
import nl.dortaren.travelplanner.configuration.TravelAdvicePreferences
import nl.dortaren.travelplanner.planatrip.journeyplanner.stationpicker.StationPickerActivity
import nl.dortaren.travelplanner.settle
import nl.dortaren.travelplanner.visibleTexts
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Job 4: Home's origin field opens the station picker; a station found by part of its name fills Home's origin
 *  and is listed among the last chosen stations when the picker opens again. */
@RunWith(RobolectricTestRunner::class)
class StationPickerTest {
    @get:Rule val app = AppTestRule()

    /** Home needs paced frames (see HomeActivityTest). */
    @Before fun pacedFrames() {
        org.robolectric.shadows.ShadowChoreographer.setPaused(true)
        org.robolectric.shadows.ShadowChoreographer.setFrameDelay(java.time.Duration.ofMillis(16))
    }

    @Test
    fun pickedStationFillsHomesFieldAndTheStoredRequest() {
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get().also { settle() }
        clickOn(home, "Select departure station")
        settle()
        val asked = shadowOf(home).nextStartedActivityForResult
        val picker = Robolectric.buildActivity(StationPickerActivity::class.java, asked.intent).setup().get()
        picker.findViewById<android.widget.EditText>(nl.dortaren.travelplanner.R.id.autocomplete).setText("amst")
        fun row(v: android.view.View): android.view.View? = if (v is android.widget.TextView && v.text == "Amsterdam Centraal") v.parent as android.view.View
            else (v as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { row(g.getChildAt(it)) } }
        val results = picker.findViewById<android.view.View>(nl.dortaren.travelplanner.R.id.autocompleteResults)
        (1..50).firstNotNullOf { Thread.sleep(100); settle(); row(results) }.performClick()
        shadowOf(home).receiveResult(asked.intent, shadowOf(picker).resultCode, shadowOf(picker).resultIntent)
        settle()
        assertEquals("Amsterdam Centraal", TravelAdvicePreferences.getTravelRequest().fromLocation?.name)
        settle()
        val texts = visibleTexts(home).joinToString("\n")
        assertTrue(texts, texts.contains("Amsterdam Centraal"))
        val again = Robolectric.buildActivity(StationPickerActivity::class.java, asked.intent).setup().get().also { settle() }
        // Shown, not only held: the history stays visible while no search has set results.
        assertTrue(row(again.findViewById(nl.dortaren.travelplanner.R.id.historyStations))?.isShown == true)
    }
}
