/*
 * Resolves a journey id from a notification to a target to open, trying bookings first and saved
 * trips second. onStartCommand reads the id from the intent and runs the lookup on the IO
 * dispatcher. The companion lookups are public, so other code can check for or fetch a target with
 * just a Context. A booking match is serialized to JSON for BookingNotificationTarget, while a
 * trip match is found through the reconCtx stored for the journey id.
 */
package nl.dortaren.travelplanner.pushnotifications

import android.app.Service
import android.content.Context
import android.content.Intent
import android.os.IBinder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import nl.dortaren.travelplanner.database.TripsRepository
import nl.dortaren.travelplanner.mybookings.bookings.BookingNotificationTarget
import nl.dortaren.travelplanner.savedtrips.notifications.NavigationTarget
import nl.dortaren.travelplanner.savedtrips.notifications.TripNotificationTarget
import nl.calvino.mobile.android.booking.BookingRepository
import nl.calvino.mobile.android.journey.store.JourneyIdStore
import nl.calvino.mobile.io.ObjectMapperFactory
import org.slf4j.Logger
import org.slf4j.LoggerFactory

class TravelNotificationService : Service() {

    companion object {

        private val LOGGER: Logger = LoggerFactory.getLogger(TravelNotificationService::class.java)

        fun hasNavigationTarget(context: Context, journeyId: String): Boolean {
            // Runs the full lookup, including JSON serialization of any booking, just to test for
            // a result.
            return findNavigationTarget(context, journeyId) != null
        }

        fun findNavigationTarget(context: Context, journeyId: String): NavigationTarget? {
            // A booking wins whenever one exists; trips are searched only when no booking has this
            // journey id.
            return findBookingTarget(context, journeyId) ?: findTripTarget(context, journeyId)
        }

        private fun findBookingTarget(context: Context, journeyId: String): NavigationTarget? {
            val booking = BookingRepository.getInstance(context).getFirstBookingWithJourneyId(journeyId)
            return if (booking == null) {
                null
            } else {
                LOGGER.info("Booking navigation target found for: {}", journeyId)
                // The booking is passed to the target as a JSON string rather than as an object.
                val objectMapper = ObjectMapperFactory.createBasicObjectMapper()
                val bookingAsString = objectMapper.writeValueAsString(booking)
                BookingNotificationTarget(bookingAsString)
            }
        }

        private fun findTripTarget(context: Context, journeyId: String): NavigationTarget? {
            // JourneyIdStore maps the journey id to a reconCtx, which TripsRepository then uses to
            // look up the trip. A miss at either step ends in the log below and a null result.
            val reconCtx = JourneyIdStore.getInstance(context).findReconCtx(journeyId)
            if (reconCtx != null) {
                val trip = TripsRepository.getInstance(context).getTripByReconCtx(reconCtx)
                if (trip != null) {
                    LOGGER.info("Trip navigation target found for: {}", journeyId)
                    return TripNotificationTarget(trip)
                }
            }
            LOGGER.info("Could not find trip navigation target for: {}", journeyId)
            return null
        }

    }


    override fun onBind(intent: Intent): IBinder? {
        // Return null because this is a pure started service
        return null
    }

    override fun onStartCommand(intent: Intent, flags: Int, startId: Int): Int {
        NotificationListener.setConversationIdFromIntent(intent)
        val journeyId = intent.getStringExtra("intent:journeyId")
        // A missing extra launches nothing, and the service still returns START_NOT_STICKY.
        if (journeyId != null) {
            GlobalScope.launch(Dispatchers.IO) {
                val navigationTarget = findNavigationTarget(this@TravelNotificationService, journeyId)
                if (navigationTarget != null) {
                    navigationTarget.navigateTo(this@TravelNotificationService)
                } else {
                    LOGGER.warn("Could not navigate to journeyId {}", journeyId)
                }
            }
        }
        // Do not restart when killed or crashed
        return START_NOT_STICKY
    }
}
