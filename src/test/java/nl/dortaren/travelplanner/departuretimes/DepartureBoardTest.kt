/*
 * Exercises the departure times screen end to end under Robolectric. Creating the screen starts a
 * station picker for a result; the test answers it with Amsterdam and waits for the departures
 * list to fill. It then follows a row into TrainDetailsActivity and checks that the stops run from
 * the origin to the row's direction, and sets a new moment through the date/time dialog. A second
 * test stops the backend and triggers a reload, checking that the spinner ends while the rows
 * stay. Texts come from visibleTexts, whose entries carry a view-name prefix such as
 * "#stationName: ".
 */
package nl.dortaren.travelplanner.departuretimes

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TimePicker
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import nl.dortaren.travelplanner.AppTestRule
import nl.dortaren.travelplanner.R
import nl.dortaren.travelplanner.planatrip.AMSTERDAM
import nl.dortaren.travelplanner.planatrip.waitUntil
import nl.dortaren.travelplanner.settle
import nl.dortaren.travelplanner.settleUntil
import nl.dortaren.travelplanner.traindetails.TrainDetailsActivity
import nl.dortaren.travelplanner.visibleTexts
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** A station's departure board from the stand-in; a row opens the train's details with its stops; the date/time dialog sets the board's moment; a failed reload stops the spinner and keeps the board. */
@RunWith(RobolectricTestRunner::class)
class DepartureBoardTest {
    @get:Rule val app = AppTestRule()

    /**
     * Collects every RecyclerView under [v], depth first; a RecyclerView's own children are not
     * searched.
     */
    private fun lists(v: View): List<RecyclerView> = when (v) {
        is RecyclerView -> listOf(v)
        is ViewGroup -> (0 until v.childCount).flatMap { lists(v.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun boardRowsOpenTrainDetails() {
        val activity = Robolectric.buildActivity(DepartureTimesActivity::class.java, DepartureTimesActivity.getStartIntent(app.application)).setup().get()
        // With no station chosen yet, creating the screen starts the picker for a result, expected
        // with request code 103.
        val picker = shadowOf(activity).nextStartedActivityForResult
        assertEquals(103, picker.requestCode)
        // Feeding back an OK result with the "location" extra is how the screen gets its station.
        shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK, Intent().putExtra("location", AMSTERDAM))
        val departures = lists(activity.window.decorView).first { it.id == R.id.arrivals }
        // Departures load asynchronously, so the adapter is polled until it has at least one row.
        waitUntil("departures") { (departures.adapter?.itemCount ?: 0) > 0 }
        // The first direction text on screen becomes the expected final stop of the first row,
        // which is the row clicked below.
        val direction = visibleTexts(activity).first { "#stationName: " in it }.substringAfter(": ")
        // A row names its train by long and short category name and number, e.g. "Intercity-Express ICE 117".
        val trains = visibleTexts(activity).filter { "#trainNumber: " in it }.map { it.substringAfter(": ").split(" ") }
        // Each train text must split into exactly three words with the first two different, such
        // as "Intercity-Express", "ICE", "117"; the list is printed on failure.
        assertTrue(trains.toString(), trains.isNotEmpty() && trains.all { it.size == 3 && it[0] != it[1] })
        // The click only records the started intent; the details activity is then built from that
        // intent.
        departures.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        val next = shadowOf(activity).nextStartedActivity
        assertEquals(TrainDetailsActivity::class.java.name, next.component!!.className)
        val details = Robolectric.buildActivity(TrainDetailsActivity::class.java, next).setup().get()
        waitUntil("stops") { visibleTexts(details).any { "#name: " in it } }
        val stops = visibleTexts(details).filter { "#name: " in it }.map { it.substringAfter(": ") }
        // The stops must begin at Amsterdam Centraal and end at the direction read from the board.
        assertEquals(listOf("Amsterdam Centraal", direction), listOf(stops.first(), stops.last()))
        assertTrue(stops.size > 2)

        // The date/time row's dialog: tomorrow at 09:30 is the board's new moment.
        activity.findViewById<View>(R.id.datePicker).performClick()
        settle()
        val dialog = ShadowDialog.getLatestDialog()
        // The dialog shows the date first; the next button moves on to the time picker, which is
        // set to 09:30 before done.
        dialog.findViewById<View>(R.id.nextButton).performClick()
        dialog.findViewById<TimePicker>(R.id.timePicker).apply { hour = 9; minute = 30 }
        dialog.findViewById<View>(R.id.done).performClick()
        settle()
        val moment = visibleTexts(activity).first { "#datePicker: " in it }.substringAfter(": ")
        // The moment must start with the time and contain tomorrow's day of the month between
        // spaces; the spaces keep " 5 " from matching inside "15".
        assertTrue(moment, moment.startsWith("09:30 - ") && " ${java.time.LocalDate.now().plusDays(1).dayOfMonth} " in moment)
    }

    @Test
    fun aFailedReloadStopsTheSpinnerAndKeepsTheBoard() {
        val activity = Robolectric.buildActivity(DepartureTimesActivity::class.java, DepartureTimesActivity.getStartIntent(app.application)).setup().get()
        val picker = shadowOf(activity).nextStartedActivityForResult
        shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK, Intent().putExtra("location", AMSTERDAM))
        val departures = lists(activity.window.decorView).first { it.id == R.id.arrivals }
        waitUntil("departures") { (departures.adapter?.itemCount ?: 0) > 0 }
        // With the backend stopped, the next request fails.
        app.backend.stop()
        // The board's pull listener, which a pull calls once the spinner has dropped in (Robolectric ends that
        // animation without the call).
        val spinner = departures.parent as SwipeRefreshLayout
        (SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }.get(spinner) as SwipeRefreshLayout.OnRefreshListener).onRefresh()
        // Right after onRefresh the spinner is showing, so the next check proves it was switched
        // off and not that it never started.
        assertTrue(spinner.isRefreshing)
        // Waits up to 10 000 ms for the failure to switch the spinner off; settleUntil returns
        // false on timeout.
        assertTrue(settleUntil(10_000) { !spinner.isRefreshing })
        // The rows loaded before the failure are still in the adapter.
        assertTrue(departures.adapter!!.itemCount > 0)
    }
}
