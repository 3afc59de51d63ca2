package nl.dortaren.travelplanner.pushnotifications

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import nl.dortaren.travelplanner.R
import nl.dortaren.travelplanner.util.Versions

/**
 * Creates the notification channels that NotificationListener posts to. Creating an existing
 * channel again only updates its name.
 */
object ChannelManager {

    const val CHANNEL_BOOKING = "booking"
    const val CHANNEL_SECTION_MONITORING = "section_monitoring"

    @JvmStatic
    fun createChannels(context: Context) {
        // Below Oreo, sound and vibration are set per notification instead.
        if (!Versions.isOreoOfNewer()) return

        val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        listOf(
            CHANNEL_BOOKING to R.string.notification_channel_booking,
            CHANNEL_SECTION_MONITORING to R.string.notification_channel_section_monitoring,
        ).forEach { (id, name) ->
            notificationManager.createNotificationChannel(
                NotificationChannel(id, context.getString(name), NotificationManager.IMPORTANCE_HIGH).apply {
                    enableVibration(true)
                }
            )
        }
    }
}
