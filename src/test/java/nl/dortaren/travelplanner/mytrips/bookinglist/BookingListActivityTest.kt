package nl.dortaren.travelplanner.mytrips.bookinglist

import android.app.Activity
import android.content.Intent
import android.content.res.Configuration
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import java.time.Duration
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import nl.calvino.components.R
import nl.calvino.mobile.android.disruption.DisruptionsActivity
import nl.calvino.mobile.android.home.inappreview.InAppReviewSeenPreferences
import nl.dortaren.travelplanner.AppTestRule
import nl.dortaren.travelplanner.clickOn
import nl.dortaren.travelplanner.configuration.TravelAdvicePreferences
import nl.dortaren.travelplanner.database.TripsRepository
import nl.dortaren.travelplanner.managers.BookingRepository
import nl.dortaren.travelplanner.managers.BookingRepositoryImpl
import nl.dortaren.travelplanner.mytrips.bookingimport.ImportBookingActivity
import nl.dortaren.travelplanner.planatrip.AMSTERDAM
import nl.dortaren.travelplanner.planatrip.PARIS
import nl.dortaren.travelplanner.planatrip.journeyplanner.requests.TravelRequestServiceLegacy
import nl.dortaren.travelplanner.savedtrips.SavedTripsFragment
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
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowChoreographer

/** The booking list as the bottom menu opens it, a deleted booking, an imported booking, the review sheet. */
@RunWith(RobolectricTestRunner::class)
class BookingListActivityTest {
    @get:Rule val app = AppTestRule()
    private val repository: BookingRepository by lazy { app.application; GlobalContext.get().get() }

    /** BookingRepositoryImpl keeps one instance per JVM, built on the first test's application and stand-in. */
    @Before
    fun freshRepository() {
        BookingRepositoryImpl::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
    }

    /** Retrofit answers on the main looper (as on a device): run [block] off it and settle the looper meanwhile. */
    private fun <T> await(block: suspend () -> T): T {
        val call = CoroutineScope(Dispatchers.IO).async { block() }
        waitFor { call.isCompleted }
        return runBlocking { call.await() }
    }

    private fun import(vararg dnrs: String) = await {
        dnrs.forEach { repository.importBooking(it, "traveller@example.com") }
        repository.refreshBookings(true)
    }

    private fun shows(activity: Activity, text: String) = visibleTexts(activity).any { text in it }

    /** The stand-in answers on its own threads: settle the main looper until [done]. */
    private fun waitFor(done: () -> Boolean) {
        assertTrue(settleUntil(done = done))
    }

    private fun openFromBottomMenu(): BookingListActivity {
        val from = Robolectric.buildActivity(DisruptionsActivity::class.java, DisruptionsActivity.getStartIntent(app.application)).setup().get()
        clickOn(from, from.getString(R.string.bottom_navigation_booking))
        return Robolectric.buildActivity(BookingListActivity::class.java, shadowOf(from).nextStartedActivity).setup().get()
    }

    private fun composeRoots(activity: Activity) = generateSequence(listOf(activity.window.decorView)) { level ->
        level.flatMap { v -> if (v is android.view.ViewGroup) (0 until v.childCount).map { v.getChildAt(it) } else emptyList() }.ifEmpty { null }
    }.flatten().filterIsInstance<RootForTest>()

