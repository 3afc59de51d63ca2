package nl.calvino.mobile.android.booker

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import nl.dortaren.travelplanner.AppTestRule
import nl.dortaren.travelplanner.domain.Station
import nl.dortaren.travelplanner.settle
import nl.dortaren.travelplanner.settleUntil
import nl.dortaren.travelplanner.visibleTexts
import nl.calvino.components.R
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
import nl.calvino.mobile.android.booker.offer.overview.OfferOverviewFragment
import nl.calvino.mobile.android.booker.offer.overview.adapter.OffersAdapter
import nl.calvino.mobile.android.booker.provisional.OrderOverviewFragment
import nl.calvino.mobile.android.booker.travelers.repository.LocalTravelerRepository
import nl.calvino.mobile.offer.model.TravelOfferTraveler
import org.koin.core.context.GlobalContext
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.LocalTime
import java.time.ZoneOffset
import java.time.format.TextStyle
import java.util.Locale

/** The booker as Home starts it (origin, destination; travellers from the stored list) - price calendar, offers, offer detail, order overview with a name row per traveller. */
@RunWith(RobolectricTestRunner::class)
class NativeBookerActivityTest {
    @get:Rule val app = AppTestRule()

    private fun station(uic: String, name: String) = Station(uic, uic, name, "NL", 0.0, 0.0)

    private fun start(): NativeBookerActivity {
        val intent = NativeBookerActivity.getStartIntent(app.application, station("8400058", "Amsterdam Centraal"), station("8727100", "Paris Nord"))
        // Firebase's session client fails on its own background thread under Robolectric, and the Crashlytics
        // handler would then end the JVM while this test waits for the stand-in; print such failures instead.
        Thread.setDefaultUncaughtExceptionHandler { _, e -> e.printStackTrace() }
        return Robolectric.buildActivity(NativeBookerActivity::class.java, intent).setup().get()
    }

    private fun waitFor(activity: Activity, what: (List<String>) -> Boolean): List<String> {
        if (!settleUntil { what(visibleTexts(activity)) }) throw AssertionError(visibleTexts(activity).joinToString("\n"))
        return visibleTexts(activity)
    }

    /** The booker adds its steps on top of each other: the top step's view. */
    private fun top(activity: Activity) = (activity as NativeBookerActivity).supportFragmentManager.fragments.last().requireView()

    /** Clicks the nearest clickable ancestor of the first visible text that [match]es and has one. */
    private fun tap(activity: Activity, root: View = activity.window.decorView, match: (String) -> Boolean) {
        fun clickable(v: View?): View? = if (v == null || v.hasOnClickListeners()) v else clickable(v.parent as? View)
        fun find(v: View): View? {
            if (v.visibility != View.VISIBLE) return null
            if (v is TextView && match(v.text.toString())) clickable(v)?.let { return it }
            if (v is ViewGroup) for (i in 0 until v.childCount) find(v.getChildAt(i))?.let { return it }
            return null
        }
        (find(root) ?: throw AssertionError("nothing to click")).performClick()
        settle()
    }

    /** The offers' list once its day part has loaded; null when the day part offers no train. */
    private fun listed(activity: NativeBookerActivity): OffersAdapter? {
        fun shown(id: Int) = top(activity).findViewById<View>(id).isShown
        waitFor(activity) { activity.supportFragmentManager.fragments.last() is OfferOverviewFragment
            && !shown(R.id.loadingView) && (shown(R.id.connections) || shown(R.id.errorView)) }
        return top(activity).findViewById<RecyclerView>(R.id.connections).takeIf { it.isShown }?.adapter as OffersAdapter?
    }

    /**
     * Taps the first priced cell and shows each of its day parts: none offers earlier trains (the day before the first
     * priced day has no train left); ends on the last day part with offers. The departures (HH:mm) of all day parts.
     */
    private fun openFirstPricedDay(activity: NativeBookerActivity): List<String> {
        tap(activity) { "€" in it }
        listed(activity)
        val tabs = top(activity).findViewById<TabLayout>(R.id.tabLayout)
        var withOffers = -1
        val departures = (0 until tabs.tabCount).flatMap { i ->
            tabs.getTabAt(i)!!.select()
            val offers = listed(activity)?.offers
            assertNull(offers?.prevOffers)
            if (offers != null) withOffers = i
            offers?.offerInformationList.orEmpty().map { it.departureHourString }
        }
        assertTrue("a priced day without offers", withOffers >= 0)
        tabs.getTabAt(withOffers)!!.select()
        waitFor(activity) { t -> t.any { "#departureTextView: " in it } }
        return departures
    }

