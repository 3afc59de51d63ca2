/*
 * Tests what the app shows at start and on Home under Robolectric, with frames paced every 16 ms.
 * HomeActivityTest checks which activities the launcher starts before and after the privacy
 * disclaimer is confirmed, and what Home's texts and bottom bar show. It also checks that the
 * travellers row opens TravelersActivity only once both stations are stored, and that choices made
 * there by touch show on Home. HomeUpcomingJourneysTest imports a booking on an IO thread while
 * pumping the main looper, then checks that Home's card for it opens the tickets tab.
 */
package nl.calvino.mobile.android.home

import android.app.Activity
import android.os.Looper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import nl.dortaren.travelplanner.clickOn
import nl.dortaren.travelplanner.managers.BookingRepository
import nl.dortaren.travelplanner.roomDatabase.entity.BookingDetailFull
import nl.calvino.external.BookingDetail
import nl.calvino.mobile.android.home.booking.HomeBookingUseCase
import nl.dortaren.travelplanner.managers.bookingKey
import nl.dortaren.travelplanner.mytrips.bookingdetail.BookingDetailActivity
import nl.dortaren.travelplanner.mytrips.bookingdetail.BookingDetailTabEnum
import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.style.TextAlign
import kotlin.math.abs
import de.talnolor.main.TalnolorApp
import nl.calvino.mobile.android.booker.travelers.TravelersActivity
import nl.calvino.mobile.android.booker.travelers.repository.LocalTravelerRepository
import nl.dortaren.travelplanner.R
import org.koin.core.context.GlobalContext
import nl.dortaren.travelplanner.AppTestRule
import nl.dortaren.travelplanner.blueconic.PrivacyDisclaimerActivity
import nl.dortaren.travelplanner.configuration.PrivacyPreferences
import nl.dortaren.travelplanner.configuration.TravelAdvicePreferences
import nl.dortaren.travelplanner.domain.Station
import nl.dortaren.travelplanner.settle
import nl.dortaren.travelplanner.settleUntil
import nl.dortaren.travelplanner.tapAtCentre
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
import org.robolectric.annotation.Config

/** The start stack, the Home dashboard, the travellers row. */
@RunWith(RobolectricTestRunner::class)
class HomeActivityTest {
    @get:Rule val app = AppTestRule()

    /** Home's in-app review sheet asks for a frame after every frame: frames come every 16 ms of clock time, as on a device. */
    @Before fun pacedFrames() {
        org.robolectric.shadows.ShadowChoreographer.setPaused(true)
        org.robolectric.shadows.ShadowChoreographer.setFrameDelay(java.time.Duration.ofMillis(16))
    }

    /**
     * Drains every intent the activity started, oldest first, and keeps the class names of those
     * with a component. Calling it also empties the queue, which touchTravellers relies on.
     */
    private fun started(activity: Activity) = generateSequence { shadowOf(activity).nextStartedActivity }
        .mapNotNull { it.component?.className }.toList()

    /**
     * Runs Home through setup and settles, so each call gives a new Home instance.
     */
    private fun home(): Activity = Robolectric.buildActivity(HomeActivity::class.java).setup().get().also { settle() }

    @Test
    fun startStacksHomeAndTheDisclaimerOnTopUntilConfirmed() {
        // Reading application creates it before the launcher activity is built.
        app.application
        assertEquals(listOf(PrivacyDisclaimerActivity::class.java.name, HomeActivity::class.java.name),
            started(Robolectric.buildActivity(TalnolorApp::class.java).setup().get()))
        PrivacyPreferences.setDisclaimerIsConfirmed(true)
        // Once the disclaimer is confirmed, the same launch must start Home alone.
        assertEquals(listOf(HomeActivity::class.java.name), started(Robolectric.buildActivity(TalnolorApp::class.java).setup().get()))
    }

