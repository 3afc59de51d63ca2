package nl.dortaren.travelplanner.account

import android.widget.TextView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import nl.dortaren.travelplanner.AppTestRule
import nl.dortaren.travelplanner.R
import nl.dortaren.travelplanner.configuration.AccountPreferences
import nl.dortaren.travelplanner.managers.BookingRepository
import nl.dortaren.travelplanner.mytrips.bookinglist.BookingListActivity
import nl.dortaren.travelplanner.visibleTexts
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.java.KoinJavaComponent
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** Job 23: log in on the sign-in page, see the account and, in My bookings at once, its booking; log out, and the account's bookings are gone. Own class: fresh booking state. */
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
        // Right after signing in, My bookings lists the account's booking.
        val list = Robolectric.buildActivity(BookingListActivity::class.java, BookingListActivity.getStartIntent(account)).setup().get()
        until { visibleTexts(list).any { "Paris Nord" in it } }
        // The details that Home fetches on its return include the account's own.
        CoroutineScope(Dispatchers.IO).launch { bookings.refreshUpcomingBookingDetails() }
        until { held() == listOf("NSIACCT") && accountDetails() == 1 }
        val logout = account.findViewById<android.view.View>(R.id.logoutButton)
        until { logout.isEnabled }
        logout.performClick()
        until { account.isFinishing }
        assertFalse(AccountPreferences.isLoggedIn())
        until { held().isEmpty() && accountDetails() == 0 }
    }
}
