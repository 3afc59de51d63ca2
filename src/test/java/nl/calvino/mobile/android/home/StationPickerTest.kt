/*
 * Follows the origin field from Home through StationPickerActivity and back, on a phone-sized
 * screen with paced frames. Home is built and PARIS is added to the last chosen stations; clicking
 * the origin field must start the picker for a result. The picker is built from that intent,
 * searched by part of a name, and its last match is touched. The picker's result is handed back to
 * Home, after which the stored request and Home's texts must hold the choice. A second picker must
 * list the chosen station before PARIS.
 */
package nl.calvino.mobile.android.home

import android.app.Activity
import android.graphics.Rect
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import nl.dortaren.travelplanner.AppTestRule
import nl.dortaren.travelplanner.R
import nl.dortaren.travelplanner.clickOn
import nl.dortaren.travelplanner.configuration.Preferences
import nl.dortaren.travelplanner.configuration.TravelAdvicePreferences
import nl.dortaren.travelplanner.planatrip.PARIS
import nl.dortaren.travelplanner.planatrip.journeyplanner.stationpicker.StationPickerActivity
import nl.dortaren.travelplanner.settle
import nl.dortaren.travelplanner.settleUntil
import nl.dortaren.travelplanner.visibleTexts
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** Home's origin field opens the station picker; a station found by part of its name fills Home's origin
 *  and is listed among the last chosen stations when the picker opens again. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp") // phone size
class StationPickerTest {
    @get:Rule val app = AppTestRule()

    /** Home needs paced frames (see HomeActivityTest). */
    @Before fun pacedFrames() {
        org.robolectric.shadows.ShadowChoreographer.setPaused(true)
        org.robolectric.shadows.ShadowChoreographer.setFrameDelay(java.time.Duration.ofMillis(16))
    }

    /**
     * Location in the window plus size, so rows and the screen are compared in one coordinate
     * space.
     */
    private fun onScreen(v: View) = IntArray(2).let { v.getLocationInWindow(it); Rect(it[0], it[1], it[0] + v.width, it[1] + v.height) }

    /** The rows of [list] with their station names: each shown whole across the screen, one under the other. */
    private fun rowsShown(activity: Activity, list: ViewGroup): List<Pair<String, Rect>> {
        val screen = activity.window.decorView
        // Every child must hold a station TextView, or reading its text fails.
        val rows = (0 until list.childCount).map { list.getChildAt(it) }
            .map { it.findViewById<TextView>(R.id.station).text.toString() to onScreen(it) }
        // Each pair of neighbours: a row must end at or above the next row's top, so rows neither
        // overlap nor reorder.
        rows.zipWithNext().forEach { (a, b) -> assertTrue("$a above $b", a.second.bottom <= b.second.top) }
        // A row must start at x 0, span the decor view's width, have a height and end on screen,
        // for example 0 to 1080 on a 1080 px wide screen.
        rows.forEach { (name, r) -> assertTrue("$name at $r", r.left == 0 && r.width() == screen.width && r.height() > 0 && r.bottom <= screen.height) }
        return rows
    }

    @Test
    fun pickedStationFillsHomesFieldAndTheStoredRequest() {
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get().also { settle() }
        // Added after Home is built but before the picker opens, so the picker's history holds
        // PARIS.
        GlobalContext.get().get<Preferences>().addLastChosenStation(PARIS)
        clickOn(home, "Select departure station")
        settle()
        // The recorded request keeps the intent that is later given to receiveResult.
        val asked = shadowOf(home).nextStartedActivityForResult
        val picker = Robolectric.buildActivity(StationPickerActivity::class.java, asked.intent).setup().get()
        picker.findViewById<android.widget.EditText>(R.id.autocomplete).setText("centraal")
        val results = picker.findViewById<ViewGroup>(R.id.autocompleteResults)
        // assertTrue fails the test if settleUntil gives up before any result row shows.
        assertTrue(settleUntil { results.childCount > 0 })
        // Every match, whole and one under the other; the last one is chosen with a finger.
        val matches = rowsShown(picker, results)
        // Compared as a set, since only which stations match is checked, not their order.
        assertEquals(setOf("Amsterdam Centraal", "Rotterdam Centraal", "Utrecht Centraal", "Antwerpen-Centraal"), matches.map { it.first }.toSet())
        val (chosen, row) = matches.last()
        // A down and an up at the row's centre, sent through the decor view's normal touch
        // dispatch.
        listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP).forEach {
            picker.window.decorView.dispatchTouchEvent(MotionEvent.obtain(0, 0, it, row.exactCenterX(), row.exactCenterY(), 0))
        }
        settle()
        // The picker's result code and data are passed to Home by hand, as the answer to the
        // recorded request.
        shadowOf(home).receiveResult(asked.intent, shadowOf(picker).resultCode, shadowOf(picker).resultIntent)
        settle()
        assertEquals(chosen, TravelAdvicePreferences.getTravelRequest().fromLocation?.name)
        settle()
        val texts = visibleTexts(home).joinToString("\n")
        assertTrue(texts, texts.contains(chosen))
        // The history lists every chosen station, newest first, under its header.
        val again = Robolectric.buildActivity(StationPickerActivity::class.java, asked.intent).setup().get().also { settle() }
        // Newest first: the station just chosen, then PARIS, added earlier.
        assertEquals(listOf(chosen, PARIS.name), rowsShown(again, again.findViewById<View>(R.id.historyStations).findViewById(R.id.stations)).map { it.first })
        // The history title must appear among the visible texts in header form.
        assertTrue(visibleTexts(again).any { it.endsWith("#header: " + again.getString(R.string.journeyplanner_stationPicker_history)) })
    }
}