    @Test
    fun homeShowsTheSearchFormAndTheConfiguredCalamity() {
        nl.dortaren.travelplanner.featuretoggle.Feature.CALAMITY_MESSAGE.defaultValue = true // the stand-in's calamity is of type CALAMITY
        // Both switches are set before home() so the calamity can show on this Home.
        app.backend.setCalamity(true)
        val home = home()
        val calamity = "Fewer trains run between Antwerpen-Centraal and Brussel-Zuid this weekend."
        settleUntil { visibleTexts(home).any { calamity in it } } // the configuration's answer
        val texts = visibleTexts(home).joinToString("\n")
        listOf("Select departure station", "Select arrival station", "Journeyplanner plan", "1 booker traveler count", calamity).forEach {
            assertTrue("$it in\n$texts", texts.contains(it))
        }
        // the bottom menu: four items, each a quarter of the width, in the screen's lowest quarter
        fun nodes(n: SemanticsNode): List<SemanticsNode> = listOf(n) + n.children.flatMap { nodes(it) }
        // Collects every Compose root in the view tree depth first, because a ComposeView may sit
        // anywhere under the decor view.
        fun roots(v: View): List<RootForTest> = (if (v is RootForTest) listOf(v) else emptyList()) +
            ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { roots(g.getChildAt(it)) } } ?: emptyList())
        val screen = home.window.decorView
        // The unmerged tree keeps each tab and its own text children as separate nodes.
        val items = roots(screen).flatMap { nodes(it.semanticsOwner.unmergedRootSemanticsNode) }
            .filter { it.config.getOrNull(SemanticsProperties.Role) == Role.Tab }
        assertEquals(4, items.size)
        // Each tab must be within 1 px of a quarter of the width: on a 1080 px screen, 269 to 271
        // px. Its top must lie below three quarters of the height, for example below 1500 on a
        // 2000 px screen, with integer division.
        items.map { it.boundsInWindow }.forEach { assertTrue("$it in ${screen.width}x${screen.height}", abs(it.width - screen.width / 4f) <= 1 && it.top > screen.height * 3 / 4) }
        // and each item's label (its last text) is centred under it, its lines too once they wrap (this host's test fonts never wrap them)
        items.forEach { item ->
            val label = nodes(item).last { SemanticsActions.GetTextLayoutResult in it.config }
            // The action fills the list passed to it, and single fails unless exactly one layout
            // comes back.
            val layout = mutableListOf<TextLayoutResult>().also { label.config[SemanticsActions.GetTextLayoutResult].action!!(it) }.single()
            assertEquals(item.boundsInWindow.center.x, label.boundsInWindow.center.x, 1f)
            // Since lines never wrap on this host, the Center text align is what covers wrapped
            // labels.
            assertEquals(TextAlign.Center, layout.layoutInput.style.textAlign)
        }
    }

    @Test
    fun homeOffersTheBookingImportWhileNoCalamityIsSet() {
        val texts = visibleTexts(home()).joinToString("\n")
        // Without setCalamity the calamity text must be absent and the import entry present.
        assertTrue(texts, "Home import ticket title" in texts && "Fewer trains" !in texts)
    }

    @Test
    @Config(qualifiers = "w411dp-h891dp") // phone size
    fun travellersRowOpensTravellersOnlyWithBothStationsAndHomeShowsTheChosenOnes() {
        // Empties the started queue first, so only the intents caused by this tap are returned.
        fun touchTravellers(home: Activity): List<android.content.Intent> {
            started(home)
            tapAtCentre(home.findViewById(nl.calvino.ui_common.R.id.travelersConstraintView))
            return generateSequence { shadowOf(home).nextStartedActivity }.toList()
        }
        // No stations are stored yet, so the tap must start nothing.
        assertEquals(emptyList<android.content.Intent>(), touchTravellers(home()))
        // The stored request is read, changed in place and written back, before the next Home is
        // built.
        TravelAdvicePreferences.setTravelRequest(TravelAdvicePreferences.getTravelRequest().apply {
            setFromLocation(Station("8400058", "8400058", "Amsterdam Centraal", "NL", 52.3789, 4.9004))
            setToLocation(Station("8821006", "8821006", "Antwerpen-Centraal", "BE", 51.2172, 4.4211))
        })
        // single also checks that the tap starts exactly one activity.
        val intent = touchTravellers(home()).single()
        assertEquals(TravelersActivity::class.java.name, intent.component!!.className)
        // choose ends by confirming in TravelersActivity; a Home built after that must show the
        // result.
        choose(Robolectric.buildActivity(TravelersActivity::class.java, intent).setup().get())
        val texts = visibleTexts(home()).joinToString("\n")
        // Two travellers remain after choose, and one of them holds one card.
        assertTrue(texts, "2 booker traveler count" in texts && "1 booker discount card count" in texts)
    }

    /**
     * Window coordinates and size as a Rect, so the rows can be compared with the list's bounds.
     */
    private fun onScreen(v: View) = IntArray(2).also { v.getLocationInWindow(it) }.let { Rect(it[0], it[1], it[0] + v.width, it[1] + v.height) }

    /** The travellers in TravelersActivity, by finger: four travellers stay in view with the max message; the second gets an age
     *  group, the fourth and third are removed, the first gets an age group and a card. */
    private fun choose(travellers: TravelersActivity) {
        // The sheet opened last is the manager's last fragment; requireView throws if it has no
        // view.
        fun sheet() = travellers.supportFragmentManager.fragments.last().requireView()
        // Rows are found by tags such as modifyTraveler2, where the number gives the traveller's
        // place.
        fun traveller(tag: String) = travellers.findViewById<View>(R.id.traveler_list).findViewWithTag<View>(tag)
        fun tapRow(root: View, text: String, id: Int = View.NO_ID) {
            // Walks the tree breadth first, level by level; ifEmpty turns an empty level into
            // null, which ends the sequence. first takes the first TextView whose text matches
            // exactly, or throws.
            val label = generateSequence(listOf(root)) { it.flatMap { v -> (v as? ViewGroup)?.let { g -> (0 until g.childCount).map(g::getChildAt) } ?: emptyList() }.ifEmpty { null } }
                .flatten().filterIsInstance<TextView>().first { it.text.toString() == text }
            // When an id is given, the tap goes to the nearest ancestor with that id instead of
            // the label. first throws if no ancestor has it.
            tapAtCentre(if (id == View.NO_ID) label else generateSequence(label as View) { it.parent as? View }.first { it.id == id })
        }
        settle()
        // Three taps on top of the one existing traveller give the four checked below.
        repeat(3) { tapAtCentre(travellers.findViewById(R.id.add_traveler_button)) }
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(3)) // the list's scroll to its end
        val list = onScreen(travellers.findViewById(R.id.traveler_list))
        (1..4).forEach { assertTrue("traveller $it in $list", traveller("modifyTraveler$it")?.let { v -> list.contains(onScreen(v)) } == true) }
        tapAtCentre(traveller("modifyTraveler2"))
        tapRow(sheet(), "Youth (12-27)")
        tapAtCentre(traveller("deleteTraveler4"))
        tapAtCentre(traveller("deleteTraveler3"))
        tapAtCentre(traveller("modifyTraveler1"))
        tapRow(sheet(), "Adult (28-59)")
        // The card container is found under the row's parent, not under the modify view.
        tapAtCentre((traveller("modifyTraveler1").parent as View).findViewById(R.id.loyalty_cards_container))
        tapRow(sheet(), "Discount cards", R.id.card_group_checkbox_click_container)
        tapRow(sheet(), "Off-peak discount", R.id.card_checkbox_click_container)
        tapAtCentre(sheet().findViewById(R.id.saveButton))
        tapAtCentre(travellers.findViewById(R.id.confirm_button))
        assertTrue(travellers.isFinishing)
        // Expected after choose: an adult with one card code first, then a youth with no cards, as
        // the repository stores them.
        assertEquals(listOf("A" to listOf("NL_DAL"), "Y" to emptyList<String>()),
            GlobalContext.get().get<LocalTravelerRepository>().travelers.map { t -> t.ageType to t.cards.orEmpty().map { it.code } })
    }
}

