package nl.dortaren.travelplanner.savedtrips

import android.app.Activity
import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.NumberPicker
import android.widget.PopupMenu
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import java.time.Duration
import nl.calvino.external.JourneySubscription
import nl.calvino.mobile.android.security.AkamaiNetworkProtection
import nl.calvino.networking.journey.subscription.JourneySubscriptionAsyncClient
import nl.calvino.networking.utils.NetworkUtil
import nl.dortaren.travelplanner.AppTestRule
import nl.dortaren.travelplanner.R
import nl.dortaren.travelplanner.configuration.Preferences
import nl.dortaren.travelplanner.configuration.TravelAdvicePreferences
import nl.dortaren.travelplanner.database.TripsRepository
import nl.dortaren.travelplanner.mytrips.bookinglist.BookingListActivity
import nl.dortaren.travelplanner.planatrip.AMSTERDAM
import nl.dortaren.travelplanner.planatrip.ANTWERPEN
import nl.dortaren.travelplanner.planatrip.PARIS
import nl.dortaren.travelplanner.planatrip.journeyplanner.requests.TravelRequestServiceLegacy
import nl.dortaren.travelplanner.tapAtCentre
import nl.dortaren.travelplanner.planatrip.tripdetails.FavoriteMenuToggle
import nl.dortaren.travelplanner.planatrip.tripdetails.TripDetailsActivity
import nl.dortaren.travelplanner.services.TripService
import nl.dortaren.travelplanner.settle
import nl.dortaren.travelplanner.settleUntil
import nl.dortaren.travelplanner.util.DeviceIdUtil
import nl.dortaren.travelplanner.visibleTexts
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowPopupMenu

/** Trips saved as the trip details save them are listed on the saved tab with their alerts on (switched off and on again), refreshed, opened and deleted. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp") // phone size
class SavedTripsFragmentTest {
    @get:Rule val app = AppTestRule()

    private fun shows(activity: Activity, text: String) = visibleTexts(activity).any { text in it }

    private fun waitFor(done: () -> Boolean) {
        assertTrue(settleUntil(done = done))
    }

    /** The journey subscriptions the stand-in holds for the device, as the app's subscription client lists them. */
    private fun subscriptionsOnTheServer(): List<JourneySubscription> {
        var found: List<JourneySubscription>? = null
        JourneySubscriptionAsyncClient(DeviceIdUtil(Preferences(app.application)).getDeviceId(), NetworkUtil.getStage().toString(),
            AkamaiNetworkProtection()).getDeviceSubscriptions({ found = it }, { throw AssertionError(it) })
        waitFor { found != null }
        return found!!
    }

    @Test
    fun savedTripsKeepTheirAlertsAndAreListedOpenedAndDeleted() {
        app.application
        TravelAdvicePreferences.doOnTravelRequest { it.setFromLocation(AMSTERDAM); it.setToLocation(PARIS) }
        val advice = TravelRequestServiceLegacy.getTravelAdvice(TravelAdvicePreferences.getTravelRequest(), "en").toBlocking().first()
        TravelAdvicePreferences.setTravelAdvice(advice) // as the connections screen keeps it
        val saved = advice.trips.takeLast(2)
        val trips = TripsRepository.getInstance(app.application)
        // Saved as the trip details' favourite item saves them: Save in the alerts editor subscribes, then the trip is stored.
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        saved.forEach { trip ->
            TravelAdvicePreferences.setTrip(trip)
            FavoriteMenuToggle(host, TripService()).toggle()
            tapAtCentre(ShadowDialog.getLatestDialog().findViewById<View>(R.id.save))
            waitFor { trips.exists(trip) }
        }

        // Frames run only as the clock moves (settle), so the loader's endless animation cannot spin setup().
        ShadowChoreographer.setPaused(true)
        ShadowChoreographer.setFrameDelay(Duration.ofMillis(16))
        val list = Robolectric.buildActivity(BookingListActivity::class.java,
            BookingListActivity.getStartIntent(app.application, bookingListState = BookingListActivity.BookingListState.SAVED)).setup().get()
        // The fragment refreshes each saved trip from the planner: the single-trip answer (numbered 0) replaces the stored one.
        assertTrue(saved.all { it.idx > 0 })
        waitFor { shows(list, "Paris Nord") && trips.trips.size == 2 && trips.trips.all { it.idx == 0 } }
        fun views(id: Int) = generateSequence(listOf<View>(list.window.decorView)) { level ->
            level.flatMap { v -> (v as? ViewGroup)?.let { g -> (0 until g.childCount).map(g::getChildAt) }.orEmpty() }.ifEmpty { null }
        }.flatten().filter { it.id == id }.toList()
        // Each trip's alerts switch is on: the stand-in gave each subscription its own journey id.
        val rows = views(R.id.savedTrips).single() as RecyclerView
        val shown = (0 until rows.adapter!!.itemCount).map { row ->
            rows.scrollToPosition(row)
            settle()
            rows.findViewHolderForAdapterPosition(row)!!.itemView
        }
        assertEquals(listOf(true, true), shown.map { it.findViewById<CompoundButton>(R.id.notificationSwitch).isChecked })
        // A trip's alert switched off, then on again through the alerts editor's Save.
        tapAtCentre(shown[0].findViewById<View>(R.id.notificationSwitch))
        waitFor { subscriptionsOnTheServer().size == 1 }
        tapAtCentre(shown[0].findViewById<View>(R.id.notificationSwitch))
        // Its departure reminder row opens the picker: a title, the wheel, Cancel and OK apart; Cancel keeps the reminder, OK sets it.
        val editor = ShadowDialog.getLatestDialog()
        val reminder = editor.findViewById<View>(R.id.departureReminder)
        val shows20 = { reminder.findViewById<TextView>(R.id.reminder).text.startsWith("20") }
        assertTrue(!shows20())
        listOf(R.id.buttonCancel, R.id.buttonOk).forEach { button ->
            tapAtCentre(reminder)
            val picker = ShadowDialog.getLatestDialog()
            val parts = listOf(R.id.addWekkerDialogTitle, R.id.minutes, R.id.buttonCancel, R.id.buttonOk).map { picker.findViewById<View>(it) }
            assertEquals(listOf("Trip notifications reminders title", "Cancel button", "Ok button"), parts.filterIsInstance<TextView>().map { it.text.toString() })
            val boxes = parts.map { v -> IntArray(2).also { v.getLocationInWindow(it) }.let { Rect(it[0], it[1], it[0] + v.width, it[1] + v.height) } }
            assertTrue("$boxes", boxes.none { it.isEmpty } && boxes.indices.all { i -> (0 until i).none { Rect.intersects(boxes[i], boxes[it]) } })
            // Robolectric cannot spin the wheel: its value is set as a spin leaves it.
            picker.findViewById<NumberPicker>(R.id.minutes).let { it.value = it.displayedValues.indexOf("20") }
            tapAtCentre(picker.findViewById(button))
            assertTrue(!picker.isShowing && editor.isShowing && shows20() == (button == R.id.buttonOk))
        }
        tapAtCentre(editor.findViewById<View>(R.id.save))
        waitFor { subscriptionsOnTheServer().let { all -> all.size == 2 && all.any { it.departureNotificationLeadTime == 20 } } }

        shown[0].findViewById<View>(R.id.routeInformation).performClick()
        assertEquals(TripDetailsActivity::class.java.name, shadowOf(list).nextStartedActivity.component!!.className)

        shown.forEach { row ->
            row.findViewById<View>(R.id.iconLayout).performClick()
            val menu: PopupMenu = ShadowPopupMenu.getLatestPopupMenu()
            shadowOf(menu).onMenuItemClickListener.onMenuItemClick(menu.menu.findItem(R.id.contextmenu_deleteTrip))
        }
        assertTrue(trips.trips.isEmpty())
        waitFor { !shows(list, "Paris Nord") }
        waitFor { subscriptionsOnTheServer().isEmpty() }
    }

    /** A trip saved from a request via a station shows origin, via and destination on rows of their own (text measured as drawn). */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun aTripSavedWithAViaStationShowsTheViaOnItsOwnRow() {
        app.application
        TravelAdvicePreferences.doOnTravelRequest { it.setFromLocation(AMSTERDAM); it.setToLocation(PARIS); it.setViaLocation(ANTWERPEN) }
        val advice = TravelRequestServiceLegacy.getTravelAdvice(TravelAdvicePreferences.getTravelRequest(), "en").toBlocking().first()
        TravelAdvicePreferences.setTravelAdvice(advice)
        val trip = advice.trips.first()
        TravelAdvicePreferences.setTrip(trip)
        FavoriteMenuToggle(Robolectric.buildActivity(AppCompatActivity::class.java).setup().get(), TripService()).toggle()
        tapAtCentre(ShadowDialog.getLatestDialog().findViewById<View>(R.id.save))
        waitFor { TripsRepository.getInstance(app.application).exists(trip) }

        ShadowChoreographer.setPaused(true)
        ShadowChoreographer.setFrameDelay(Duration.ofMillis(16))
        val list = Robolectric.buildActivity(BookingListActivity::class.java,
            BookingListActivity.getStartIntent(app.application, bookingListState = BookingListActivity.BookingListState.SAVED)).setup().get()
        waitFor { shows(list, "Antwerpen-Centraal") }
        val rows = listOf(R.id.departureName, R.id.viaName, R.id.arrivalName).map { id ->
            list.findViewById<View>(id).let { v -> IntArray(2).also { v.getLocationInWindow(it) }[1].let { it until it + v.height } }
        }
        assertTrue("$rows", rows.zipWithNext().all { (above, below) -> above.last < below.first })
    }
}
