/*
 * Robolectric tests of the push service. Each push goes straight to onMessageReceived of a freshly
 * set up FcmListenerService. The tests then read the notifications posted to the shadowed
 * NotificationManager and the intent kept in each one's content PendingIntent. The calamity push
 * and assertCalamityDetail are internal, so they are visible to the whole test module. One test
 * switches the calamity feature default on, and it is reset after every test. Token handling is
 * checked through FcmPreferences and the unique work queued in WorkManager.
 */
package nl.dortaren.travelplanner.pushnotifications

import android.app.NotificationManager
import android.content.Intent
import android.os.Looper
import java.time.Duration
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import androidx.work.WorkManager
import com.google.firebase.messaging.RemoteMessage
import de.talnolor.main.TalnolorApp
import nl.calvino.external.NextBestActionType
import nl.calvino.external.TravelMessage
import nl.calvino.external.TravelMessageType
import nl.calvino.mobile.android.actionperspective.ActionPerspectiveActivity
import nl.calvino.mobile.android.calamity.CalamityDetailActivity
import nl.dortaren.travelplanner.AppTestRule
import nl.dortaren.travelplanner.featuretoggle.Feature
import nl.dortaren.travelplanner.configuration.FcmPreferences
import nl.dortaren.travelplanner.mytrips.bookinglist.BookingListActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** A calamity push as the app's servers send it. */
internal const val CALAMITY_PUSH =
    """{"title":"Works","body":"Fewer trains","type":"CALAMITY","data":{"messageUrl":"https://example.invalid/c","nextBestActionType":"SERVICE_CENTER"}}"""

/** The intent opens the calamity's detail screen with the push's page and next best action. */
internal fun assertCalamityDetail(target: Intent) {
    // Checks the target screen, then the message URL and the next best action carried as extras.
    assertEquals(CalamityDetailActivity::class.java.name, target.component!!.className)
    assertEquals("https://example.invalid/c", target.getStringExtra("intent:calamityMessageUrl"))
    assertEquals(NextBestActionType.SERVICE_CENTER, target.getSerializableExtra("intent:calamityNextBestActionType"))
}

/** Pushes given to the FCM service become notifications that open the right screen; a new token is kept and its registration queued (the worker's run: FcmRegistrationWorkerTest). */
@RunWith(RobolectricTestRunner::class)
class FcmListenerServiceTest {
    @get:Rule val app = AppTestRule()

    /**
     * A getter, so every read asks the shadow again and sees notifications posted since the last
     * read.
     */
    private val notifications get() = shadowOf(app.application.getSystemService(NotificationManager::class.java)).allNotifications

    /**
     * Sets up a new service for every push and wraps the given pairs as the message's data map.
     * For example, receive("type" to "booking") gives the data {type=booking}.
     */
    private fun receive(vararg data: Pair<String, String>) =
        Robolectric.setupService(FcmListenerService::class.java).onMessageReceived(RemoteMessage.Builder("app@fcm").setData(mapOf(*data)).build())

    /**
     * Robolectric's PendingIntent shadow keeps the intent the notification would fire, so the
     * target is checked without sending it.
     */
    private fun lastTarget(): Intent = shadowOf(notifications.last().contentIntent).savedIntent

    /**
     * The feature default is mutable shared state. Resetting it keeps the calamity test's switch
     * from carrying over into later tests.
     */
    @After fun calamityFeatureOff() { Feature.CALAMITY_MESSAGE.defaultValue = false }

    @Test
    fun travelMessageOpensTheStartScreenWithTheMessage() {
        receive("message" to """{"title":"Delay","body":"20 minutes later","type":"TRAVEL_MESSAGE","journeyId":"J1"}""", "convid" to "c-1")
        val target = lastTarget()
        assertEquals(TalnolorApp::class.java.name, target.component!!.className)
        assertEquals(TravelMessage("Delay", "20 minutes later", TravelMessageType.TRAVEL_MESSAGE, "J1"), target.getSerializableExtra("intent:message"))
        assertEquals("c-1", target.getStringExtra("intent:conversationId"))
    }

