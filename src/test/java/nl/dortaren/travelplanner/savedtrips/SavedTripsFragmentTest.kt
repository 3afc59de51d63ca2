package nl.dortaren.travelplanner.savedtrips

import android.app.Activity
import android.widget.PopupMenu
import java.time.Duration
import nl.dortaren.travelplanner.AppTestRule
import nl.dortaren.travelplanner.R
import nl.dortaren.travelplanner.configuration.TravelAdvicePreferences
import nl.dortaren.travelplanner.database.TripsRepository
import nl.dortaren.travelplanner.mytrips.bookinglist.BookingListActivity
import nl.dortaren.travelplanner.planatrip.AMSTERDAM
import nl.dortaren.travelplanner.planatrip.PARIS
import nl.dortaren.travelplanner.planatrip.journeyplanner.requests.TravelRequestServiceLegacy
import nl.dortaren.travelplanner.planatrip.tripdetails.TripDetailsActivity
import nl.dortaren.travelplanner.settle
import nl.dortaren.travelplanner.visibleTexts
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowPopupMenu

/** Job 27: a trip saved as the trip details save it is listed on the saved tab, refreshed, opened and deleted. */
@RunWith(RobolectricTestRunner::class)
class SavedTripsFragmentTest {
    @get:Rule val app = AppTestRule()

    private fun shows(activity: Activity, text: String) = visibleTexts(activity).any { text in it }

    private fun waitFor(done: () -> Boolean) {
        repeat(100) { if (done()) return; Thread.sleep(30); settle() }
        assertTrue(done())
    }

    @Test
    fun savedTripIsListedOpenedAndDeleted() {
        app.application
        TravelAdvicePreferences.doOnTravelRequest { it.setFromLocation(AMSTERDAM); it.setToLocation(PARIS) }
        val trip = TravelRequestServiceLegacy.getTravelAdvice(TravelAdvicePreferences.getTravelRequest(), "en").toBlocking().first().trips.last()
        val trips = TripsRepository.getInstance(app.application)
        trips.saveTrip(trip, TravelAdvicePreferences.getTravelRequest())

        // Frames run only as the clock moves (settle), so the loader's endless animation cannot spin setup().
        ShadowChoreographer.setPaused(true)
        ShadowChoreographer.setFrameDelay(Duration.ofMillis(16))
        val list = Robolectric.buildActivity(BookingListActivity::class.java,
            BookingListActivity.getStartIntent(app.application, bookingListState = BookingListActivity.BookingListState.SAVED)).setup().get()
        // The fragment refreshes each saved trip from the planner: the single-trip answer (numbered 0) replaces the stored one.
        assertTrue(trip.idx > 0)
        waitFor { shows(list, "Paris Nord") && trips.trips.single().idx == 0 }

        list.findViewById<android.view.View>(R.id.routeInformation).performClick()
        assertEquals(TripDetailsActivity::class.java.name, shadowOf(list).nextStartedActivity.component!!.className)

        list.findViewById<android.view.View>(R.id.iconLayout).performClick()
        val menu: PopupMenu = ShadowPopupMenu.getLatestPopupMenu()
        shadowOf(menu).onMenuItemClickListener.onMenuItemClick(menu.menu.findItem(R.id.contextmenu_deleteTrip))
        assertTrue(trips.trips.isEmpty())
        waitFor { !shows(list, "Paris Nord") }
    }
}