/** Home's upcoming journeys (own class: the booking singletons are bound to the first test's stand-in). */
@RunWith(RobolectricTestRunner::class)
class HomeUpcomingJourneysTest {
    @get:Rule val app = AppTestRule()

    @Test
    fun anImportedBookingIsACardThatOpensItsTickets() {
        // Creating the application first makes Koin available for the repository lookup.
        app.application
        org.robolectric.shadows.ShadowChoreographer.setPaused(true)
        org.robolectric.shadows.ShadowChoreographer.setFrameDelay(java.time.Duration.ofMillis(16))
        val repository = GlobalContext.get().get<BookingRepository>()
        // Off the main thread while the main looper runs: Retrofit answers on the main thread.
        val job = GlobalScope.async(Dispatchers.IO) {
            // getOrThrow makes a failed import or refresh fail the job, which await then rethrows.
            repository.importBooking("NSIABCD", "traveller@example.com").getOrThrow()
            repository.refreshBookings(true).getOrThrow()
            // The first emission of the bookings flow must hold exactly one booking, whose key is
            // the job's result.
            bookingKey(repository.getBookings().first().single())
        }
        // Polls every 10 ms and runs the main looper's queued work each time, so the job can
        // complete.
        while (!job.isCompleted) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(10) }
        // The job has completed, so await returns at once or rethrows its failure.
        val key = runBlocking { job.await() }
        // A detail without legs still maps, to the booking's own stations.
        val booking = runBlocking { repository.getBookings().first() }.single()
        // An empty BookingDetail and a null last argument leave only the booking itself to supply
        // the station names.
        val info = GlobalContext.get().get<HomeBookingUseCase>().mapToHomeBookingDetail(key, BookingDetailFull(key, BookingDetail(emptyList()), null), booking)
        assertEquals(listOf(booking.origin?.name, booking.destination?.name), listOf(info.departureStationName, info.arrivalStationName))
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        settleUntil { visibleTexts(home).any { "Paris Nord" in it } }
        // Drains the intents Home started during setup, so the next one read is the tap's.
        generateSequence { shadowOf(home).nextStartedActivity }.count()
        clickOn(home, "Tickets")
        val intent = shadowOf(home).nextStartedActivity
        assertEquals(BookingDetailActivity::class.java.name, intent.component!!.className)
        assertEquals(key, intent.getStringExtra(BookingDetailActivity.BOOKING_KEY))
        // The tab travels as the enum's name, next to the booking key.
        assertEquals(BookingDetailTabEnum.TICKETS.name, intent.getStringExtra(BookingDetailActivity.TAB_KEY))
    }
}
