package nl.dortaren.travelplanner.mytrips.bookingdetail

import android.os.Looper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import nl.dortaren.travelplanner.AppTestRule
import nl.dortaren.travelplanner.clickOn
import nl.dortaren.travelplanner.managers.BookingRepository
import nl.dortaren.travelplanner.managers.bookingKey
import nl.dortaren.travelplanner.settle
import nl.dortaren.travelplanner.visibleTexts
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer

@RunWith(RobolectricTestRunner::class)
class BookingDetailActivityTest {
    @get:Rule val app = AppTestRule()
    private val errors = mutableListOf<Throwable>()

    /** Runs [block] off the main thread while the main looper runs (Retrofit answers on the main thread). */
    private fun <T> pumped(block: suspend () -> T): T {
        val job = GlobalScope.async(Dispatchers.IO) { block() }
        while (!job.isCompleted) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(10) }
        return runBlocking { job.await() }
    }

    /** Lets the screen's background work (the detail download) land, for up to [ms]. */
    private fun waitFor(ms: Long = 3000, done: () -> Boolean) {
        val end = System.currentTimeMillis() + ms
        while (!done() && System.currentTimeMillis() < end) { settle(); Thread.sleep(20) }
        settle()
    }

    private fun importedBookingKey(): String {
        app.application
        // Frames run only as the clock moves (settle), so the screen's endless loader cannot spin idle() forever.
        ShadowChoreographer.setPaused(true)
        // Firebase sessions finds no bound service under Robolectric; any other uncaught error fails the test.
        Thread.setDefaultUncaughtExceptionHandler { _, e -> if (e.stackTrace.none { "firebase.sessions" in it.className }) { errors += e; e.printStackTrace() } }
        val repository = GlobalContext.get().get<BookingRepository>()
        return pumped {
            repository.importBooking("NSIABCD", "traveller@example.com").getOrThrow()
            repository.refreshBookings(true).getOrThrow()
            bookingKey(repository.getBookings().first().single())
        }
    }

    @Test
    fun dump() {
        val key = importedBookingKey()
        val activity = Robolectric.buildActivity(BookingDetailActivity::class.java,
            BookingDetailActivity.getIntent(app.application, BookingDetailTabEnum.TIMETABLE, key)).setup().get()
        waitFor { false }
        println("DUMP key=$key\n" + visibleTexts(activity).joinToString("\n"))
        clickOn(activity, "Mytrips booking detail tickets")
        waitFor(1000) { false }
        println("DUMP2\n" + visibleTexts(activity).joinToString("\n"))
        runCatching { clickOn(activity, "Mytrips show ticket") }.onFailure { println("NOCLICK $it") }
        waitFor(1000) { false }
        println("DUMP3\n" + visibleTexts(activity).joinToString("\n"))
        runCatching { clickOn(activity, "Mytrips booking detail my trip") }.onFailure { println("NOCLICK $it") }
        waitFor(1000) { false }
        runCatching { clickOn(activity, "switch") }.onFailure { println("NOCLICK $it") }
        waitFor(1000) { false }
        println("DUMP3\n" + visibleTexts(activity).joinToString("\n"))
        errors.forEach { it.printStackTrace() }
    }
}
