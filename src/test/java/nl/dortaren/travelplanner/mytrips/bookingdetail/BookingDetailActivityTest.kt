package nl.dortaren.travelplanner.mytrips.bookingdetail

import android.Manifest
import android.os.Looper
import android.provider.Settings
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import nl.dortaren.travelplanner.AppTestRule
import nl.dortaren.travelplanner.clickOn
import nl.dortaren.travelplanner.configuration.Preferences
import nl.dortaren.travelplanner.util.DeviceIdUtil
import nl.dortaren.travelplanner.managers.BookingRepository
import nl.dortaren.travelplanner.managers.BookingRepositoryImpl
import nl.dortaren.travelplanner.roomDatabase.BookingDatabase
import nl.calvino.mobile.android.journey.subscription.JourneySubscriptionStore
import nl.calvino.mobile.android.journey.store.JourneyIdStore
import nl.calvino.mobile.android.booking.BookingLocalDataSource
import nl.dortaren.travelplanner.managers.bookingKey
import nl.dortaren.travelplanner.settle
import nl.dortaren.travelplanner.visibleTexts
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import java.net.URL

/** The booking detail as the list opens it. One screen test per class: a second in the same class never gets its data. */
@RunWith(RobolectricTestRunner::class)
abstract class BookingDetailScreenTest {
    @get:Rule val app = AppTestRule()
    protected val errors = mutableListOf<Throwable>()

    /** Runs [block] off the main thread while the main looper runs (Retrofit answers on the main thread). */
    protected fun <T> pumped(block: suspend () -> T): T {
        val job = GlobalScope.async(Dispatchers.IO) { block() }
        while (!job.isCompleted) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(10) }
        return runBlocking { job.await() }
    }

    /** Lets the screen's background work (the detail download) land, for up to [ms]. */
    protected fun waitFor(ms: Long = 30_000, done: () -> Boolean) {
        val end = System.currentTimeMillis() + ms
        while (!done() && System.currentTimeMillis() < end) { settle(); Thread.sleep(20) }
        settle()
    }

    /** Creates the app; frames then run only as the clock moves (settle), so an endless loader cannot spin idle(). */
    protected fun startApp() {
        app.application
        ShadowChoreographer.setPaused(true)
        // Firebase sessions finds no bound service under Robolectric; any other uncaught error fails the test.
        Thread.setDefaultUncaughtExceptionHandler { _, e -> if (e.stackTrace.none { "firebase.sessions" in it.className }) errors += e }
    }

    protected fun importedBookingKey(dnr: String = "NSIABCD"): String {
        startApp()
        // The app keeps one booking repository, database and subscription store per process, bound to the first test.
        listOf(BookingRepositoryImpl::class.java, BookingDatabase::class.java, JourneySubscriptionStore::class.java, JourneyIdStore::class.java)
            .forEach { it.getDeclaredField("instance").apply { isAccessible = true }.set(null, null) }
        BookingLocalDataSource::class.java.getDeclaredField("bookingLocalDataSource").apply { isAccessible = true }.set(null, null)
        val repository = GlobalContext.get().get<BookingRepository>()
        return pumped {
            repository.importBooking(dnr, "traveller@example.com").getOrThrow()
            repository.refreshBookings(true).getOrThrow()
            bookingKey(repository.getBookings().first().single())
        }
    }

    protected fun open(tab: BookingDetailTabEnum, dnr: String = "NSIABCD", destination: String = "Paris Nord"): android.app.Activity {
        val activity = Robolectric.buildActivity(BookingDetailActivity::class.java,
            BookingDetailActivity.getIntent(app.application, tab, importedBookingKey(dnr))).setup().get()
        waitFor { visibleTexts(activity).any { destination in it } }
        return activity
    }

    protected fun texts(activity: android.app.Activity) = visibleTexts(activity).joinToString("\n")

    /** The journeys the stand-in holds subscriptions for, for this device. */
    protected fun subscribedJourneys(): String =
        URL(app.backend.baseUrl() + "mobile/api/v1/subscriptions/" + DeviceIdUtil(Preferences(app.application)).getDeviceId() + "/journeys").readText()

    protected fun root(v: android.view.View): RootForTest? = v as? RootForTest
        ?: (v as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { root(g.getChildAt(it)) } }

    /** Lays out the Compose content as a drawn frame would; Robolectric draws none, so a newly opened route stays unmeasured. */
    protected fun layOut(activity: android.app.Activity) = root(activity.window.decorView)!!.measureAndLayoutForTest()

    /** Clicks the switch (the node with a toggle state) of the screen's Compose content. */
    protected fun clickToggle(activity: android.app.Activity) {
        fun find(n: SemanticsNode): SemanticsNode? =
            if (SemanticsProperties.ToggleableState in n.config && SemanticsActions.OnClick in n.config) n else n.children.firstNotNullOfOrNull { find(it) }
        find(root(activity.window.decorView)!!.semanticsOwner.rootSemanticsNode)!!.config[SemanticsActions.OnClick].action!!.invoke()
        settle()
    }

}