    private fun type(activity: Activity, text: String) {
        fun find(n: SemanticsNode): SemanticsNode? = if (SemanticsActions.SetText in n.config) n else n.children.firstNotNullOfOrNull { find(it) }
        find(composeRoots(activity).first().semanticsOwner.rootSemanticsNode)!!.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(text))
        settle()
    }

    @Test
    fun bottomMenuOpensCurrentAndPastBookings() {
        import("NSIABCD", "NSIPAST")
        val list = openFromBottomMenu()
        waitFor { shows(list, "Paris Nord") }
        val past = Robolectric.buildActivity(BookingListActivity::class.java,
            BookingListActivity.getStartIntent(app.application, bookingListState = BookingListActivity.BookingListState.PAST)).setup().get()
        waitFor { shows(past, "Frankfurt (Main) Hbf") && !shows(past, "Paris Nord") }
    }

    @Test
    fun deletedBookingIsGoneFromStandInStoreAndList() {
        import("NSIABCD")
        val list = openFromBottomMenu()
        waitFor { shows(list, "Paris Nord") }
        // What the booking detail's delete does once confirmed (BookingDetailViewModel.onDelete).
        await { repository.delete(repository.getBookings().first().single()) }
        waitFor { !shows(list, "Paris Nord") }
        assertEquals(0, await { repository.refreshBookings(true); repository.getBookings().first() }.size)
    }

    /** The in-app review on the list: bookings that change while the list is open bring up the review sheet; closing it is recorded. */
    @Test
    @Config(qualifiers = "w411dp-h891dp") // phone size
    fun changedBookingsShowTheReviewSheetAndItsCloseIsRecorded() {
        val list = openFromBottomMenu()
        // The view model compares the bookings with the first list it sees, from 5 s after the list opened.
        repeat(40) { settle() }
        import("NSIABCD")
        val title = list.getString(R.string.app_feedback_title)
        waitFor { shows(list, title) }
        // the sheet, as wide as the screen, centres its content: the title's centre is the screen's
        fun find(n: SemanticsNode): SemanticsNode? =
            if (n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == title }) n else n.children.firstNotNullOfOrNull { find(it) }
        composeRoots(list).forEach { it.measureAndLayoutForTest() } // as drawing the window would (this host does not draw)
        val shown = composeRoots(list).firstNotNullOf { find(it.semanticsOwner.rootSemanticsNode) }
        assertEquals(list.window.decorView.width / 2f, shown.boundsInWindow.center.x, 3f)
        clickOn(list, list.getString(R.string.app_feedback_skipbutton_title))
        waitFor { !shows(list, list.getString(R.string.app_feedback_title)) }
        assertTrue(GlobalContext.get().get<InAppReviewSeenPreferences>().inAppReviewNextRequestDate != null)
    }

    private fun importThroughScreen(email: String): ImportBookingActivity {
        val screen = Robolectric.buildActivity(ImportBookingActivity::class.java, Intent(app.application, ImportBookingActivity::class.java)).setup().get()
        type(screen, email)
        clickOn(screen, screen.getString(R.string.import_ticket_next_button))
        type(screen, "NSIABCD")
        clickOn(screen, screen.getString(R.string.import_ticket_search_button))
        return screen
    }

    @Test
    fun importedBookingIsListed() {
        val screen = importThroughScreen("traveller@example.com")
        waitFor { screen.isFinishing }
        val list = Robolectric.buildActivity(BookingListActivity::class.java, shadowOf(screen).nextStartedActivity).setup().get()
        waitFor { shows(list, "Paris Nord") }
    }

    @Test
    fun bookingTheServerDoesNotHoldShowsTheImportError() {
        val screen = importThroughScreen("someone.else@example.com")
        waitFor { shows(screen, screen.getString(R.string.import_ticket_error_title)) }
        assertEquals(0, await { repository.refreshBookings(true); repository.getBookings().first() }.size)
    }

    /**
     * The list on its saved tab, which hosts SavedTripsFragment. Frames run only as the clock moves (settle), so the
     * fragment's loader's endless animation cannot spin setup(); [closeSavedTab] ends the screen, so no frame is left pending.
     */
    private fun openSavedTab(): ActivityController<BookingListActivity> {
        ShadowChoreographer.setPaused(true)
        ShadowChoreographer.setFrameDelay(Duration.ofMillis(16))
        return Robolectric.buildActivity(BookingListActivity::class.java,
            BookingListActivity.getStartIntent(app.application, bookingListState = BookingListActivity.BookingListState.SAVED)).setup()
            .also { waitFor { shows(it.get(), it.get().getString(R.string.mytrips_emptystate_savedtrip_title)) } }
    }

    private fun closeSavedTab(screen: ActivityController<BookingListActivity>) {
        screen.pause().stop().destroy()
        settle()
    }

    @Test
    fun savedTabLeftAndOpenedAgainHoldsOneSavedTripsFragment() {
        val screen = openSavedTab()
        val list = screen.get()
        clickOn(list, list.getString(R.string.mytrips_tab_mytrips))
        waitFor { !shows(list, list.getString(R.string.mytrips_emptystate_savedtrip_title)) }
        clickOn(list, list.getString(R.string.mytrips_tab_saved))
        waitFor { shows(list, list.getString(R.string.mytrips_emptystate_savedtrip_title)) }
        assertEquals(1, list.supportFragmentManager.fragments.filterIsInstance<SavedTripsFragment>().size)
        closeSavedTab(screen)
    }

    @Test
    fun refreshOnTheSavedTabAfterTheScreenRecomposedListsANewlySavedTrip() {
        val screen = openSavedTab()
        val list = screen.get()
        TravelAdvicePreferences.doOnTravelRequest { it.setFromLocation(AMSTERDAM); it.setToLocation(PARIS) }
        val advice = TravelRequestServiceLegacy.getTravelAdvice(TravelAdvicePreferences.getTravelRequest(), "en").toBlocking().first()
        val trips = TripsRepository.getInstance(app.application) // one per JVM: the trip is deleted at the end
        trips.saveTrip(advice.trips.last(), TravelAdvicePreferences.getTravelRequest())
        // a larger font handed to the window recomposes the screen; the saved page's view stays
        list.window.decorView.dispatchConfigurationChanged(Configuration(list.resources.configuration).apply { fontScale = 1.3f })
        settle()
        assertTrue(!shows(list, "Paris Nord"))
        clickOn(list, list.getString(R.string.mytrips_bar_title)) // the refresh icon beside the title
        waitFor { composeRoots(list).forEach { it.measureAndLayoutForTest() }; shows(list, "Paris Nord") }
        trips.deleteTrip(advice.trips.last())
        closeSavedTab(screen)
    }
}
