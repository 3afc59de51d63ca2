/*
 * Registers the stored FCM token with the backend as background work. doWork reads the token from
 * FcmPreferences, copies it into Preferences.registrationId, passes it to
 * PushTokenRegistrationRepository and then flags notifications as enabled. enqueueWork schedules
 * the worker as unique work under its tag, so repeated token refreshes collapse into one pending
 * run.
 */
package nl.dortaren.travelplanner.pushnotifications

import android.content.Context
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import androidx.work.Worker
import androidx.work.WorkerParameters
import kotlin.jvm.JvmStatic
import nl.dortaren.travelplanner.configuration.FcmPreferences
import nl.dortaren.travelplanner.configuration.Preferences
import nl.calvino.logger.LogUtil
import nl.calvino.mobile.android.login.PushTokenRegistrationRepository
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * A background task to ensure all FCM registration tokens will be registered with the backend.
 */
class FcmRegistrationWorker(context: Context, workerParameters: WorkerParameters)
    : Worker(context, workerParameters), KoinComponent {
    /**
     * Both dependencies are resolved lazily from Koin on first access, so Koin must be started
     * before doWork runs.
     */
    private val preferences: Preferences by inject()
    private val pushTokenRegistrationRepository: PushTokenRegistrationRepository by inject()

    override fun doWork(): Result {
        // With no stored token the worker does nothing and still reports success, so WorkManager
        // never retries it.
        if (FcmPreferences.getToken().isPresent()) {
            val token = FcmPreferences.getToken().get()
            LogUtil.i(TAG, "FCM Registration Token: $token")
            preferences.registrationId = token
            pushTokenRegistrationRepository.registerPushTokenIntentService(token)
            // Notifications are only flagged as enabled after the registration call has returned
            // without throwing.
            FcmPreferences.setNotificationsEnabled(true)
        }
        return Result.success()
    }

    companion object {
        private const val TAG = "FcmRegistrationWorker"
        @JvmStatic
        fun enqueueWork(context: Context) {
            val workManager: WorkManager = WorkManager.getInstance(context)
            val fcmRegistrationWorkRequest: OneTimeWorkRequest = OneTimeWorkRequest.Builder(FcmRegistrationWorker::class.java)
                    .build()
            // With KEEP, a request is dropped while one with the same name is still enqueued or
            // running. Because the token is read when doWork runs, the kept request still picks up
            // a token stored after it was enqueued.
            workManager.enqueueUniqueWork(TAG, ExistingWorkPolicy.KEEP, fcmRegistrationWorkRequest)
        }
    }
}