class BookingDetailActivityTest : BookingDetailScreenTest() {
    /**
     * On the booking opened as the list opens it: the journey (destination, date, duration, freshness),
     * then one ticket row per traveller with its seat; "show ticket" opens that traveller's ticket sheet.
     */
    @Test
    fun timetableAndTicketsOfTheImportedBooking() {
        val activity = open(BookingDetailTabEnum.TIMETABLE)
        assertTrue(texts(activity), "Booking detail topbar title Paris Nord" in texts(activity))
        assertTrue(texts(activity), "3Hour short 15Minute short" in texts(activity))
        assertTrue(texts(activity), "Booking detail last fetched today" in texts(activity))
        clickOn(activity, "Mytrips booking detail tickets")
        waitFor { "Traveller 2" in texts(activity) }
        assertTrue(texts(activity), "Traveller 2\n" in texts(activity) && "Mytrips ticket seatinfo 12 42" in texts(activity))
        clickOn(activity, "Mytrips show ticket")
        waitFor { "Traveller 1 - Mytrips ticket seatinfo 11 41" in texts(activity) }
        assertTrue(texts(activity), "Traveller 1 - Mytrips ticket seatinfo 11 41" in texts(activity))
        assertTrue(errors.toString(), errors.isEmpty())
    }

}

class BookingDetailAlertTest : BookingDetailScreenTest() {
    /** With notifications allowed, the alert switch of the journey subscribes and unsubscribes it at the server. */
    @Test
    fun alertSwitchSubscribesAndUnsubscribesTheJourney() {
        shadowOf(app.application).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        val activity = open(BookingDetailTabEnum.TIMETABLE)
        val journeyId = pumped { GlobalContext.get().get<BookingRepository>().getBookings().first().single().journeyId!! }
        waitFor { "Booking detail disruption nofification switch text" in texts(activity) }
        val subscribed = journeyId in subscribedJourneys()
        clickToggle(activity)
        waitFor { (journeyId in subscribedJourneys()) != subscribed }
        assertTrue(subscribedJourneys(), (journeyId in subscribedJourneys()) != subscribed)
        clickToggle(activity)
        waitFor { (journeyId in subscribedJourneys()) == subscribed }
        assertTrue(subscribedJourneys(), (journeyId in subscribedJourneys()) == subscribed)
        assertTrue(errors.toString(), errors.isEmpty())
    }

}

class BookingDetailNotificationSettingsTest : BookingDetailScreenTest() {
    /** With notifications not allowed, the alert bar opens this app's system notification settings. */
    @Test
    fun blockedAlertBarOpensTheAppNotificationSettings() {
        val activity = open(BookingDetailTabEnum.TIMETABLE)
        waitFor { "Booking detail disruption notification disabled" in texts(activity) }
        clickOn(activity, "Booking detail disruption notification disabled")
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(Settings.ACTION_APP_NOTIFICATION_SETTINGS, started.action)
        assertEquals(activity.packageName, started.getStringExtra(Settings.EXTRA_APP_PACKAGE))
        assertTrue(errors.toString(), errors.isEmpty())
    }
}
