package nl.dortaren.travelplanner.mytrips.bookinglist

import android.app.Activity
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.node.RootForTest
import java.net.HttpURLConnection
import java.net.URL
import java.time.Duration
import nl.calvino.components.R
import nl.dortaren.travelplanner.AppTestRule
import nl.dortaren.travelplanner.configuration.Preferences
import nl.dortaren.travelplanner.settle
import nl.dortaren.travelplanner.settleUntil
import nl.dortaren.travelplanner.util.DeviceIdUtil
import nl.dortaren.travelplanner.visibleTexts
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Pulling the booking list down fetches what the stand-in holds now. */
@RunWith(RobolectricTestRunner::class)
class BookingListRefreshTest {
    @get:Rule val app = AppTestRule()

    /** Robolectric draws no frames, so Compose lays out (and composes new list items) only when asked. */
    private fun shows(activity: Activity, text: String): Boolean {
        (activity.findViewById<ViewGroup>(nl.dortaren.travelplanner.R.id.composeView)!!.getChildAt(0) as RootForTest).measureAndLayoutForTest()
        return visibleTexts(activity).any { text in it }
    }

    /** The stand-in answers on its own threads: settle the main looper until [done]. */
    private fun waitFor(done: () -> Boolean) {
        assertTrue(settleUntil(done = done))
    }

    /** A finger at the middle of [view] (inside the list or the empty state's scroll area) moves down by [px] in 10 steps of 16 ms of the test clock, then lifts. */
    private fun pullDown(view: View, px: Float) {
        val downTime = SystemClock.uptimeMillis()
        val x = view.width / 2f
        var y = view.height / 2f
        fun send(action: Int) = MotionEvent.obtain(downTime, SystemClock.uptimeMillis(), action, x, y, 0)
            .let { view.dispatchTouchEvent(it); it.recycle() }
        send(MotionEvent.ACTION_DOWN)
        repeat(10) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16)); y += px / 10; send(MotionEvent.ACTION_MOVE) }
        send(MotionEvent.ACTION_UP)
        settle()
    }

    @Test
    fun pullShowsABookingTheStandInHoldsSinceTheListLoaded() {
        val list = Robolectric.buildActivity(BookingListActivity::class.java, BookingListActivity.getStartIntent(app.application)).setup().get()
        waitFor { shows(list, list.getString(R.string.mytrips_emptystate_booking_title)) }
        val device = DeviceIdUtil(Preferences(app.application)).getDeviceId()
        (URL(app.backend.baseUrl() + "mobile/api/v4/bookings/$device").openConnection() as HttpURLConnection).run {
            requestMethod = "POST"
            doOutput = true
            outputStream.use { it.write("dnr=NSIABCD&email=traveller@example.com".toByteArray()) }
            assertEquals(200, responseCode)
        }
        repeat(10) { Thread.sleep(30); settle() }
        assertFalse(shows(list, "Paris Nord"))
        pullDown(list.findViewById<View>(nl.dortaren.travelplanner.R.id.composeView)!!, 250f)
        waitFor { shows(list, "Paris Nord") }
    }
}
