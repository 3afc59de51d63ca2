package nl.calvino.mobile.android.home

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.runBlocking
import nl.dortaren.travelplanner.AppTestRule
import nl.dortaren.travelplanner.managers.BookingRepository
import nl.dortaren.travelplanner.settle
import nl.dortaren.travelplanner.visibleTexts
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowChoreographer
import java.time.Duration

/** Home with a booking ahead shows that journey's card with its timetable and tickets buttons. */
@RunWith(RobolectricTestRunner::class)
class HomeUpcomingJourneyTest {
    @get:Rule val app = AppTestRule()

    @Test
    fun homeShowsTheUpcomingJourney() {
        ShadowChoreographer.setPaused(true)
        ShadowChoreographer.setFrameDelay(Duration.ofMillis(16))
        app.application
        val repository: BookingRepository = GlobalContext.get().get()
        val import = CoroutineScope(Dispatchers.IO).async { repository.importBooking("NSIABCD", "traveller@example.com"); repository.refreshBookings(true) }
        repeat(100) { if (!import.isCompleted) { Thread.sleep(30); settle() } }
        runBlocking { import.await() }
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        repeat(20) { settle(); Thread.sleep(30) }
        val texts = visibleTexts(home).joinToString("\n")
        listOf("Amsterdam Centraal", "Paris Nord", "Timetable", "Tickets").forEach { assertTrue("$it in\n$texts", texts.contains(it)) }
    }
}
