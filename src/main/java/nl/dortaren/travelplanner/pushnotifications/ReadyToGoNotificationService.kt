/*
 * Started service that reads a journey id from the intent extras. It builds a
 * ReadyToGoNotificationTarget from that id and the shared BookingRepository, then navigates there.
 */
package nl.dortaren.travelplanner.pushnotifications

import android.app.Service
import android.content.Intent
import android.os.IBinder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import nl.dortaren.travelplanner.mybookings.bookings.ReadyToGoNotificationTarget
import nl.calvino.mobile.android.booking.BookingRepository

class ReadyToGoNotificationService : Service() {
    override fun onBind(intent: Intent?): IBinder? {
        // Return null because this is a pure started service
        return null
    }

    override fun onStartCommand(intent: Intent, flags: Int, startId: Int): Int {
        NotificationListener.setConversationIdFromIntent(intent)
        // Without a journey id the start returns at once, and no work is launched.
        val journeyId = intent.getStringExtra("intent:journeyId") ?: return START_NOT_STICKY
        // The work runs on the IO dispatcher in GlobalScope, so it outlives this call. A null
        // target from create means nothing happens.
        GlobalScope.launch(Dispatchers.IO) {
            ReadyToGoNotificationTarget.create(journeyId, BookingRepository.getInstance(this@ReadyToGoNotificationService))?.navigateTo(this@ReadyToGoNotificationService)
        }
        return START_NOT_STICKY
    }
}
