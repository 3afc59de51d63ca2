/*
 * Builds and posts a system notification whose tap opens an activity carrying typed extras.
 * createNotification gets the application context from ContextResolver. It picks a channel-based
 * builder on Oreo and newer, or a legacy builder with its own vibration and sound, and attaches a
 * PendingIntent from createPendingIntent. Both the notification and the pending intent take their
 * ids from the current uptime, so separate calls give separate notifications instead of replacing
 * one.
 */
package nl.dortaren.travelplanner.pushnotifications

import android.app.Activity
import android.app.Notification
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.ContentResolver
import android.content.Context
import android.content.Intent
import android.media.AudioManager
import android.net.Uri
import android.os.Bundle
import android.os.SystemClock
import androidx.core.content.ContextCompat
import java.io.Serializable
import nl.dortaren.travelplanner.R
import nl.dortaren.travelplanner.util.ContextResolver
import nl.dortaren.travelplanner.util.Versions

class NotificationHandler(
        private val contextResolver: ContextResolver = ContextResolver()
) : NotificationHandlerInterface {

    override fun createNotification(
            pendingIntentData: PendingIntentData,
            title: String?,
            body: String?,
            channelId: String
    ) {
        val context = contextResolver.getApplicationContext()
        val builder = getNotificationBuilder(context, channelId)
        // The body is used both as the collapsed text and as the expanded BigTextStyle text.
        builder.setContentTitle(title)
                .setContentText(body)
                .setContentIntent(createPendingIntent(context, pendingIntentData))
                .setAutoCancel(true)
                .setColor(ContextCompat.getColor(context, nl.calvino.components.R.color.colorPrimary))
                .setSmallIcon(R.drawable.notification_icon)
                .setStyle(Notification.BigTextStyle().bigText(body))
                .setWhen(System.currentTimeMillis())
                .setShowWhen(true)
                .build()
        // The uptime in milliseconds is cut to its low 32 bits by toInt; for example an uptime of
        // 5000 ms gives notification id 5000.
        getNotificationManager(context).notify(SystemClock.uptimeMillis().toInt(), builder.build())
    }

    private fun getNotificationBuilder(context: Context, channelId: String): Notification.Builder {
        return when {
            // From Oreo on, the channel decides vibration and sound and channelId is required;
            // below Oreo channelId is ignored and the legacy builder sets them itself.
            Versions.isOreoOfNewer() -> Notification.Builder(context, channelId)
            else -> createLegacyNotificationBuilder(context)
        }
    }

    private fun createLegacyNotificationBuilder(context: Context): Notification.Builder {
        return Notification.Builder(context).apply {
            // The pattern is in milliseconds: wait 0 before starting, then alternate between
            // vibrating and pausing.
            setVibrate(VIBRATE)
            // The sound is addressed as an android.resource URI built from the prefix plus the raw
            // resource id.
            setSound(Uri.parse(RESOURCE_PREFIX + R.raw.notification_sound), AudioManager.STREAM_NOTIFICATION)
        }
    }

    private fun createPendingIntent(context: Context, data: PendingIntentData): PendingIntent {
        val intent = Intent(context, data.destination)
        val bundle = Bundle()
        // A null extra map leaves the bundle empty, so the activity is opened with no extras.
        data.extra?.let {
            for ((key, value) in it) {
                putExtra(bundle, key, value)
            }
        }
        intent.putExtras(bundle)

        val destinationIsActivity: Boolean = Activity::class.java.isAssignableFrom(data.destination)
        // The check throws IllegalStateException for a destination that is not an Activity, so
        // createNotification fails before anything is posted.
        check(destinationIsActivity) {
            "cannot handle intent destination: ${data.destination}"
        }

        // A distinct request code keeps each pending intent separate, so one notification's extras
        // are not reused by another. FLAG_ONE_SHOT lets it fire only once, and FLAG_IMMUTABLE
        // stops the sender from changing the intent.
        return PendingIntent.getActivity(
                context,
                SystemClock.uptimeMillis().toInt(),
                intent,
                PendingIntent.FLAG_ONE_SHOT or PendingIntent.FLAG_IMMUTABLE
        )
    }

    private fun putExtra(bundle: Bundle, key: String, value: Any) {
        // String and Long are also Serializable, so they must be matched first to get typed puts.
        // Any value that is not Serializable is silently skipped.
        when (value) {
            is String -> bundle.putString(key, value)
            is Long -> bundle.putLong(key, value)
            is Serializable -> bundle.putSerializable(key, value)
            else -> Unit
        }
    }

    private fun getNotificationManager(context: Context): NotificationManager {
        return context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
    }

    companion object {
        private val VIBRATE = longArrayOf(0, 200, 400, 200, 400, 400)
        private const val RESOURCE_PREFIX = ContentResolver.SCHEME_ANDROID_RESOURCE + "://nl.nshispeed/"
    }
}
