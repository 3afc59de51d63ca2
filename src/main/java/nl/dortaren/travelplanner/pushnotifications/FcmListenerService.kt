package nl.dortaren.travelplanner.pushnotifications

import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import nl.dortaren.travelplanner.InternationalApplication
import nl.dortaren.travelplanner.configuration.FcmPreferences
import nl.dortaren.travelplanner.configuration.Preferences
import nl.dortaren.travelplanner.managers.BookingRepository
import org.koin.android.ext.android.getKoinScope

/**
 * A service to handle Firebase Cloud Messaging (FCM) messages.
 */
class FcmListenerService : FirebaseMessagingService() {
    /**
     * The foreground state is read each time a message arrives, so the same payload can be handled
     * differently depending on whether the app is visible at that moment.
     */
    override fun onMessageReceived(message: RemoteMessage) {
        NotificationListener(
                NotificationHandler(),
                getKoinScope().get<Preferences>(),
                getKoinScope().get<BookingRepository>()
        ).onMessageReceived(message.data, InternationalApplication.getApplication().isAppInForeground())
    }

    /**
     * A record is kept of the FCM registration token in FcmPreferences. We schedule a
     * background task (FcmRegistrationWorker) to register the token.
     *
     * @param token The token
     */
    override fun onNewToken(token: String) {
        // The token is stored before the worker is enqueued because the worker reads it from
        // FcmPreferences when it runs, not from the request.
        super.onNewToken(token)
        FcmPreferences.setToken(token)
        FcmRegistrationWorker.enqueueWork(InternationalApplication.getAppContext())
    }
}
