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
import nl.dortaren.travelplanner.managers.BookingRepositoryImpl
import nl.dortaren.travelplanner.managers.bookingKey
import nl.dortaren.travelplanner.settle
import nl.dortaren.travelplanner.visibleTexts
import org.junit.Assert.assertTrue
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

    /** Creates the app; frames then run only as the clock moves (settle), so an endless loader cannot spin idle(). */
    private fun startApp() {
        app.application
        ShadowChoreographer.setPaused(true)
        // Firebase sessions finds no bound service under Robolectric; any other uncaught error fails the test.
        Thread.setDefaultUncaughtExceptionHandler { _, e -> if (e.stackTrace.none { "firebase.sessions" in it.className }) errors += e }
    }

    private fun importedBookingKey(): String {
        startApp()
        // The app keeps one booking repository per process, bound to the stand-in of the test that built it.
        BookingRepositoryImpl::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
        val repository = GlobalContext.get().get<BookingRepository>()
        return pumped {
            repository.importBooking("NSIABCD", "traveller@example.com").getOrThrow()
            repository.refreshBookings(true).getOrThrow()
            bookingKey(repository.getBookings().first().single())
        }
    }

    private fun open(tab: BookingDetailTabEnum): android.app.Activity {
        val activity = Robolectric.buildActivity(BookingDetailActivity::class.java,
            BookingDetailActivity.getIntent(app.application, tab, importedBookingKey())).setup().get()
        waitFor { visibleTexts(activity).any { "Paris Nord" in it } }
        return activity
    }

    private fun texts(activity: android.app.Activity) = visibleTexts(activity).joinToString("\n")

    /**
     * Jobs 9 and 10, on the booking opened as the list opens it: the journey (destination, date, duration, freshness),
     * then one ticket row per traveller with its seat; "show ticket" opens that traveller's ticket sheet.
     */
    @Test
    fun timetableAndTicketsOfTheImportedBooking() {
        val activity = open(BookingDetailTabEnum.TIMETABLE)
        assertTrue(texts(activity), "Booking detail topbar title Paris Nord" in texts(activity))
        assertTrue(texts(activity), "3Hour short 15Minute short" in texts(activity))
        assertTrue(texts(activity), "Booking detail last fetched today" in texts(activity))
        clickOn(activity, "Mytrips booking detail tickets")
        waitFor(1000) { "Traveller 2" in texts(activity) }
        assertTrue(texts(activity), "Traveller 2\n" in texts(activity) && "Mytrips ticket seatinfo 12 42" in texts(activity))
        clickOn(activity, "Mytrips show ticket")
        waitFor(1000) { "Traveller 1 - Mytrips ticket seatinfo 11 41" in texts(activity) }
        assertTrue(texts(activity), "Traveller 1 - Mytrips ticket seatinfo 11 41" in texts(activity))
        assertTrue(errors.toString(), errors.isEmpty())
    }
}
