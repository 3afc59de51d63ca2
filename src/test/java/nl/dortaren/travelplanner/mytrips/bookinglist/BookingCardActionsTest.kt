/*
 * Exercises the buttons under a booking card in the list. Each test imports a booking through the
 * repository, opens the list on the RECENT or PAST state, and clicks an action by its string. It
 * then checks the intent that action started, or the URL that the resulting web screen loads. A
 * @Before step clears the repository's static instance so each test gets a fresh repository.
 */
package nl.dortaren.travelplanner.mytrips.bookinglist

import android.app.Activity
import android.content.Intent
import android.provider.CalendarContract
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import nl.calvino.components.R
import nl.dortaren.travelplanner.AbstractWebViewActivity
import nl.dortaren.travelplanner.AppTestRule
import nl.dortaren.travelplanner.clickOn
import nl.dortaren.travelplanner.configuration.Preferences
import nl.dortaren.travelplanner.managers.BookingRepository
import nl.dortaren.travelplanner.managers.BookingRepositoryImpl
import nl.dortaren.travelplanner.mytrips.bookinglist.actions.BookingListReadyToGoWebActivity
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
import java.time.OffsetDateTime
import java.time.format.DateTimeFormatter

/** The actions under a booking card in the list (calendar, exchange, ready-to-go, delay compensation, feedback). */
@RunWith(RobolectricTestRunner::class)
class BookingCardActionsTest {
    @get:Rule val app = AppTestRule()
    /**
     * Reading app.application first means the rule's application is obtained before the repository
     * is resolved from Koin's global context.
     */
    private val repository: BookingRepository by lazy { app.application; GlobalContext.get().get() }

    @Before
    fun freshRepository() {
        // Clears the static field through reflection, so the next lookup builds a new repository
        // instead of reusing one built in an earlier test.
        BookingRepositoryImpl::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
    }

    /**
     * settleUntil returns false if the condition never held, which fails the test here.
     */
    private fun waitFor(done: () -> Boolean) {
        assertTrue(settleUntil(done = done))
    }

    /**
     * Runs the work on the IO dispatcher so the main looper can be settled while waiting. Once the
     * call is complete, runBlocking only returns its result or rethrows its exception. single()
     * requires exactly one booking.
     */
    private fun importBooking(dnr: String) = CoroutineScope(Dispatchers.IO).async {
        repository.importBooking(dnr, "traveller@example.com")
        repository.refreshBookings(true)
        repository.getBookings().first().single()
    }.let { call -> waitFor { call.isCompleted }; runBlocking { call.await() } }

    /**
     * Builds the list in the given state and waits until some visible text contains the station.
     */
    private fun list(state: BookingListActivity.BookingListState, station: String): Activity =
        Robolectric.buildActivity(BookingListActivity::class.java,
            BookingListActivity.getStartIntent(app.application, bookingListState = state)).setup().get()
            .also { activity -> waitFor { visibleTexts(activity).any { station in it } } }

    /**
     * Clicks the action's label, waits until an activity start is queued, then removes that intent
     * from the queue.
     */
    private fun started(activity: Activity, action: Int): Intent {
        clickOn(activity, activity.getString(action))
        waitFor { shadowOf(activity).peekNextStartedActivity() != null }
        return shadowOf(activity).nextStartedActivity
    }

    /** Opens the web screen the intent names and gives the url its web view loaded. */
    @Suppress("UNCHECKED_CAST")
    private fun loadedUrl(intent: Intent) = shadowOf(Robolectric.buildActivity(Class.forName(intent.component!!.className)
        as Class<AbstractWebViewActivity>, intent).setup().get().webView).lastLoadedUrl

    /**
     * Parses stamps with a numeric offset into epoch milliseconds; for example, 12:00:00+0100
     * gives the same instant as 11:00:00 UTC.
     */
    private fun millis(stamp: String) = OffsetDateTime.parse(stamp, DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ssZ")).toInstant().toEpochMilli()

    @Test
    fun calendarAndExchangeOfAnUpcomingBooking() {
        // Amsterdam - London with a change at Brussel-Zuid: the ready-to-go page is the destination's.
        val booking = importBooking("NSILOND")
        val activity = list(BookingListActivity.BookingListState.RECENT, "London St Pancras")
        val calendar = started(activity, R.string.mytrips_agenda)
        assertEquals(Intent.ACTION_INSERT, calendar.action)
        // The default of 0 means a missing extra fails the comparison instead of throwing.
        assertEquals(millis(booking.departureTimestamp!!),
            calendar.getLongExtra(CalendarContract.EXTRA_EVENT_BEGIN_TIME, 0))
        assertEquals(millis(booking.arrivalTimestamp!!),
            calendar.getLongExtra(CalendarContract.EXTRA_EVENT_END_TIME, 0))
        val exchange = started(activity, R.string.mytrips_exchange).data!!
        // The query is cut off because the token varies. For example, a details path /b/1 gives
        // baseUrl + "b/1/exchange".
        assertEquals(app.backend.baseUrl() + booking.details!!.trimStart('/') + "/exchange", exchange.toString().substringBefore('?'))
        // Only the token's presence is checked, not its value.
        assertTrue(exchange.toString(), exchange.getQueryParameter("access_token") != null)
        val readyToGo = started(activity, R.string.question_answer)
        // The code passed as an extra must match the one in the loaded ready-to-go URL.
        assertEquals("7015400", readyToGo.getStringExtra(BookingListReadyToGoWebActivity.BENECODE))
        assertEquals(app.backend.baseUrl() + "ready-to-go/7015400", loadedUrl(readyToGo))
    }

    @Test
    fun delayCompensationAndFeedbackOfAPastBooking() {
        importBooking("NSIPAST")
        Preferences(app.application).language = "Nederlands" // customer feedback is offered in Dutch only
        val activity = list(BookingListActivity.BookingListState.PAST, "Frankfurt (Main) Hbf")
        // The delay compensation action opens the URL from string resources, not one from the
        // backend.
        assertEquals(activity.getString(R.string.delay_compensation_url), started(activity, R.string.delay_compensation_menu_title).dataString)
        // The feedback page receives the booking number as its dnr query parameter.
        assertEquals(app.backend.baseUrl() + "customer-feedback?dnr=NSIPAST", loadedUrl(started(activity, R.string.mytrips_customerFeedback)))
    }
}
