/*
 * Relays calamity notifications to in-app collectors through a process-wide shared flow held in
 * the companion. createForegroundCalamityNotification launches a coroutine on a shared supervisor
 * job that emits into a MutableSharedFlow with no replay and no buffer. Each emit therefore
 * suspends until every current subscriber has taken the value, and a value emitted with no
 * subscribers is lost. Collectors get only the read-only view from getCalamityFlow. The service
 * itself only logs its start and stop and, on destroy, cancels pending emits.
 */
package nl.dortaren.travelplanner.pushnotifications

import android.app.Service
import android.content.Intent
import android.os.IBinder
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch
import nl.calvino.logger.LogUtil

/**
 * A service that publishes foreground calamity notifications through a shared flow.
 */
class ForegroundNotificationService : Service() {
    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        LogUtil.d(TAG, "Foreground notification service started")
        // START_STICKY asks the system to recreate the service after it is killed, possibly with a
        // null intent, which is harmless because the intent is ignored.
        return Service.START_STICKY
    }

    override fun onBind(intent: Intent?): IBinder? {
        // Returning null means clients can only start this service, never bind to it.
        return null
    }

    override fun onDestroy() {
        LogUtil.d(TAG, "Foreground notification service stopped")
        // The job lives in the companion and is shared by every instance; cancelling its children
        // cancels emits still suspended waiting for collectors while the job stays usable.
        calamityForegroundNotificationJob.cancelChildren()
        super.onDestroy()
    }

    companion object {
        private const val TAG = "ForegroundNotificationService"
        /**
         * A SupervisorJob keeps one failing emit coroutine from cancelling the job or its sibling
         * emits.
         */
        private val calamityForegroundNotificationJob: CompletableJob = SupervisorJob()

        internal val internalCalamityForegroundNotificationFlow = MutableSharedFlow<CalamityNotificationData>()

        private val calamityForegroundNotificationFlow: SharedFlow<CalamityNotificationData> = internalCalamityForegroundNotificationFlow.asSharedFlow()

        fun createForegroundCalamityNotification(calamityNotificationData: CalamityNotificationData) {
            // The scope has no dispatcher, so the launch runs on Dispatchers.Default and the
            // caller returns at once without waiting for collectors.
            CoroutineScope(calamityForegroundNotificationJob).launch {
                LogUtil.i(TAG, "Foreground notification: ${calamityNotificationData.message}")
                internalCalamityForegroundNotificationFlow.emit(calamityNotificationData)
            }
        }

        fun getCalamityFlow(): SharedFlow<CalamityNotificationData> {
            return calamityForegroundNotificationFlow
        }
    }

}