    /** From the offers: an offer's detail, first class, the second flex level, continue (POST orders) -> the order overview; the detail's total. */
    private fun orderOverview(activity: NativeBookerActivity): String {
        tap(activity, top(activity)) { Regex("\\d\\d:\\d\\d").matches(it) }
        waitFor(activity) { top(activity).findViewById<View>(R.id.flexList).let { it is ViewGroup && it.childCount > 1 } }
        top(activity).findViewById<View>(R.id.firstClassOffer).performClick()
        settle()
        top(activity).findViewById<ViewGroup>(R.id.flexList).getChildAt(1).performClick()
        settle()
        val total = top(activity).findViewById<TextView>(R.id.totalPriceTV).text.toString()
        assertTrue(total, visibleTexts(activity).any { it.endsWith("compose Text: 1st class, mid-flex") })
        top(activity).findViewById<View>(R.id.planSingle).performClick()
        waitFor(activity) { activity.supportFragmentManager.fragments.last() is OrderOverviewFragment }
        return total
    }

    @Test
    fun aDayOfThePriceCalendarOpensItsOffers() {
        val since = LocalDateTime.now(ZoneOffset.UTC) // the app shows times in GMT (DateTimeFormat), whatever the machine's zone
        val activity = start()
        val calendar = waitFor(activity) { t -> t.count { "#priceTextView: €" in it } > 2 }
        assertTrue(calendar.any { it.endsWith("#origin: Amsterdam Centraal") })
        // The first priced cell is today, or tomorrow once today's last train has left (a day with no train left is
        // unpriced), on its month's page. It opens that day's offers at the cell's price (one adult), none of a train that has left.
        val today = LocalDate.now()
        fun month(day: LocalDate) = day.month.getDisplayName(TextStyle.FULL, Locale.getDefault()) + " " + day.year
        val cell = calendar.indexOfFirst { "#priceTextView: €" in it }
        val day = listOf(today, today.plusDays(1)).first { calendar[cell - 1].endsWith("#dayTextView: ${it.dayOfMonth}") }
        assertTrue(calendar.any { it.endsWith("#monthYearTextView: ${month(day)}") })
        val departures = openFirstPricedDay(activity).map { LocalDateTime.of(day, LocalTime.parse(it)) }
        assertTrue("$since: $departures", departures.all { it.isAfter(since) })
        val offers = visibleTexts(activity)
        assertTrue(offers.any { it.endsWith(" %02d ${month(day)}".format(day.dayOfMonth)) })
        assertTrue(offers.any { it.endsWith("#secondClassPriceTextView: " + calendar[cell].substringAfter(": ")) })
        assertTrue(offers.any { "#firstClassPriceTextView: €" in it })
        // The From/To summary under the toolbar keeps the booker's 16 dp side margin.
        assertEquals(16f * activity.resources.displayMetrics.density, IntArray(2).also { activity.findViewById<View>(R.id.origin).getLocationInWindow(it) }[0].toFloat(), 1f)
        val total = orderOverview(activity)
        // The order the stand-in made for that class and flex level, with the traveller's name and the contact e-mail to fill in.
        assertEquals(total, top(activity).findViewById<TextView>(R.id.txtprice).text.toString())
        listOf(R.id.editTextFirstName, R.id.editTextSurname, R.id.editTextEmail).forEach { assertTrue(top(activity).findViewById<View>(it).isShown) }
    }