    @Test
    fun eachTravelMessageOpensWithItsOwnMessage() {
        receive("message" to """{"title":"Delay","body":"20 minutes later","type":"TRAVEL_MESSAGE","journeyId":"J1"}""")
        // Advances the main looper's clock by one second between the two pushes, so they are not
        // posted at the same instant.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        receive("message" to """{"title":"Cancelled","body":"Take the next train","type":"TRAVEL_MESSAGE","journeyId":"J2"}""")
        // The journey ids are sorted so that the check does not depend on the order of posted
        // notifications. journeyId is read with orEmpty because it is nullable.
        assertEquals(listOf("J1", "J2"), notifications.map {
            (shadowOf(it.contentIntent).savedIntent.getSerializableExtra("intent:message") as TravelMessage).journeyId.orEmpty()
        }.sorted())
    }

    @Test
    fun calamityBannersStillComeAfterTheForegroundServiceStopped() {
        Robolectric.buildService(ForegroundNotificationService::class.java).create().destroy()
        val shown = LinkedBlockingQueue<CalamityNotificationData>()
        // The Unconfined dispatcher starts collecting at once in this thread, before the
        // notification below is created. Each item goes into the queue.
        val banner = CoroutineScope(Dispatchers.Unconfined).launch { ForegroundNotificationService.getCalamityFlow().collect { shown.put(it) } }
        val calamity = CalamityNotificationData("Works", "Fewer trains", "CALAMITY", "https://example.invalid/c", "SERVICE_CENTER", null)
        ForegroundNotificationService.createForegroundCalamityNotification(calamity)
        // poll returns null if no item arrives within 5 seconds, which fails the equality.
        assertEquals(calamity, shown.poll(5, TimeUnit.SECONDS))
        // Cancels the collector so it does not keep running past this test.
        banner.cancel()
    }

    @Test
    fun bookingPushOpensTheBookingList() {
        receive("type" to "booking", "title" to "Your tickets", "body" to "are ready")
        assertEquals(BookingListActivity::class.java.name, lastTarget().component!!.className)
    }

    @Test
    fun travelMessageWithoutJourneyAndCalamityWithTheFeatureOffShowNothing() {
        // Three pushes must post nothing: a travel message with no journeyId, a calamity while its
        // feature is not switched on, and a body that is not JSON. An exception thrown out of
        // onMessageReceived would fail the test too.
        receive("message" to """{"title":"Delay","type":"TRAVEL_MESSAGE"}""")
        receive("message" to """{"title":"Works","type":"CALAMITY","data":{"messageUrl":"https://example.invalid/c","nextBestActionType":"SERVICE_CENTER"}}""")
        receive("message" to "not json")
        assertTrue(notifications.isEmpty())
    }

    @Test
    fun travelGuidePushOpensTheTravelGuideOfItsJourney() {
        receive("message" to """{"title":"Your trip","body":"Ready to go","type":"ACTION_PERSPECTIVE","journeyId":"J-1","data":{"url":"/travel-guide/J-1"}}""")
        val target = lastTarget()
        assertEquals(ActionPerspectiveActivity::class.java.name, target.component!!.className)
        assertEquals("/travel-guide/J-1", target.getStringExtra("intent:actionPerspectiveUrl"))
        assertEquals("J-1", target.getStringExtra("intent:journeyId"))
    }

    @Test
    fun calamityPushOpensItsDetail() {
        // No screen is open: the app is in the background (the foreground banner: ForegroundCalamityTest).
        Feature.CALAMITY_MESSAGE.defaultValue = true
        // The calamity feature was switched on just above for this test only; calamityFeatureOff
        // resets it afterwards.
        receive("message" to CALAMITY_PUSH)
        assertCalamityDetail(lastTarget())
    }

    @Test
    fun newTokenIsStoredAndItsRegistrationQueued() {
        Robolectric.setupService(FcmListenerService::class.java).onNewToken("token-42")
        assertEquals("token-42", FcmPreferences.getToken().get())
        // Exactly one work entry under the unique name shows the registration was queued, not run
        // here.
        assertEquals(1, WorkManager.getInstance(app.application).getWorkInfosForUniqueWork("FcmRegistrationWorker").get().size)
    }
}
