package nl.dortaren.travelplanner.account

import android.graphics.drawable.ColorDrawable
import android.os.Looper
import android.widget.Button
import android.widget.TextView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import nl.dortaren.travelplanner.AppTestRule
import nl.dortaren.travelplanner.R
import nl.dortaren.travelplanner.assertToolbarOnTop
import nl.dortaren.travelplanner.configuration.AccountPreferences
import nl.dortaren.travelplanner.managers.BookingRepository
import nl.dortaren.travelplanner.menu.MenuActivity
import nl.dortaren.travelplanner.mytrips.bookinglist.BookingListActivity
import nl.dortaren.travelplanner.tapAtCentre
import nl.dortaren.travelplanner.visibleTexts
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.java.KoinJavaComponent
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Log in on the sign-in page, see the account (toolbar on top; the menu header opens it) and, in My bookings at once, its booking; log out by a tap on the labelled button, and the account's bookings are gone. Own class: fresh booking state. */
@RunWith(RobolectricTestRunner::class)
class AccountLogoutTest {
    @get:Rule val app = AppTestRule()

    @Test
    fun loginShowsTheAccountAndLogoutEndsItAndRemovesItsBookings() {
        val bookings = KoinJavaComponent.get<BookingRepository>(BookingRepository::class.java)
        fun held() = runBlocking { bookings.getBookings().first() }.map { it.dnr }
        fun accountDetails() = runBlocking { bookings.getBookingDetailsFromAccount().first() }.size
        // Before signing in, Home has fetched the bookings: its non-forced refresh then skips for 10 minutes.
        val sync = CoroutineScope(Dispatchers.IO).launch { bookings.refreshBookings(false) }
        until { sync.isCompleted }
        val account = logIn()
        assertEquals("Sam Traveller", account.findViewById<TextView>(R.id.name).text.toString())
        assertToolbarOnTop(account, account.getString(nl.calvino.components.R.string.account_myAccount))
        // The menu's header greets the account on its own background; a tap at its centre opens the account.
        val menu = Robolectric.buildActivity(MenuActivity::class.java, MenuActivity.getStartIntent(account)).setup().get()
        val header = menu.findViewById<android.view.View>(R.id.detailButton)
        assertNotEquals((header.background as ColorDrawable).color, menu.findViewById<TextView>(R.id.helloText).currentTextColor)
        while (shadowOf(menu).nextStartedActivity != null) Unit
        tapAtCentre(header)
        assertEquals(AccountActivity::class.java.name, shadowOf(menu).nextStartedActivity.component!!.className)
        // Right after signing in, My bookings lists the account's booking.
        val list = Robolectric.buildActivity(BookingListActivity::class.java, BookingListActivity.getStartIntent(account)).setup().get()
        until { visibleTexts(list).any { "Paris Nord" in it } }
        // The details that Home fetches on its return include the account's own.
        CoroutineScope(Dispatchers.IO).launch { bookings.refreshUpcomingBookingDetails() }
        until { held() == listOf("NSIACCT") && accountDetails() == 1 }
        val logout = account.findViewById<Button>(R.id.logoutButton)
        assertEquals(account.getString(nl.calvino.components.R.string.account_logout), logout.text.toString())
        until { logout.isEnabled }
        tapAtCentre(logout)
        until { account.isFinishing }
        assertFalse(AccountPreferences.isLoggedIn())
        until { held().isEmpty() && accountDetails() == 0 }
    }

    @Test
    fun logoutWithoutAConnectionStillEndsTheAccount() {
        val account = logIn()
        val logout = account.findViewById<Button>(R.id.logoutButton)
        until { logout.isEnabled }
        app.backend.stop()
        tapAtCentre(logout)
        until { account.isFinishing }
        assertFalse(AccountPreferences.isLoggedIn())
    }
}

/** Log out, and the system destroys the finished account screen at once. Own class: fresh booking state. */
@RunWith(RobolectricTestRunner::class)
class AccountLogoutDestroyTest {
    @get:Rule val app = AppTestRule()

    @Test
    fun accountBookingsAreGoneEvenWhenTheScreenIsDestroyedRightAfterLogout() {
        val bookings = KoinJavaComponent.get<BookingRepository>(BookingRepository::class.java)
        fun held() = runBlocking { bookings.getBookings().first() }.map { it.dnr }
        logIn()
        val account = Robolectric.buildActivity(AccountActivity::class.java).setup()
        val sync = CoroutineScope(Dispatchers.IO).launch { bookings.refreshBookings(true) }
        until { sync.isCompleted && held() == listOf("NSIACCT") }
        val logout = account.get().findViewById<Button>(R.id.logoutButton)
        until { logout.isEnabled }
        logout.performClick()
        // The system destroys a finished screen soon after it finishes: here before the main thread runs anything more.
        val main = shadowOf(Looper.getMainLooper())
        val end = System.currentTimeMillis() + 30_000
        while (!account.get().isFinishing && System.currentTimeMillis() < end) if (main.isIdle) Thread.sleep(5) else main.runOneTask()
        account.destroy()
        until { held().isEmpty() }
    }
}