    @Test
    @org.robolectric.annotation.Config(qualifiers = "w411dp-h891dp") // phone size
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
    fun laterTrainsPageOnWithinTheDayAndDayPart() {
        val activity = start()
        waitFor(activity) { t -> t.count { "#priceTextView: €" in it } > 2 }
        // The day after tomorrow (none of its trains has left, at any hour), tapped on its month's page, opens on its
        // morning: three trains, more than a page.
        val day = LocalDate.now().plusDays(2)
        val month = day.month.getDisplayName(TextStyle.FULL, Locale.getDefault()) + " " + day.year
        fun onScreen(text: String, id: Int = View.NO_ID) = ArrayList<View>().also { activity.window.decorView.findViewsWithText(it, text, View.FIND_VIEWS_WITH_TEXT) }
            .first { v -> (id == View.NO_ID || v.id == id) && (v as TextView).text.toString() == text && v.isShown
                && IntArray(2).also { v.getLocationInWindow(it) }[0] + v.width / 2 in 0 until activity.window.decorView.width }
        if (day.month != LocalDate.now().month) {
            nl.dortaren.travelplanner.tapAtCentre(onScreen(month, R.id.monthYearTextView))
            // The pagers slide to the month when drawn (a ViewPager scrolls in computeScroll).
            repeat(10) { settle() }
            nl.dortaren.travelplanner.screenshot(activity, "price-calendar-next-month")
            settle()
        }
        nl.dortaren.travelplanner.tapAtCentre(onScreen("${day.dayOfMonth}", R.id.dayTextView))
        fun departures() = listed(activity)!!.offers.offerInformationList.map { LocalTime.parse(it.departureHourString) }
        val earlier = activity.getString(R.string.booker_offer_overview_earlier)
        val later = activity.getString(R.string.booker_offer_overview_later)
        val firstPage = departures()
        assertTrue(visibleTexts(activity).none { it.endsWith(": $earlier") })
        // Later trains lists the rest of that morning under the same date, with earlier trains back to the first page and
        // no later trains of its own (its last row leads to the afternoon).
        top(activity).findViewById<RecyclerView>(R.id.connections).run { scrollToPosition(adapter!!.itemCount - 1) }
        nl.dortaren.travelplanner.tapAtCentre(onScreen(later))
        val lastPage = departures()
        nl.dortaren.travelplanner.screenshot(activity, "offers-later-trains")
        assertTrue("$firstPage $lastPage", lastPage.isNotEmpty() && lastPage.all { it.isAfter(firstPage.last()) })
        val texts = visibleTexts(activity)
        assertTrue(texts.any { it.endsWith(" %02d $month".format(day.dayOfMonth)) } && texts.any { it.endsWith(": $earlier") })
        assertNull(listed(activity)!!.offers.nextOffers)
    }

    @Test
    fun threeTravellersGetANameRowForEachAfterTheFirst() {
        app.application
        GlobalContext.get().get<LocalTravelerRepository>().travelers = listOf("A", "Y", "C_0_S").map { TravelOfferTraveler(it, emptyList()) }
        val activity = start()
        waitFor(activity) { t -> t.count { "#priceTextView: €" in it } > 2 }
        openFirstPricedDay(activity)
        orderOverview(activity)
        // The contact row holds the first traveller; each other row is named by its passenger type, a baby with own seat too.
        val rows = top(activity).findViewById<RecyclerView>(R.id.orderOverViewRecyclerView)
        assertEquals(listOf("Youth (12-27)", "Baby with own seat (0-3)"), (1..2).map { i ->
            rows.scrollToPosition(i); settle()
            val row = rows.findViewHolderForAdapterPosition(i)!!.itemView
            assertTrue(row.findViewById<View>(R.id.editTextFirstName).isShown && row.findViewById<View>(R.id.editTextSurname).isShown)
            row.findViewById<TextView>(R.id.txtAgeGroup).text.toString()
        })
    }

    @Test
    fun backOnTheExpandedOrderOverviewKeepsItsHeader() {
        val activity = start()
        waitFor(activity) { t -> t.count { "#priceTextView: €" in it } > 2 }
        openFirstPricedDay(activity)
        orderOverview(activity)
        val overview = activity.supportFragmentManager.fragments.last() as OrderOverviewFragment
        val summary = activity.findViewById<View>(R.id.tripSummaryView)
        assertFalse(summary.isShown)
        nl.dortaren.travelplanner.tapAtCentre(activity.findViewById(R.id.btnShowDetail))
        assertTrue(settleUntil { overview.view!!.findViewById<View>(R.id.ticketBig).isShown })
        @Suppress("DEPRECATION") activity.onBackPressed()
        settle()
        // Back only collapses the overview, which stays on top with its header.
        assertTrue(activity.supportFragmentManager.fragments.last() === overview)
        assertFalse(summary.isShown)
    }

    @Test
    fun offersThatFailToLoadOfferARetry() {
        val activity = start()
        waitFor(activity) { t -> t.any { "€" in it } }
        app.backend.stop()
        tap(activity) { "€" in it }
        val texts = waitFor(activity) { t -> t.any { it.endsWith(activity.getString(R.string.error_offers_title)) } }
        assertTrue(texts.any { it.endsWith(activity.getString(R.string.try_again)) })
    }
}
