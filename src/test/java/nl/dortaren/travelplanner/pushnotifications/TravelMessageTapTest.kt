/*
 * Extends BookingDetailScreenTest to reuse its imported booking, its pumping and waiting helpers,
 * and its texts and errors. tap delivers a push with the given type and journey id, then fires the
 * newest notification's content intent. It builds the TalnolorApp activity from the intent that
 * was fired and drains every activity that this activity started. The test taps a TRAVEL_MESSAGE
 * push and then a READY_TO_GO push for the same booking's journey.
 */
package nl.dortaren.travelplanner.pushnotifications

import android.app.NotificationManager
import android.content.Intent
import com.google.firebase.messaging.RemoteMessage
import de.talnolor.main.TalnolorApp
import kotlinx.coroutines.flow.first
import nl.calvino.mobile.android.home.HomeActivity
import nl.dortaren.travelplanner.configuration.PrivacyPreferences
import nl.dortaren.travelplanner.managers.BookingRepository
import nl.dortaren.travelplanner.mytrips.bookingdetail.BookingDetailActivity
import nl.dortaren.travelplanner.mytrips.bookingdetail.BookingDetailScreenTest
import nl.dortaren.travelplanner.mytrips.bookinglist.BookingListActivity
import nl.dortaren.travelplanner.mytrips.bookinglist.actions.BookingListReadyToGoWebActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/**
 * The tap on a push: a travel message of an imported booking opens the start screen, which piles Home, the booking list
 * and the booking's detail on top; a ready-to-go message opens the booking's ready-to-go page. Own class: fresh booking state.
 */
class TravelMessageTapTest : BookingDetailScreenTest() {

    /** The push arrives, its notification is tapped: the intents the start screen starts, bottom first. */
    private fun tap(type: String, journeyId: String): List<Intent> {
        Robolectric.setupService(FcmListenerService::class.java).onMessageReceived(RemoteMessage.Builder("app@fcm")
            .setData(mapOf("message" to """{"title":"Delay","body":"20 minutes later","type":"$type","journeyId":"$journeyId"}""")).build())
        // maxBy on the post time picks this push's notification even when an earlier tap in the
        // same test left its own notification posted; it throws if none was posted.
        val notification = shadowOf(app.application.getSystemService(NotificationManager::class.java)).allNotifications.maxBy { it.`when` }
        // Sending the PendingIntent only records the start in the shadow application, so the
        // activity is built by hand on the next line.
        notification.contentIntent.send()
        val start = Robolectric.buildActivity(TalnolorApp::class.java, shadowOf(app.application).nextStartedActivity).setup().get()
        // generateSequence stops at the first null, which drains the started intents. Robolectric
        // hands out the most recent one first, so reversing puts the bottom of the stack first.
        return generateSequence { shadowOf(start).nextStartedActivity }.toList().reversed()
    }

    @Test
    fun travelMessageOpensTheBookingOverTheListAndReadyToGoItsPage() {
        val key = importedBookingKey()
        PrivacyPreferences.setDisclaimerIsConfirmed(true)
        // single fails unless exactly one booking is stored, so the journey id below belongs to
        // the imported booking.
        val booking = pumped { GlobalContext.get().get<BookingRepository>().getBookings().first().single() }

        val stack = tap("TRAVEL_MESSAGE", booking.journeyId!!)
        // Exactly three activities are started, and after reversing their order is the back stack:
        // Home at the bottom, the detail on top.
        assertEquals(listOf(HomeActivity::class.java.name, BookingListActivity::class.java.name, BookingDetailActivity::class.java.name),
            stack.map { it.component!!.className })
        // The detail intent carries the key that the import returned.
        assertEquals(key, stack.last().getStringExtra(BookingDetailActivity.BOOKING_KEY))
        val detail = Robolectric.buildActivity(BookingDetailActivity::class.java, stack.last()).setup().get()
        // The detail loads asynchronously; on failure, the assertion below prints every text on
        // the screen.
        waitFor { "Paris Nord" in texts(detail) }
        assertTrue(texts(detail), "Booking detail topbar title Paris Nord" in texts(detail))

        // Only the top intent of the ready-to-go tap is checked.
        val page = tap("READY_TO_GO", booking.journeyId!!).last()
        assertEquals(BookingListReadyToGoWebActivity::class.java.name, page.component!!.className)
        // The page is opened on the booking's own readyToGoInformation URL.
        assertEquals(booking.readyToGoInformation, page.getStringExtra(BookingListReadyToGoWebActivity.DESTINATION_URL))
        // errors must stay empty, and its text becomes the failure message.
        assertTrue(errors.toString(), errors.isEmpty())
    }
}
